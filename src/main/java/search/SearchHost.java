/*
 * Lets lists register for the host's search queries and unregister again.
 */
package search;

/**
 * The screen whose search box forwards each query to its registered lists.
 */
public interface SearchHost {
    void addSearchListener(SearchListener listener);

    void removeSearchListener(SearchListener listener);
}

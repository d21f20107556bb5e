/*
 * A one-method callback; every registered list receives the same term.
 */
package search;

/**
 * A recordings list that filters its rows by the search term its host forwards.
 */
public interface SearchListener {
    void applySearch(String term);
}

/*
 * A stateless marker with one shared instance, for callers to use instead of creating new objects.
 */
package ads;


public final class EmptyFragment {
    public static final EmptyFragment instance = new EmptyFragment();
}

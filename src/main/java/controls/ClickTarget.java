/*
 * A single-method callback that receives a click's action.
 */
package controls;

/**
 * A target that NavClickListener's default branch hands the click to.
 */
public interface ClickTarget {
    void performAction();
}

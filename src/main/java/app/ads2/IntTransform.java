/*
 * One-method interface mapping an int to an int, so a lambda can implement it.
 */
package app.ads2;

public interface IntTransform {
    int transform(int value);
}

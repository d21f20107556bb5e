/*
 * Immutable holder pairing a DataSource with an int offset and size; the constructor checks
 * neither number.
 */
package app.ads2;

public final class SizedRef {

    public final int offset;
    public final int size;
    public final DataSource source;

    public SizedRef(int offset, int size, DataSource source) {
        this.offset = offset;
        this.size = size;
        this.source = source;
    }
}

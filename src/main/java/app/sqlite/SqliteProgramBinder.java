/*
 * Forwards typed values to an SQLiteProgram's numbered parameters, which start at 1. bindBlob,
 * bindDouble and bindLong take the value before the index, while bindString takes the index first.
 * close() closes the program itself.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class SqliteProgramBinder implements Closeable {
    public final SQLiteProgram program;

    public SqliteProgramBinder(SQLiteProgram program) {
        this.program = program;
    }

    public final void bindBlob(byte[] value, int index) {
        program.bindBlob(index, value);
    }

    public final void bindDouble(double value, int index) {
        program.bindDouble(index, value);
    }

    @Override
    public final void close() {
        program.close();
    }

    public final void bindLong(long value, int index) {
        program.bindLong(index, value);
    }

    public final void bindNull(int index) {
        program.bindNull(index);
    }

    public final void bindString(int index, String value) {
        program.bindString(index, value);
    }
}

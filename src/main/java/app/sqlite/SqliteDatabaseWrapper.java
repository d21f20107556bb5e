/*
 * Exposes an SQLiteDatabase as a SupportDatabase by forwarding each call to it. Queries take the
 * factory route: rawQueryWithQuery hands a QueryCursorFactory to rawQueryWithFactory so the
 * SupportQuery binds its own arguments. Transactions follow SQLiteDatabase's rule: call
 * beginTransaction, then setTransactionSuccessful, then endTransaction, or the work is rolled
 * back.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.ue0;

import db.SupportDatabase;
import db.SupportQuery;

public final class SqliteDatabaseWrapper implements SupportDatabase {
    public static final String[] EMPTY_ARGS = new String[0];
    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public final void beginTransaction() {
        database.beginTransaction();
    }

    public final void endTransaction() {
        database.endTransaction();
    }

    @Override
    public final void close() {
        database.close();
    }

    public final void execSql(String sql) {
        database.execSQL(sql);
    }

    public final String getPath() {
        return database.getPath();
    }

    public final Cursor rawQuery(String sql) {
        // Wraps plain SQL in a ue0 so it takes the same factory path.
        return rawQueryWithQuery(new ue0(sql));
    }

    public final Cursor rawQueryWithQuery(final SupportQuery query) {
        QueryCursorFactory cursorFactory = new QueryCursorFactory(query);
        String sql = query.getSql();
        // No selection arguments are passed here; the factory binds them from the query.
        String[] selectionArgs = EMPTY_ARGS;
        String editTable = null;
        return database.rawQueryWithFactory(
                cursorFactory, sql, selectionArgs,
                editTable
        );
    }

    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

}

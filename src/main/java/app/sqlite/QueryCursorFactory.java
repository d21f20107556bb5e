/*
 * Lets a SupportQuery supply its own arguments: SQLiteDatabase calls newCursor with the compiled
 * SQLiteQuery, the query binds its values into it through SqliteProgramBinder, and a plain
 * SQLiteCursor is returned over that program.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import db.SupportQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportQuery supportQuery;

    public QueryCursorFactory(SupportQuery supportQuery) {
        this.supportQuery = supportQuery;
    }

    @Override
    public final Cursor newCursor(
            SQLiteDatabase db,
            SQLiteCursorDriver masterQuery,
            String editTable,
            SQLiteQuery query
    ) {
        // Bind the query's arguments before the cursor is created
        SqliteProgramBinder binder = new SqliteProgramBinder(query);
        supportQuery.bindTo(binder);
        // The binder is not closed, as the cursor goes on using the same query.
        return new SQLiteCursor(masterQuery, editTable, query);
    }

}

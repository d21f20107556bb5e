/*
 * Registers itself for an authority through Robolectric and keeps one table, t, whose columns
 * cover both blocked-number rows and contact rows. Tests seed it with contact() and read it with
 * blocked(). The static text and await helpers read views and wait for background work. Queries,
 * updates and deletes ignore the URI, except for phone_lookup.
 */
package com.eltaria.dialer.phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test stand-in for a system provider (the blocked-number list, or the contacts): its rows in an
 * in-memory SQLite table. phone_lookup/<number> finds the rows whose normalised number matches.
 */
public class BlockedAreaRows extends ContentProvider {
    /**
     * Created in onCreate, so each installed provider gets its own in-memory database and no rows
     * carry across installs.
     */
    public SQLiteDatabase db;

    public static BlockedAreaRows install(String authority) {
        return Robolectric.setupContentProvider(BlockedAreaRows.class, authority);
    }

    /** Adds a contact with a phone number. */
    public BlockedAreaRows contact(String name, String number) {
        ContentValues v = new ContentValues();
        // contact_id is the name's hash, so two contacts with the same name share an id.
        v.put("contact_id", name.hashCode());
        v.put("display_name", name);
        v.put("data1", number);
        // number holds the normalised form that phone_lookup matches: "555 0142" is stored as
        // 5550142.
        v.put("number", PhoneNumberUtils.normalizeNumber(number));
        db.insert("t", null, v);
        return this;
    }

    /** The blocked list's original numbers. */
    public String blocked() {
        // group_concat gives NULL on an empty table, and ifnull turns that into an empty string.
        // Two rows give, for example, "555 0100|555 0101".
        return DatabaseUtils.stringForQuery(db, "SELECT ifnull(group_concat(original_number, '|'), '') FROM t", null);
    }

    public static String text(android.view.View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until done (work on background dispatchers posts back to it). */
    public static void await(BooleanSupplier done) {
        // This runs at most 500 rounds, each with 20 ms of looper time and 10 ms of real sleep so
        // that background threads can progress. If done never holds, it returns anyway and the
        // caller's next assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // A final idle runs whatever the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (_id INTEGER PRIMARY KEY, original_number, e164_number, contact_id, display_name, data1, number)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if ("phone_lookup".equals(uri.getPathSegments().get(0))) {
            // The caller's selection is replaced, so a lookup of "555-0142" matches a contact
            // stored as "555 0142".
            selection = "number = ?";
            args = new String[]{PhoneNumberUtils.normalizeNumber(uri.getLastPathSegment())};
        }
        return db.query("t", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the caller's URI.
        return ContentUris.withAppendedId(uri, db.insert("t", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("t", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("t", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

/*
 * Drives the recorder home activity under Robolectric through its incoming, outgoing and favourite
 * recording lists, acting only through taps, popup menus and dialogs. Each test first seeds call
 * rows in the database and empty recording files in the recordings folder, then starts the home
 * and reads the rows each page's RecyclerView shows. The rename and delete actions start a fresh
 * home activity. So those tests check the database tables and files directly, then rebuild the
 * activity with restarted() to see the reloaded list. Call order matters: seed data before home(),
 * then list(), then rows(), menu() or played().
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.dialer.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.callrecorder.ui.CallRecordAdapter;
import app.callrecorder.ui.RecordingAdapter;
import app.ui.FavouritesFragment;
import app.ui.IncomingCallsFragment;
import app.ui.OutgoingCallsFragment;
import database.CallDatabaseHelper;
import recording.RecordingStorage;

/** R3 incoming, R4 outgoing and R5 favourite recordings on the recorder home (DrawerActivity). */
@RunWith(RobolectricTestRunner.class)
public class RecordingListsTest {
    /**
     * Fixed instant that only feeds the time text and file name; recordings made from it are kept
     * at least a second apart so each gets its own name.
     */
    static final long T0 = 1_700_000_000_000L;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A recording as the app makes one: the row as CallActionReceiver writes it, the file where RecorderService puts it. */
    static File record(String dir, String name, String number, long at) throws IOException {
        // The date part comes from the current clock, not from at, so every recording made here
        // falls under today's header, which is why the expectations use today().
        Calendar c = Calendar.getInstance();
        // The stored date joins day, month and year with "z", while the list shows them joined
        // with "_", as the Old row in the first test shows; the time uses a 0-11 hour with an
        // AM/PM marker.
        row(dir, name, number, c.get(Calendar.DAY_OF_MONTH) + "z" + (c.get(Calendar.MONTH) + 1) + "z" + c.get(Calendar.YEAR),
                new SimpleDateFormat("KK:mm:ss a", Locale.getDefault()).format(new Date(at)));
        // The file name uses the same clock as the time column, so two recordings within the same
        // second would share a name and fail the createNewFile assertion below.
        File file = new File(new RecordingStorage().getFolderPath(app(), dir),
                "REC_" + new SimpleDateFormat("KKmmss a", Locale.getDefault()).format(new Date(at)) + ".mp3");
        assertTrue(file.createNewFile());
        return file;
    }

    /**
     * Inserts straight into the table named by the direction plus "Calls", such as incomingCalls,
     * so it can also seed rows that have no file behind them.
     */
    static void row(String dir, String name, String number, String date, String time) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("phoneNumber", number);
        values.put("time", time);
        values.put("date", date);
        SQLiteDatabase db = new CallDatabaseHelper(app()).getWritableDatabase();
        db.insert(dir + "Calls", null, values);
        db.close();
    }

    /**
     * Returns names in the order the query yields them; there is no ORDER BY.
     */
    static List<String> names(String table) {
        List<String> out = new ArrayList<>();
        Cursor cursor = new CallDatabaseHelper(app()).getReadableDatabase().rawQuery("SELECT name FROM " + table, null);
        while (cursor.moveToNext()) out.add(cursor.getString(0));
        cursor.close();
        return out;
    }

    static void idle() {
        // Runs the tasks already due on the paused main looper, so posted list loads and dialog
        // work finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The recorder home as Android starts it, past its first-run disclaimer. */
    static DrawerActivity home(String tab) {
        // Uses commit rather than apply, so the flag is written before the activity is built and
        // reads it.
        app().getSharedPreferences("settings_pref", 0).edit().putBoolean("disclaimer", true).commit();
        Intent intent = new Intent(app(), DrawerActivity.class);
        // A tab value such as "outgoing" opens that page, which the outgoing test checks as pager
        // item 1; null leaves the default page.
        if (tab != null) intent.putExtra("recorder", tab);
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The home the list's rename or delete restarts, as Android starts it. */
    static DrawerActivity restarted() {
        // Takes the intent the rename or delete started and fails unless it targets the home.
        // Building from that same intent carries its extras, so the page shown before is kept.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), intent.getComponent().getClassName());
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
        // Advances the looper clock by a second so tasks posted with a delay also run, which
        // idle() alone would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    static RecyclerView list(DrawerActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // requireView throws if the page has no view yet, so the page must have been created
            // and shown first.
            if (page.isInstance(f)) return f.requireView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** Each shown row as "date|name" (date empty when the row is not the first of its date). */
    static List<String> rows(RecyclerView list) {
        // Lays the list out in a tall fixed box so every item gets a bound view holder; without
        // layout, findViewHolderForAdapterPosition returns null and the loop below would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows without a date1 view count as an empty date, so a same-day follower of Ann
            // reads "|Ann".
            TextView date = item.findViewById(R.id.date1);
            out.add((date == null ? "" : date.getText()) + "|" + ((TextView) item.findViewById(R.id.name1)).getText());
        }
        return out;
    }

    static View row(RecyclerView list, int position) {
        // Called only for its layout side effect, so that the holder at position exists.
        rows(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the row's menu and picks the item, as a tap does. */
    static void menu(RecyclerView list, int position, int item) {
        row(list, position).findViewById(R.id.more).performClick();
        // Robolectric records the last popup shown, which is the one the more button just opened;
        // the assertion fails if the menu did not handle the item id.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(popup.getMenu().performIdentifierAction(item, 0));
        idle();
    }

    static String today() {
        Calendar c = Calendar.getInstance();
        // Day, month and year with no zero padding, matching the header the list shows for rows
        // dated today.
        return c.get(Calendar.DAY_OF_MONTH) + "_" + (c.get(Calendar.MONTH) + 1) + "_" + c.get(Calendar.YEAR);
    }

    static Intent played(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.rel_rec).performClick();
        // Fails unless the tap started the player; the intent is returned so its extras can be
        // checked.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The Old row has no file and an older date, so it goes last. Within today, the later
     * recording with an empty name comes first and shows as "private number".
     */
    @Test
    public void incomingListsNewestFirstByDateAndPlaysTheFile() throws IOException {
        row("incoming", "Old", "555", "3z1z2020", "01:00:00 AM");
        File first = record("incoming", "Ann", "111", T0);
        record("incoming", "", "222", T0 + 1000);
        DrawerActivity activity = home(null);
        RecyclerView list = list(activity, IncomingCallsFragment.class);
        assertEquals(Arrays.asList(today() + "|private number", "|Ann", "3_1_2020|Old"), rows(list));

        // Position 1 is Ann, so the path must be the file made for her, not the newer one.
        Intent intent = played(list, 1);
        assertEquals(first.getAbsolutePath(), intent.getStringExtra("path"));
        assertEquals("Ann", intent.getStringExtra("contact_name"));
        assertEquals("111", intent.getStringExtra("contact_number"));
    }

    @Test
    public void incomingRenameUpdatesRowFavouriteAndList() throws IOException {
        record("incoming", "Ann", "111", T0);
        RecyclerView list = list(home(null), IncomingCallsFragment.class);
        // Favourited first, so the rename must also reach the favourites table.
        menu(list, 0, R.id.add_favourite);
        menu(list, 0, R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_rename)).setText(" Anna ");
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals(Arrays.asList("Anna"), names("incomingCalls"));
        assertEquals(Arrays.asList("Anna"), names("favouritesCalls"));
        assertEquals(Arrays.asList(today() + "|Anna"), rows(list(restarted(), IncomingCallsFragment.class)));
    }

    /**
     * Position 1 is Ann because Bob is newer; deleting her must also drop her favourites row and
     * her file.
     */
    @Test
    public void incomingDeleteRemovesRowsAndFile() throws IOException {
        File file = record("incoming", "Ann", "111", T0);
        record("incoming", "Bob", "222", T0 + 1000);
        RecyclerView list = list(home(null), IncomingCallsFragment.class);
        menu(list, 1, R.id.add_favourite);
        menu(list, 1, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertFalse(file.exists());
        assertEquals(Arrays.asList("Bob"), names("incomingCalls"));
        assertEquals(Arrays.asList(), names("favouritesCalls"));
        assertEquals(Arrays.asList(today() + "|Bob"), rows(list(restarted(), IncomingCallsFragment.class)));
    }

    @Test
    public void outgoingListsPlaysRenamesAndDeletes() throws IOException {
        File file = record("outgoing", "Ann", "111", T0);
        record("outgoing", "Bob", "222", T0 + 1000);
        // Bob is newer, so he comes first and only his row carries the date.
        RecyclerView list = list(home("outgoing"), OutgoingCallsFragment.class);
        assertEquals(Arrays.asList(today() + "|Bob", "|Ann"), rows(list));
        assertEquals(file.getAbsolutePath(), played(list, 1).getStringExtra("path"));

        menu(list, 0, R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_rename)).setText("Bobby");
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals(Arrays.asList("Ann", "Bobby"), names("outgoingCalls"));

        // The restart must keep the outgoing page open, at pager index 1.
        DrawerActivity restarted = restarted();
        assertEquals(1, restarted.viewPager.getCurrentItem());
        list = list(restarted, OutgoingCallsFragment.class);
        assertEquals(Arrays.asList(today() + "|Bobby", "|Ann"), rows(list));
        // After the rename Ann is still at position 1, and her file is the one removed.
        menu(list, 1, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertFalse(file.exists());
        assertEquals(Arrays.asList("Bobby"), names("outgoingCalls"));
        assertEquals(Arrays.asList(today() + "|Bobby"), rows(list(restarted(), OutgoingCallsFragment.class)));
    }

    /** Typing "a" then "z" fast: the second pass runs before the first result is shown, which must still hold Ann. */
    @Test
    public void filterResultOutlastsTheNextPass() {
        DrawerActivity activity = home(null);
        model.CallRecord2 in = new model.CallRecord2();
        model.CallLogEntry out = new model.CallLogEntry();
        in.name = out.name = "Ann";
        CallRecordAdapter inAdapter = new CallRecordAdapter(activity, new ArrayList<>(Arrays.asList(in)));
        CallRecordAdapter.CallRecordFilter inFilter = (CallRecordAdapter.CallRecordFilter) inAdapter.getFilter();
        var inResult = inFilter.performFiltering("a");
        // The second pass runs on the same filter before the first result is published, so the
        // adapter still holding Ann shows the first pass's result was not reused or emptied.
        inFilter.performFiltering("z");
        inFilter.publishResults("a", inResult);
        assertEquals(Arrays.asList(in), inAdapter.records);
        // The same check for the outgoing adapter, whose list field is items rather than records.
        RecordingAdapter outAdapter = new RecordingAdapter(activity, new ArrayList<>(Arrays.asList(out)));
        RecordingAdapter.RecordFilter outFilter = (RecordingAdapter.RecordFilter) outAdapter.getFilter();
        var outResult = outFilter.performFiltering("a");
        outFilter.performFiltering("z");
        outFilter.publishResults("a", outResult);
        assertEquals(Arrays.asList(out), outAdapter.items);
    }

    @Test
    public void favouritesShownBeforeItsViewExists() {
        DrawerActivity activity = home(null);
        FavouritesFragment page = new FavouritesFragment();
        // Capping the page at CREATED keeps its view from ever being made; setting the hint then
        // must not throw, and the view stays null.
        activity.getSupportFragmentManager().beginTransaction().add(page, null).setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow();
        page.setUserVisibleHint(true);
        assertNull(page.getView());
    }

    @Test
    public void favouritesListPlayAndUnfavourite() throws IOException {
        File incoming = record("incoming", "Ann", "111", T0);
        File outgoing = record("outgoing", "Bob", "222", T0 + 1000);
        DrawerActivity activity = home(null);
        menu(list(activity, IncomingCallsFragment.class), 0, R.id.add_favourite);
        // Tab 1 is the outgoing page and tab 2 the favourites page; each page must be shown before
        // its list can be read.
        activity.tabLayout.getTabAt(1).view.performClick();
        menu(list(activity, OutgoingCallsFragment.class), 0, R.id.add_favourite);
        activity.tabLayout.getTabAt(2).view.performClick();
        idle();

        RecyclerView list = list(activity, FavouritesFragment.class);
        // Both recordings are dated today, so only the newer, Bob, carries the header.
        assertEquals(Arrays.asList(today() + "|Bob", "|Ann"), rows(list));
        assertEquals(outgoing.getAbsolutePath(), played(list, 0).getStringExtra("path"));
        assertEquals(incoming.getAbsolutePath(), played(list, 1).getStringExtra("path"));

        // Unfavouriting updates the shown list at once, with no restart, and leaves the recording
        // file in place.
        menu(list, 0, R.id.remove_favourite);
        assertEquals(Arrays.asList(today() + "|Ann"), rows(list));
        assertEquals(Arrays.asList("Ann"), names("favouritesCalls"));
        assertTrue(outgoing.exists());
    }
}

/*
 * Displays call records grouped by date: a record whose date differs from the previous item's, or
 * the first one, gets type 2 and the date_layout header row, the rest get type 0 and plain
 * record_list rows. Row taps go to app.listeners.PermissionClickListener and more-button taps to a
 * menu listener holding the bind position; playRecording turns a record into a file path and opens
 * MusicPlayerActivity. records is both the displayed list and what RecordingFilter overwrites,
 * while filteredRecords keeps the snapshot it searches. The static AdManager counter and ad are
 * shared with ActionClickListener2 and the ad callbacks.
 */
package app.callrecorder.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.peltanor.callrecorder.autocallrecord.activity.MusicPlayerActivity;
import com.eltaria.dialer.phone.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the call recording list.
 * Shows date headers, record rows, popup menus, and handles playback flow.
 */
public final class RecordingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * The list the adapter counts, binds and casts to model.CallRecord; publishResults replaces
     * its contents, so during a search it holds only the matches.
     */
    public final ArrayList<Object> records;
    public String filePath;
    /**
     * Snapshot of records taken by the first getFilter call and searched by every filter run, so
     * clearing the query can bring back items that publishResults removed from records.
     */
    public final ArrayList<Object> filteredRecords;
    public final Context context;
    /**
     * The same object as context, cast in the constructor, so the adapter must be built from a
     * DrawerActivity or creation throws ClassCastException.
     */
    public final DrawerActivity activity;
    /**
     * Built on the first getFilter call and reused afterwards.
     */
    public RecordingFilter filter;

    /**
     * Adapter constructor - pass context and record list.
     * Also starts loading an ad when the click counter is at 2
     * and none is loaded yet.
     *
     * @param context          - activity context
     * @param records          - list of call records
     */
    public RecordingListAdapter(Context context,
                                ArrayList<Object> records) {
        this.context = context;
        this.records = records;
        this.filteredRecords = new ArrayList<>();
        this.activity = (DrawerActivity) context;

        // Preload an ad when the counter is at 2 and we don't already have one
        if (admanager.AdManager.adClickCount == 2
                && admanager.AdManager.interstitialAd == null) {
            admanager.AdManager.loadAd(context, admanager.AdManager.interstitialAdUnitId);
        }
    }

    // Checks if this item has the same date as the one before it
    private boolean sameDateAsPrevious(int pos) {
        // Position 0 has no predecessor and returns false; any exception, such as a non-CallRecord
        // item or a null current date, is logged and also gives false, so such rows take the
        // header type. A null previous date makes equalsIgnoreCase return false without throwing.
        try {
            model.CallRecord currentRecord = (model.CallRecord) records.get(pos);
            if (pos != 0) {
                String currentDate = currentRecord.date;
                String previousDate = ((model.CallRecord) records.get(pos - 1)).date;
                return currentDate.equalsIgnoreCase(previousDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final int getItemViewType(int pos) {
        // Type 0 = mid-date record, type 2 = first of date group
        if (sameDateAsPrevious(pos)) {
            // For dates A, A, B the types come out 2, 0, 2, so each date's first row carries the
            // header.
            return 0;
        }
        return 2;
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0: // Same date as previous item
                RecordViewHolder recordHolder = (RecordViewHolder) holder;
                model.CallRecord rec = (model.CallRecord) records.get(holder.getAdapterPosition());
                setName(recordHolder.nameView, rec.name);
                recordHolder.numberView.
                        setText(((model.CallRecord) records.get(holder.getAdapterPosition())).number);
                recordHolder.timeView.
                        setText(((model.CallRecord) records.get(holder.getAdapterPosition())).time);
                // The row listener gets the record itself, while both more-button listeners keep
                // only the bind-time int position.
                View.OnClickListener adClick = new app.listeners.PermissionClickListener(
                        this, 1, rec);
                recordHolder.recordRow.setOnClickListener(adClick);
                View.OnClickListener menuClick =
                        new OptionsClickListener(this, position);
                recordHolder.moreButton.setOnClickListener(menuClick);
                break;
            case 2: // First record of this date block
                recordHolder = (RecordViewHolder) holder;
                rec = (model.CallRecord) records.get(position);
                String callDate = rec.date;
                String actualDate;
                recordHolder.dateView.setText(callDate);
                // From Android 10 (Q) every "z" in the header text becomes "_"; only the displayed
                // text changes, and rec.date, which playRecording uses in the path, stays as is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    actualDate = callDate.replace("z", "_");
                else
                    actualDate = callDate;
                recordHolder.dateView.setText(actualDate);
                setName(recordHolder.nameView, rec.name);
                recordHolder.numberView.setText(
                        ((model.CallRecord) records.get(position)).number);
                recordHolder.timeView.setText(
                        ((model.CallRecord) records.get(position)).time);
                View.OnClickListener rowClick = new app.listeners.PermissionClickListener(this, 1, rec);
                recordHolder.recordRow.setOnClickListener(rowClick);
                View.OnClickListener moreClick =
                        new MenuClickListener(this, position);
                recordHolder.moreButton.setOnClickListener(moreClick);
                break;
        }
    }

    /**
     * Builds the recording path from type, date and time, then shows the disclaimer or opens the
     * player; on Q and later it does both. Colons in the time are removed on Q and later and turned into dashes before that.
     * For example, "10:25:30" becomes REC_102530.mp3 or REC_10-25-30.mp3. A type other than
     * "incoming" or "outgoing" leaves filePath at its value from the previous call.
     */
    public final void playRecording(model.CallRecord record) {
        // type must match exactly and case-sensitively, so "Incoming" takes neither branch; a null
        // type throws NullPointerException here.
        if (record.type.equals("incoming")) {
            String timePart = record.time;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                timePart = timePart.replace(":", "");
            } else {
                timePart = timePart.replace(":", "-");
            }
            // getExternalFilesDir returns null when shared storage is unavailable, and
            // String.valueOf then stores the text "null" as the path.
            filePath = String.valueOf(context.getExternalFilesDir("/Phone Call Recorder/" + "/incoming/" + record.date + "/REC_" + timePart + ".mp3"));
        } else if (record.type.equals("outgoing")) {
            String timePart = record.time;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                timePart = timePart.replace(":", "");
            } else {
                timePart = timePart.replace(":", "-");
            }
            filePath = String.valueOf(context.getExternalFilesDir("/Phone Call Recorder/" + "/outgoing/" + record.date + "/REC_" + timePart + ".mp3"));
        }
        // path is still null when this adapter has not yet built one from an incoming or outgoing
        // record.
        Intent intent = new Intent(context, MusicPlayerActivity.class);
        intent.putExtra("path", filePath);
        intent.putExtra("contact_name", record.name);
        intent.putExtra("contact_number", record.number);
        intent.putExtra("date", record.date);
        intent.putExtra("time", record.time);

        // Android 10+ also shows a disclaimer dialog, under the player
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context).create();
            LayoutInflater inflater = LayoutInflater.from(context);
            View promptsView = inflater.inflate(R.layout.call_recording_disclaimer, null, false);
            View bottomButton = promptsView.findViewById(R.id.bottomButton);
            bottomButton
                    .setOnClickListener(new DismissClickListener(dialog, 0));
            dialog.setView(promptsView);
            // Touches outside do not cancel the disclaimer, so it stays until dismissed another
            // way, such as the back key.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public final int getItemCount() {
        return records.size();
    }

    /**
     * The snapshot is copied only on the first call, so it holds records as they were then;
     * records added later are not searchable, and later calls return the same filter.
     */
    @Override
    public final Filter getFilter() {
        if (filter == null) {
            filteredRecords.clear();
            filteredRecords.addAll(records);
            filter = new RecordingFilter(this, filteredRecords);
        }
        return filter;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewParent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(viewParent.getContext());
        // getItemViewType only returns 0 or 2, so the default case is not reached from this
        // adapter; both 0 and default inflate record_list.
        switch (viewType) {
            case 0: // Regular row - no date header
                View viewHome = inflater.inflate(R.layout.record_list, viewParent, false);
                holder = new RecordViewHolder(viewHome);
                break;
            case 2: // First of a date group - shows the date header
                View viewCalls = inflater.inflate(R.layout.date_layout, viewParent, false);
                holder = new RecordViewHolder(viewCalls);
                break;
            default:
                View view = inflater.inflate(R.layout.record_list, viewParent, false);
                holder = new RecordViewHolder(view);
                break;
        }
        return holder;
    }

    // Blank name is shown as a private number in red
    private void setName(TextView nameView, String name) {
        int colorResId;

        // A null or empty name shows "private number" in red; any other text, even only spaces, is
        // shown as given in blue.
        if (name != null && !name.equals("")) {
            nameView.setText(name);
            colorResId = R.color.blue;
        } else {
            nameView.setText("private number");
            colorResId = R.color.red;
        }

        @ColorInt int textColor = ContextCompat.getColor(context, colorResId);
        nameView.setTextColor(textColor);
    }

    // Shows the record's popup menu with its icons forced on
    public final void showPopupMenu(View v, int position) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.MyPopupOtherStyle);
        // The themed wrapper applies MyPopupOtherStyle, and Gravity.END aligns the popup with the
        // end edge of the tapped view.
        PopupMenu popup = new PopupMenu(ctw, v, Gravity.END);
        popup.getMenuInflater().inflate(R.menu.popup_menuf, popup.getMenu());
        popup.show();
        // The helper is found by scanning PopupMenu's declared fields for mPopup, then
        // setForceShowIcon(true) is invoked on it; if the field, class or method is missing or
        // access is refused, the exception is logged and the menu stays without icons.
        try {
            // Force the popup to show its icons via reflection

            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The menu listener keeps the position passed in, so its actions apply to that index even
        // if rows have moved since binding.
        popup.setOnMenuItemClickListener(new RecordMenuItemClickListener(this, position));
    }

    // ViewHolder - hangs onto the views we need to update when binding
    public static final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView, nameView, numberView, timeView;
        public final RelativeLayout recordRow;
        public final ImageView moreButton;

        public RecordViewHolder(View v) {
            super(v);
            dateView = v.findViewById(R.id.date1);
            nameView = v.findViewById(R.id.name1);
            numberView = v.findViewById(R.id.num);
            timeView = v.findViewById(R.id.time1);
            ImageView playButton = v.findViewById(R.id.playAudio);
            moreButton = v.findViewById(R.id.more);
            recordRow = v.findViewById(R.id.rel_rec);
        }
    }

    /**
     * Searches sourceRecords by name on Filter's worker thread and swaps the result into the
     * adapter's records on the UI thread.
     */
    public static final class RecordingFilter extends Filter {

        public final RecordingListAdapter adapter;
        public final List<Object> sourceRecords;
        /**
         * Reused on every filter run, so results.values gets a copy of it, which the next run's
         * clear cannot change while publishResults reads it.
         */
        public final ArrayList matchedRecords;

        public RecordingFilter(RecordingListAdapter adapter,
                               ArrayList sourceRecords) {
            this.adapter = adapter;
            this.sourceRecords = sourceRecords;
            matchedRecords = new ArrayList<>();
        }

        @Override
        public final FilterResults performFiltering(CharSequence charSequence) {
            matchedRecords.clear();
            final FilterResults results = new FilterResults();
            // An empty query copies every source item, including non-CallRecord entries; otherwise
            // only CallRecord items whose lowercased name contains the lowercased, trimmed query
            // are kept, e.g. " An " matches "Dan" and "ANNA" but never a null name. A null query
            // throws NullPointerException.
            if (charSequence.length() == 0) {
                matchedRecords.addAll(sourceRecords);
            } else {
                // Names are not trimmed, and toLowerCase uses the default locale.
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (int i = 0; i < sourceRecords.size(); i++) {
                    if (sourceRecords.get(i) instanceof model.CallRecord) {
                        String recordName = ((model.CallRecord) sourceRecords.get(i)).name;
                        if (recordName != null && recordName.toLowerCase().contains(filterPattern)) {
                            matchedRecords.add(sourceRecords.get(i));
                        }
                    }
                }
            }
            results.values = new ArrayList(matchedRecords);
            results.count = matchedRecords.size();
            return results;
        }

        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // records is what the adapter counts and binds, so clearing it, refilling it and
            // calling notifyDataSetChanged redraws the whole list; date headers are then
            // recomputed from the filtered neighbours, so a match can become the first of its
            // date.
            adapter.records.clear();
            adapter.records.addAll(((ArrayList) filterResults.values));
            adapter.notifyDataSetChanged();
        }
    }

}

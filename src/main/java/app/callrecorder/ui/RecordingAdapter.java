/*
 * Lists call recordings from a list of CallLogEntry objects held as Object, grouping them by date.
 * A row whose date differs from the row before is a header row (type 2, date_layout) that also
 * shows the date; other rows are plain rows (type 0, record_list). Both kinds share
 * RecordViewHolder and are filled in onBindViewHolder. openRecording, showDeleteDialog and
 * showRenameDialog are also called from the ad callbacks PlayAdCallback, DeleteCallback and
 * RenameCallback once an interstitial closes or fails. RecordFilter narrows the list by name by
 * rewriting items in place.
 */
package app.callrecorder.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.peltanor.callrecorder.autocallrecord.activity.MusicPlayerActivity;
import com.eltaria.dialer.phone.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import admanager.AdManager;
import app.listeners.ActionClickListener;
import app.listeners.DialogClickListener2;
import app.listeners.ItemClickListener;
import model.CallLogEntry;

public final class RecordingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final Context context;
    /**
     * The bound list. publishResults clears and refills it, so after filtering it holds only
     * matches and getItemCount follows it.
     */
    public final ArrayList<Object> items;
    /**
     * Source for filtering, filled with a copy of items the first time getFilter runs and not
     * refreshed after that.
     */
    public final ArrayList<Object> filteredItems;
    /**
     * Created lazily by getFilter and reused on later calls.
     */
    public RecordFilter filter;
    public final DrawerActivity activity;
    /**
     * Set by openRecording each time it runs.
     */
    public String lastPath;

    public RecordingAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        filteredItems = new ArrayList<>();
        // The constructor needs a DrawerActivity as context; any other Context throws
        // ClassCastException here.
        activity = (DrawerActivity) context;

        // An interstitial starts loading only when AdManager.adClickCount is 2 and none is cached yet.
        if (admanager.AdManager.adClickCount == 2 && AdManager.interstitialAd == null) {
            AdManager.loadAd(context, admanager.AdManager.interstitialAdUnitId);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 for position 0 and for any row whose date differs, ignoring case, from the
        // previous row, and 0 otherwise; dates ["a", "A", "b"] give types 2, 0, 2.
        try {
            CallLogEntry entry = (CallLogEntry) items.get(position);
            if (position != 0 && entry.date.equalsIgnoreCase(((CallLogEntry) items.get(position - 1)).date)) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, @SuppressLint("RecyclerView") int position) {
        // The type is recomputed from the position and matches the one onCreateViewHolder used,
        // since both come from getItemViewType.
        int dateType = getItemViewType(position);
        Context context = this.context;
        ArrayList<Object> originalList = items;

        RecordViewHolder holder;
        CallLogEntry entry;
        String contactName;
        String number;
        String contactDate;
        String callTime;

        // A view type other than 0 or 2 would bind nothing, but getItemViewType returns only those
        // two.
        switch (dateType) {
            case 0:
                holder = (RecordViewHolder) parentHolder;
                // Entry fields are read at getAdapterPosition(), the holder's current position,
                // not at the position argument.
                entry = (CallLogEntry) originalList.get(parentHolder.getAdapterPosition());
                contactName = entry.name;

                // A null or empty name shows as "private number" in red; a real name shows in
                // blue.
                if (contactName == null || contactName.equals("")) {
                    holder.nameView.setText("private number");
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    holder.nameView.setText(contactName);
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.blue));
                }

                number = ((CallLogEntry) originalList.get(parentHolder.getAdapterPosition())).number;
                holder.numberView.setText(number);
                callTime = ((CallLogEntry) originalList.get(parentHolder.getAdapterPosition())).time;
                holder.timeView.setText(callTime);

                holder.rowView.setOnClickListener(new CallLogClickListener(this, entry));
                holder.moreView.setOnClickListener(new ActionClickListener2(this, 1, holder));
                // Plain rows return here; only header rows set the date view below.
                return;

            case 2:
                holder = (RecordViewHolder) parentHolder;
                entry = (CallLogEntry) originalList.get(parentHolder.getAdapterPosition());
                contactName = entry.name;

                contactDate = entry.date;
                // From Android 10 on, each 'z' in the date is shown as '_', so "1z2" displays as
                // "1_2".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contactDate = contactDate.replace("z", "_");
                    holder.dateView.setText(contactDate);
                }
                holder.dateView.setText(contactDate);

                if (contactName == null || contactName.equals("")) {
                    holder.nameView.setText("private number");
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    holder.nameView.setText(contactName);
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.blue));
                }

                number = ((CallLogEntry) originalList.get(parentHolder.getAdapterPosition())).number;
                holder.numberView.setText(number);
                callTime = ((CallLogEntry) originalList.get(parentHolder.getAdapterPosition())).time;
                holder.timeView.setText(callTime);

                // Header rows wire their row click and more button to different listeners than
                // plain rows do.
                holder.rowView.setOnClickListener(new ContactOpenListener(this, 0, entry));
                holder.moreView.setOnClickListener(new ItemClickListener(this, 2, holder));
        }
    }

    /**
     * Builds the recording's path from its date and time. Time "10:30:15" becomes "103015" on
     * Android 10 and later and "10-30-15" before, giving "/Phone Call
     * Recorder//outgoing/<date>/REC_103015.mp3". It then opens MusicPlayerActivity with that path
     * and the entry's details as extras.
     */
    public void openRecording(CallLogEntry entry) {
        String callTime = entry.time;
        String replaceChar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            replaceChar = "";
        } else {
            replaceChar = "-";
        }
        String callTimeStr = callTime.replace(":", replaceChar);
        StringBuilder append = new StringBuilder()
                .append("/Phone Call Recorder//outgoing/")
                .append(entry.date)
                .append("/REC_")
                .append(callTimeStr)
                .append(".mp3");
        String pathStr = append.toString();
        Context context = this.context;
        // The built string is resolved as a subfolder of the app's external files directory; when
        // that storage is unavailable the call returns null and lastPath becomes the text "null".
        lastPath = String.valueOf(context.getExternalFilesDir(pathStr));
        Intent intent = new Intent(context, MusicPlayerActivity.class);
        intent.putExtra("path", lastPath);
        intent.putExtra("contact_name", entry.name);
        intent.putExtra("contact_number", entry.number);
        intent.putExtra("date", entry.date);
        intent.putExtra("time", entry.time);
        // From Android 10 on, a disclaimer dialog is shown as well, under the player
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            AlertDialog dialog = builder.create();
            View disclaimerView = LayoutInflater.from(context).inflate(R.layout.call_recording_disclaimer, null, false);
            FrameLayout button = disclaimerView.findViewById(R.id.bottomButton);
            button.setOnClickListener(new app.listeners.ActionClickListener2(2, dialog));
            dialog.setView(disclaimerView);
            // Taps outside the disclaimer do not close it.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the inflated layout's own background
                // show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // The first call snapshots items into filteredItems as the filter's fixed source; entries
        // added to items later are not searched.
        if (filter == null) {
            ArrayList<Object> filteredList = filteredItems;
            filteredList.clear();
            filteredList.addAll(items);
            filter = new RecordFilter(this, filteredList);
        }
        return filter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // Type 2 inflates the header layout with the date view; every other type gets the plain
        // row layout.
        if (viewType != 2) {
            view = inflater.inflate(R.layout.record_list, parent, false);
        } else {
            view = inflater.inflate(R.layout.date_layout, parent, false);
        }
        return new RecordViewHolder(view);
    }

    /**
     * Matches a query as a case-insensitive substring of the name. While a query is set, items
     * that are not CallLogEntry or have no name are dropped. filteredList is reused, so each
     * result is a copy of it.
     */
    public static final class RecordFilter extends Filter {
        public final RecordingAdapter adapter;
        /**
         * The adapter's filteredItems snapshot, which filtering only reads.
         */
        public final List<Object> items;
        /**
         * Scratch buffer cleared at the start of each run.
         */
        public final ArrayList filteredList;

        public RecordFilter(RecordingAdapter adapter, ArrayList items) {
            this.adapter = adapter;
            this.items = items;
            filteredList = new ArrayList<>();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<Object> originalList = items;
            ArrayList filteredResult = filteredList;

            filteredResult.clear();
            FilterResults results = new FilterResults();

            // An empty query restores the whole snapshot, non-CallLogEntry items included.
            if (constraint.length() == 0) {
                filteredResult.addAll(originalList);
            } else {
                // Only the query is trimmed, so " Ann " becomes "ann" and matches the name
                // "Joanna".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (int i = 0; i < originalList.size(); i++) {
                    if (originalList.get(i) instanceof CallLogEntry
                            && ((CallLogEntry) originalList.get(i)).name != null) {
                        CallLogEntry entry = (CallLogEntry) originalList.get(i);
                        String entryData = entry.name.toLowerCase();
                        if (entryData.contains(filterPattern)) {
                            filteredResult.add(originalList.get(i));
                        }
                    }
                }
            }
            // Copied because filteredList is cleared on the next run, which may start on the
            // filter's worker thread while publishResults still uses these values.
            results.values = new ArrayList(filteredResult);
            results.count = filteredResult.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            RecordingAdapter adapter = this.adapter;

            ArrayList<Object> items = adapter.items;
            // The adapter's own list is replaced with the result while the snapshot it was
            // filtered from is untouched, so a later empty query brings every row back.
            items.clear();
            items.addAll((ArrayList) results.values);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the delete dialog for one row. It is made non-cancelable after show, so back presses
     * and outside taps cannot close it. The delete button's listener gets the row position and the
     * dialog.
     */
    public void showDeleteDialog(int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialoge_delete);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Button deleteButton = dialog.findViewById(R.id.btn_delete);
        TextView cancelTextView = dialog.findViewById(R.id.tv_cancel);

        deleteButton.setOnClickListener(new DeleteOutgoingCallListener(this, position, dialog));
        cancelTextView.setOnClickListener(new ActionClickListener(1, dialog));
    }

    public void showPopupMenu(View view, int position) {
        Context context = this.context;
        // The wrapper applies the popup style to the menu without changing the adapter's context.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.MyPopupOtherStyle);
        PopupMenu popup = new PopupMenu(wrapper, view, Gravity.END);

        popup.getMenuInflater().inflate(R.menu.pop_up_menu, popup.getMenu());
        popup.show();

        // Through reflection, finds PopupMenu's private mPopup helper and calls its public
        // setForceShowIcon(true) so item icons appear. If the field or method is absent or
        // inaccessible, the exception is printed and the menu stays as shown, without forced
        // icons. Class.forName on the helper's own class name yields the same class as getClass().
        try {
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attached after show; the listener keeps the row position given here.
        popup.setOnMenuItemClickListener(new PopupMenuItemClickListener(this, position));
    }

    /**
     * Shows a non-cancelable rename dialog whose Save button hands the row position, the text
     * field and the dialog to RenameSaveListener, which does the renaming.
     */
    public void showRenameDialog(int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialoge_rename);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Button saveButton = dialog.findViewById(R.id.btn_save);
        TextView cancelTextView = dialog.findViewById(R.id.tv_cancel);
        EditText nameInput = dialog.findViewById(R.id.et_rename);

        saveButton.setOnClickListener(new RenameSaveListener(this, position, nameInput, dialog));
        cancelTextView.setOnClickListener(new DialogClickListener2(dialog, 2));
    }

    /**
     * Looks up every row view by id in whichever layout was inflated; ids absent from that layout
     * leave the field null.
     */
    public static final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView dateView;
        public final TextView numberView;
        public final TextView timeView;
        public final ImageView moreView;
        public final RelativeLayout rowView;

        public RecordViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name1);
            dateView = view.findViewById(R.id.date1);
            numberView = view.findViewById(R.id.num);
            timeView = view.findViewById(R.id.time1);
            ImageView playAudio = view.findViewById(R.id.playAudio);
            moreView = (ImageView) view.findViewById(R.id.more);
            rowView = view.findViewById(R.id.rel_rec);
        }
    }
}

/*
 * Shows incoming call recordings from records, which holds CallRecord2 objects, in a RecyclerView.
 * A date header row is inserted wherever a row's date differs from the row before it. Row and menu
 * clicks lead back into startPlayback, showPopupMenu, showDeleteDialog and showRenameDialog. The
 * dialogs pass a position to listeners that change the database and records and then restart the
 * DrawerActivity. CallRecordFilter searches a copy taken by getFilter and writes its matches back
 * into records, so records always holds what is displayed. The constructor and the ad callbacks
 * share AdManager's static click count, ad slot and showing flag.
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
import android.view.Gravity;
import android.view.LayoutInflater;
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
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.peltanor.callrecorder.autocallrecord.activity.MusicPlayerActivity;
import com.eltaria.dialer.phone.R;

import admanager.AdManager;
import androidx.core.content.ContextCompat;
import model.CallRecord2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class CallRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Recording file path most recently built by startPlayback or by DeleteIncomingCallListener;
     * each of them overwrites it before use.
     */
    public String path;
    public final Context context;

    /**
     * List the adapter displays and counts. Every element is cast to CallRecord2 when bound.
     * CallRecordFilter.publishResults clears and refills this list in place.
     */
    public final ArrayList<Object> records;


    public CallRecordAdapter(Context context, ArrayList<Object> records) {
        this.context = context;
        this.records = records;
        // Starts empty; getFilter fills it with a copy of records the first time it is called.
        filteredRecords = new ArrayList<>();
        // The context must be a DrawerActivity, or this cast throws ClassCastException; activity
        // and context are then the same object.
        activity=(DrawerActivity)context;
        // Requests an interstitial early when the shared click count is 2 and no ad is loaded, the
        // same check the click handlers make before a third click.
        if (admanager.AdManager.adClickCount == 2&& AdManager.interstitialAd== null){
            AdManager.loadAd(context, admanager.AdManager.interstitialAdUnitId);
        }

    }

    // The first row of each date uses the date header layout (type 2)
    @Override
    public int getItemViewType(int position) {
        // Dates are compared ignoring case. For example, dates "a", "A", "b" give types 2, 0, 2.
        // Any exception, such as a ClassCastException from a non-CallRecord2 element, falls back
        // to the header type 2.
        try {
            if (position == 0 || !(((CallRecord2) records.get(position)).date.equalsIgnoreCase(((CallRecord2) records.get(position - 1)).date))) {
                return 2;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // onCreateViewHolder always builds a CallRecordViewHolder, so the cast holds for both view types.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 0: {
                CallRecordViewHolder nameViewHolder = (CallRecordViewHolder) holder;

                // Reads the record at holder.getAdapterPosition() instead of position, but the
                // listeners below receive position.
                CallRecord2 callLog = (CallRecord2) records.get(holder.getAdapterPosition());
                String name = callLog.name;
                // A null or empty name is shown as "private number" in red; any other name is
                // shown in blue.
                if (name == null || name.equals("")) {
                    nameViewHolder.nameView.setText("private number");
                    nameViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    nameViewHolder.nameView.setText(name);
                    nameViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.blue));

                }

                String number = ((CallRecord2) records.get(holder.getAdapterPosition())).number;
                nameViewHolder.numberView.setText(number);


                String time = ((CallRecord2) records.get(holder.getAdapterPosition())).time;
                nameViewHolder.timeView.setText(time);


                // Normal rows get ActionClickListener2 with mode 0 and the record, and
                // DotsClickListener with the position; header rows use other listener classes
                // below.
                nameViewHolder.itemLayout.setOnClickListener(new ActionClickListener2(this,0, callLog));
                nameViewHolder.moreButton.setOnClickListener(new DotsClickListener(this, position,0));
                break;
            }
            // Header rows fill the same name, number and time views as normal rows, and also the
            // date view.
            case 2:
                CallRecordViewHolder dateViewHolder = (CallRecordViewHolder) holder;

                CallRecord2 callLog = (CallRecord2) records.get(holder.getAdapterPosition());
                String date1 = callLog.date;


                dateViewHolder.dateView.setText(date1);

                String name1 = callLog.name;

                android.util.Log.d("gfdgdfgdf", "onBindViewHolder: "+date1);
                String d_date=date1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                     d_date = date1.replace("z","_");
                }


                dateViewHolder.dateView.setText(d_date);


                if (name1 == null || name1.equals("")) {
                    dateViewHolder.nameView.setText("private number");
                    dateViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    dateViewHolder.nameView.setText(name1);
                    dateViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.blue));
                }





               String number1 = ((CallRecord2) records.get(holder.getAdapterPosition())).number;
                dateViewHolder.numberView.setText(number1);


               String time1 = ((CallRecord2) records.get(holder.getAdapterPosition())).time;
                dateViewHolder.timeView.setText(time1);


                dateViewHolder.itemLayout.setOnClickListener(new ItemClickListener(this,1, callLog));
                dateViewHolder.moreButton.setOnClickListener(new PageClickListener(this, position));
                break;
        }


    }


    /**
     * Same object as context; the ad callbacks and click handlers pass it to the interstitial's
     * show call.
     */
    public final DrawerActivity activity;

    @Override
    public int getItemCount() {
        return records.size();
    }


    public CallRecordFilter filter;

    @Override
    public Filter getFilter() {
        // The filter is created once. The copy of records made here is what every later search
        // scans, which matters because publishResults replaces records itself: searching records
        // directly after a narrowing query could never get the removed rows back.
        if (filter == null) {
            ArrayList<Object> filteredRecords = this.filteredRecords;
            filteredRecords.clear();
            filteredRecords.addAll(records);
            filter = new CallRecordFilter(this, filteredRecords);
        }
        return filter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        // View type 2 inflates date_layout and any other value inflates record_list; both use
        // CallRecordViewHolder, which looks up the same six ids in either layout.
        switch (viewType) {
            case 2:
                v = inflater.inflate(R.layout.date_layout, parent, false);
                return new CallRecordViewHolder(v);
            default:
                v = inflater.inflate(R.layout.record_list, parent, false);
                return new CallRecordViewHolder(v);
        }
    }


    public final ArrayList<Object> filteredRecords;

    /**
     * Builds the recording path from date and time. Below API 29 it opens MusicPlayerActivity with
     * the path and call details; from 29 up it also shows the disclaimer dialog, under the player.
     */
    public final void startPlayback(CallRecord2 callLog) {
        String separator = "";
        int sdk = Build.VERSION.SDK_INT;

        // The separator replaces ':' in the time: "" from API 29, "-" below. For example,
        // "10:15:30" becomes "101530" or "10-15-30". DeleteIncomingCallListener builds the same
        // file name, so the file it deletes is the one played here.
        if (sdk >= 29) {
            separator = "";
        } else separator = "-";

        String time = callLog.time.replace(":", separator);
        // Relative path under the app's external files directory: incoming/<date>/REC_<time>.mp3.
        // If getExternalFilesDir returns null, String.valueOf makes path the text "null".
        path = String.valueOf(context.getExternalFilesDir("/Phone Call Recorder//incoming/"+callLog.date+"/REC" +"_"+time+".mp3"));
        Intent intent = new Intent(context, MusicPlayerActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("contact_name", callLog.name);
        intent.putExtra("contact_number", callLog.number);
        intent.putExtra("date", callLog.date);
        intent.putExtra("time", callLog.time);

        // The player is started right after the disclaimer is shown, without waiting for its
        // button; DialogDismissListener with mode 0 is attached to that button.
        if (sdk >= 29) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            AlertDialog dialog = builder.create();
            View dialogView = LayoutInflater.from(context).inflate(R.layout.call_recording_disclaimer, null, false);
            FrameLayout okButton = dialogView.findViewById(R.id.bottomButton);
            okButton.setOnClickListener(new DialogDismissListener(dialog,0));
            dialog.setView(dialogView);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Shows a confirmation dialog that back presses and outside touches do not close. Delete
     * passes the position and the dialog to DeleteIncomingCallListener, which deletes the
     * recording and dismisses the dialog; cancel only dismisses.
     */
    public final void showDeleteDialog(int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialoge_delete);

        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Button btn_delete = (Button) dialog.findViewById(R.id.btn_delete);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        btn_delete.setOnClickListener(new DeleteIncomingCallListener(this,position,dialog));
        tv_cancel.setOnClickListener(new CancelDialogListener(dialog, 0));
    }



    /**
     * Same dialog pattern as showDeleteDialog. The EditText itself is passed on, so its text is
     * read when save is clicked, not when the dialog opens.
     */
    public final void showRenameDialog(int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialoge_rename);

        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        Button btn_save = (Button) dialog.findViewById(R.id.btn_save);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        EditText nameInput = (EditText) dialog.findViewById(R.id.et_rename);

        btn_save.setOnClickListener(new RenameCallRecordListener(this,position,nameInput,dialog));

        tv_cancel.setOnClickListener(new CancelDialogListener(dialog,0));

    }

    /**
     * Popup anchored at the end edge of view and themed through ContextThemeWrapper; item clicks
     * go to PopupMenuClickListener with the row position.
     */
    public final void showPopupMenu(View view, int position) {
        Context wrapper = new ContextThemeWrapper(context, R.style.MyPopupOtherStyle);
        PopupMenu popup = new PopupMenu(wrapper, view, Gravity.END);
        popup.getMenuInflater().inflate(R.menu.pop_up_menu, popup.getMenu());

        popup.show();
        // Make the popup show the menu item icons
        try {
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                // PopupMenu's private field mPopup holds its menu helper; reflection calls that
                // helper's setForceShowIcon(true). Any failure, such as the field or method being
                // absent, is caught and printed, and the icons are then not forced on.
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

        popup.setOnMenuItemClickListener(new PopupMenuClickListener(this, position));
    }


    /**
     * Both row layouts use this holder.
     */
    public static final class CallRecordViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView dateView;
        public final TextView numberView;
        public final TextView timeView;
        public final ImageView moreButton;
        public final RelativeLayout itemLayout;

        public CallRecordViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name1);
            dateView = itemView.findViewById(R.id.date1);
            numberView = itemView.findViewById(R.id.num);
            timeView = itemView.findViewById(R.id.time1);
            moreButton = itemView.findViewById(R.id.more);
            itemLayout = itemView.findViewById(R.id.rel_rec);
        }
    }

    /**
     * Searches sourceRecords, the copy made by getFilter, and writes the matches into
     * adapter.records.
     */
    public static final class CallRecordFilter extends Filter {
        public final CallRecordAdapter adapter;
        public final List<Object> sourceRecords;
        public final ArrayList matchedRecords;

        public CallRecordFilter(CallRecordAdapter adapter, ArrayList sourceRecords) {
            this.adapter = adapter;
            this.sourceRecords = sourceRecords;
            matchedRecords = new ArrayList();
        }

        @Override
        public final Filter.FilterResults performFiltering(CharSequence charSequence) {
            ArrayList matchedLogs = this.matchedRecords;
            matchedLogs.clear();
            Filter.FilterResults results = new Filter.FilterResults();
            if (charSequence.length() == 0) {
                List<Object> sourceRecords = this.sourceRecords;
                matchedLogs.addAll(sourceRecords);
            } else {
                String queryString = charSequence.toString().toLowerCase().trim();
                int i = 0;
                List<Object> sourceList = this.sourceRecords;
                while (i < sourceList.size()) {
                    if ((sourceList.get(i) instanceof CallRecord2) && ((CallRecord2) sourceList.get(i)).name != null && ((CallRecord2) sourceList.get(i)).name.toLowerCase().contains(queryString)) {
                        matchedLogs.add(sourceList.get(i));
                    }
                    i += 1;
                }
            }
            // matchedRecords is reused and cleared on each call, so results get a separate copy
            // that a later search cannot change.
            results.values = new ArrayList(matchedLogs);
            results.count = matchedLogs.size();
            return results;

        }


        @Override
        public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
            CallRecordAdapter adapter = this.adapter;
            ArrayList records = adapter.records;
            records.clear();

            Object resultValue = results.values;
            records.addAll((ArrayList) resultValue);

            adapter.notifyDataSetChanged();
        }
    }

}

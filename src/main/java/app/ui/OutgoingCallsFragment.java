/*
 * Lists the rows of the outgoingCalls table in reverse cursor order, with a no-data label and a
 * banner ad, and filters them on search terms. onAttach stores the context and registers this
 * fragment with the SearchHost, and onCreate builds AppSettings from that context. onCreateView
 * creates callList, the views and the AdView. Each onResume reads the table into callList,
 * installs a new RecordingAdapter, loads the ad only when rows exist and reapplies any search_term
 * argument, which applySearch depends on for its adapter.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.eltaria.dialer.phone.R;

import java.util.ArrayList;
import java.util.Collections;

import app.callrecorder.ui.RecordingAdapter;

import settings.AppSettings;

import database.CallDatabaseHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import model.CallLogEntry;

import search.SearchHost;
import search.SearchListener;

public class OutgoingCallsFragment extends Fragment implements SearchListener {
    public RecordingAdapter adapter;
    public ArrayList<Object> callList;
    public Context context;
    public String searchTerm = null;
    public SearchHost host = null;
    public TextView noDataView;
    public RecyclerView recyclerView;
    public AdView adView;
    public AppSettings adHelper;
    public FrameLayout adaptiveBannerLayout;
    public FrameLayout topAdLayout;

    @Override
    public void onDetach() {
        super.onDetach();
        if (host != null) {
            host.removeSearchListener(this);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // callList is created in onCreateView, so this must run after it. It is cleared so that a reload does
        // not duplicate rows.
        if(callList.size()>0){
            callList.clear();
        }
        // A readable database is opened for each resume and closed once the rows are copied out.
        SQLiteDatabase db = new CallDatabaseHelper(context).getReadableDatabase();
        ArrayList<CallLogEntry> arrayList = new ArrayList<>();
        // Columns are read by position: 1 name, 2 number, 3 date, 4 time. Reordering the table's
        // columns silently changes what each field gets.
        Cursor cursor = db.rawQuery("SELECT * FROM outgoingCalls", null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                CallLogEntry callRecord = new CallLogEntry();
                cursor.getInt(0);
                callRecord.name = cursor.getString(1);
                callRecord.number = cursor.getString(2);
                callRecord.date = cursor.getString(3);
                callRecord.time = cursor.getString(4);
                arrayList.add(callRecord);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // Reversal puts the query's last row first: rows r1, r2, r3 are shown as r3, r2, r1.
        Collections.reverse(arrayList);
        // An empty table skips the ad request entirely and leaves the banner layout as it was.
        if (arrayList.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.INVISIBLE);
            adaptiveBannerLayout.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new OutgoingAdListener(this));
        }
        callList.addAll(arrayList);
        // Replacing the adapter drops any filter applied to the previous one. The search_term
        // check below reapplies a stored term.
        adapter = new RecordingAdapter(context, callList);
        recyclerView.setAdapter(adapter);

        // Throws ClassCastException unless the hosting activity is a DrawerActivity or null.
        DrawerActivity activity = (DrawerActivity) getActivity();

        // A missing search_term key under non-null arguments resets searchTerm to null. Null
        // arguments leave the old value.
        if(getArguments()!=null){
            searchTerm = (String) getArguments().get("search_term");
        }
        if (searchTerm != null) {
            applySearch(searchTerm);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException unless the context implements SearchHost. onDetach removes this
        // listener again.
        host = (SearchHost) context;
        host.addSearchListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The VM policy is set for the whole process, not just this fragment.
        StrictMode.setVmPolicy(builder.build());
        // context is non-null here because onAttach precedes onCreate.
        adHelper = new AppSettings(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_outgoing, container, false);

        (((AppCompatActivity) context).getWindow())
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        noDataView = view.findViewById(R.id.noData);

        // Must exist before onResume, which clears and refills it.
        callList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        recyclerView.setHasFixedSize(true);

        adaptiveBannerLayout = view.findViewById(R.id.adaptiveBannerLayout);
        topAdLayout = view.findViewById(R.id.topAdLayout);

        adView = new AdView(context);
        // The banner is AppSettings' adaptive width by 80 dp.
        AdSize adSize = new AdSize(adHelper.getAdaptiveWidth(), 80);
        adView.setAdUnitId(admanager.AdManager.bannerAdUnitId);
        adView.setAdSize(adSize);
        adaptiveBannerLayout.addView(adView);

        return view;
    }

    @Override
    public void applySearch(String term) {
        // adapter exists only after the first onResume, so an earlier search from the host throws
        // NullPointerException.
        adapter.getFilter()
                .filter(term);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows the items from FavouriteStore in a RecyclerView in reverse order, with a no-data label and
 * a banner ad, and filters them on search terms. onAttach stores the context and registers this
 * fragment with the attaching SearchHost. onCreate builds AppSettings, and onCreateView inflates
 * the views and creates favouriteItems and the AdView. onResume and setUserVisibleHint then both
 * reload favouriteItems and swap in a new adapter. applySearch filters whichever adapter is
 * current, so one of those two must have set it first.
 */
package app.ui;

import android.content.Context;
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
import java.util.Objects;

import app.callrecorder.ui.RecordingListAdapter;

import favourites.FavouriteStore;

import settings.AppSettings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import search.SearchHost;
import search.SearchListener;

public class FavouritesFragment extends Fragment implements SearchListener {
    public ArrayList favouriteList;
    public ArrayList<Object> favouriteItems;
    public RecordingListAdapter adapter;
    public Context context;
    /**
     * Stays null unless the arguments carry search_term. onResume reapplies it after each reload.
     */
    public String searchTerm = null;
    public AdView adView;
    public AppSettings adHelper;
    public SearchHost host = null;
    public RecyclerView recyclerView;
    public TextView noDataView;
    public boolean attached = false;
    public FrameLayout adaptiveBannerLayout, topAdLayout;


    @Override
    public void onDetach() {
        super.onDetach();
        if (host != null) {
            // Unregisters the listener that onAttach added, so a detached fragment gets no more
            // applySearch calls from the host.
            host.removeSearchListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // favouriteItems is created in onCreateView, so this must run after it. It is emptied first so that a
        // reload does not append duplicates.
        if (favouriteItems.size() > 0) {
            favouriteItems.clear();
        }
        favouriteList = new ArrayList();
        // Reversed so the last item the store returns is shown first: a getAll() result of [a, b,
        // c] is shown as [c, b, a].
        favouriteList = new FavouriteStore(1, context).getAll();
        Collections.reverse(favouriteList);
        // On an empty list no ad is requested, and adaptiveBannerLayout keeps whatever visibility
        // it already had.
        if (favouriteList.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.INVISIBLE);
            adaptiveBannerLayout.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());

            // A new listener is attached on every non-empty resume. It reads topAdLayout from this
            // fragment.
            adView.setAdListener(new FavouritesAdListener(this));
        }
        favouriteItems.addAll(favouriteList);

        // A new adapter replaces the previous one on each resume, so an earlier search is lost
        // until the search_term check below applies it again.
        adapter = new RecordingListAdapter(context, favouriteItems);
        recyclerView.setAdapter(adapter);

        // Throws if getActivity() returns null, and the cast throws unless the result is a DrawerActivity.
        Objects.requireNonNull((DrawerActivity) getActivity());

        if (getArguments() != null) {
            // The value is cast to String. A key that is present but empty leaves null, which
            // clears an earlier term; with no arguments at all the old term is kept.
            searchTerm = (String) getArguments().get("search_term");
        }
        if (searchTerm != null) {
            applySearch(searchTerm);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
        this.context = context;
        // Throws ClassCastException unless the context implements SearchHost. The listener
        // registered here is removed in onDetach.
        host = (SearchHost) context;
        host.addSearchListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // context was set in onAttach, which the framework calls before onCreate, so it is
        // non-null here.
        adHelper = new AppSettings(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_favourites, container, false);

        (((AppCompatActivity) context).getWindow())
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Created here, so onResume and setUserVisibleHint cannot fill this list before this runs.
        favouriteItems = new ArrayList<>();

        noDataView = view.findViewById(R.id.noData);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);

        adaptiveBannerLayout = view.findViewById(R.id.adaptiveBannerLayout);
        topAdLayout = view.findViewById(R.id.topAdLayout);

        adView = new AdView(context);
        AdSize adSize = new AdSize(adHelper.getAdaptiveWidth(), 80);
        adView.setAdUnitId(admanager.AdManager.bannerAdUnitId);
        adView.setAdSize(adSize);
        adaptiveBannerLayout.addView(adView);
        return view;
    }

    // Reloads the favourites each time the page becomes visible.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can run before onCreateView, while favouriteItems is still null. In that case the list is
            // loaded but no adapter is set.
            if (favouriteItems != null && favouriteItems.size() > 0) {
                favouriteItems.clear();
            }
            // Falls back to the application context that IncomingCallsFragment.onAttach published.
            // It is still null if that fragment has never attached.
            if (context == null)
                context = IncomingCallsFragment.appContext;

            // Repeats the onResume reload but never loads the ad.
            favouriteList = new FavouriteStore(1, context).getAll();
            Collections.reverse(favouriteList);
            // attached is set only in onAttach and is never reset.
            if (attached && noDataView != null) {
                if (favouriteList.isEmpty()) {
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    noDataView.setVisibility(View.INVISIBLE);
                }
            }
            // recyclerView is assigned in onCreateView right after favouriteItems, so a non-null
            // list here also means recyclerView is set.
            if (favouriteItems != null) {
                favouriteItems.addAll(favouriteList);
                adapter = new RecordingListAdapter(context, favouriteItems);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void applySearch(String term) {
        // adapter is set only by onResume or setUserVisibleHint, so a search that arrives before
        // either has run throws NullPointerException.
        adapter.getFilter()
                .filter(term);
        adapter.notifyDataSetChanged();
    }
}

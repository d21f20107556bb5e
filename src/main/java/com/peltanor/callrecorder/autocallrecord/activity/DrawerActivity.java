/*
 * Hosts the three-tab call recorder screen (incoming, outgoing, favorite) and runs the setup steps
 * on creation. onCreate builds the tabs and pager, applies the optional "recorder" intent extra
 * through selectTab or a direct view fallback, and preloads an interstitial when the shared
 * counter is 2. It then either shows the one-time disclaimer or calls requestAppPermissions. A
 * result with code 200 leads to showSpeakerDialogOnce or to a rejection dialog that can request
 * again. Submitted search text goes to listeners registered through the SearchHost methods, and
 * the settings item runs a three-visit interstitial cycle on AdManager's static counter.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import admanager.AdManager;
import app.callrecorder.ui.MainPagerAdapter;
import app.listeners.ActionRunnable;
import app.listeners.DrawerTabListener;
import search.SearchHost;
import search.SearchListener;

import com.eltaria.dialer.phone.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class DrawerActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, SearchHost {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View incomingView, outgoingView, favoriteView;
    /**
     * Static copy of the pager assigned in onCreate, so it refers to the pager of the most
     * recently created instance of this activity.
     */
    public static ViewPager pager;
    /**
     * Receivers of submitted queries; addSearchListener appends, so a listener added twice is
     * called twice, and removeSearchListener drops only its first occurrence.
     */
    public final ArrayList<SearchListener> listeners = new ArrayList<>();
    /**
     * Replaced each time a dialog is built, by the disclaimer in onCreate and by the rejection
     * dialog after a denied request.
     */
    public AlertDialog.Builder dialogBuilder;
    public MainPagerAdapter adapter;

    /**
     * Back finishes the activity directly instead of using the default back handling.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void removeSearchListener(SearchListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Returning false leaves text changes to the SearchView's default handling; only submitted
     * queries reach the listeners.
     */
    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_recorder);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.call_recorder));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }

        incomingView = findViewById(R.id.view1);
        outgoingView = findViewById(R.id.view2);
        favoriteView = findViewById(R.id.view3);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pager = viewPager;
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.loading);

        TabLayout.Tab incomingTab = tabLayout.newTab();
        incomingTab.setText("Incoming");
        incomingTab.setIcon(R.drawable.incoming_on);
        // The selected flag is true only while the layout is empty, so of the three tabs added
        // here only Incoming starts selected: counts 0, 1 and 2 give true, false and false.
        tabLayout.addTab(incomingTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab outgoingTab = tabLayout.newTab();
        outgoingTab.setText("Outgoing");
        outgoingTab.setIcon(R.drawable.outgoing_off);
        tabLayout.addTab(outgoingTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab favoriteTab = tabLayout.newTab();
        favoriteTab.setText("Favorite");
        favoriteTab.setIcon(R.drawable.favourite_offf);
        tabLayout.addTab(favoriteTab, tabLayout.getTabCount() == 0);
        // 0 is TabLayout.GRAVITY_FILL.
        tabLayout.setTabGravity(0);
        tabLayout.getTabCount();
        adapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Pager swipes update the tab selection, and tab selections go to DrawerTabListener, which
        // is handed this activity and the progress bar.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new DrawerTabListener(this, progressBar));

        String recorderTab = getIntent().getStringExtra("recorder");
        // Without the extra, the first tab stays selected and onCreate changes no view here.
        if (recorderTab != null) {
            // 65535 is the largest char value and serves as the no-match marker checked below.
            char tabChoice = 65535;
            int hashCode = recorderTab.hashCode();
            // Hash codes pre-filter the value, and equals confirms it, so a colliding string still
            // leaves tabChoice at 65535.
            if (hashCode != -1785238953) {
                if (hashCode != 61682540) {
                    if (hashCode == 92796966 && recorderTab.equals("incoming")) {
                        tabChoice = 2;
                    }
                } else if (recorderTab.equals("outgoing")) {
                    tabChoice = 1;
                }
            } else if (recorderTab.equals("favorites")) {
                tabChoice = 0;
            }
            // Mapping: "favorites" (tabChoice = 0) goes to tab 2, "outgoing" (tabChoice = 1) to tab 1, and
            // "incoming" (tabChoice = 2) to tab 0.
            TabLayout.Tab tab = tabChoice != 0 ? tabChoice != 1 ? tabChoice != 2 ? null : tabLayout.getTabAt(0) : tabLayout.getTabAt(1) : tabLayout.getTabAt(2);
            if (tab != null) {
                selectTab(tab, progressBar);
            } else if (tabChoice != 65535) {
                // Reached only when the choice matched but getTabAt returned null, so the views
                // are set directly. "outgoing" moves the pager to 1 and shows only the outgoing
                // view, "favorites" leaves the pager and shows only the favorite view, and
                // "incoming" moves it to 0 and shows only the incoming view. view holds the one
                // view still to hide, covered by the shared call after the branches.
                View view;
                if (tabChoice == 1) {
                    viewPager.setCurrentItem(1);
                    outgoingView.setVisibility(View.VISIBLE);
                    incomingView.setVisibility(View.INVISIBLE);
                    view = favoriteView;
                } else if (tabChoice != 2) {
                    view = outgoingView;
                    favoriteView.setVisibility(View.VISIBLE);
                    incomingView.setVisibility(View.INVISIBLE);
                } else {
                    viewPager.setCurrentItem(0);
                    incomingView.setVisibility(View.VISIBLE);
                    outgoingView.setVisibility(View.INVISIBLE);
                    view = favoriteView;
                }
                view.setVisibility(View.INVISIBLE);
            }
        }

        // Preloads an interstitial at launch when the shared counter already sits at 2, so the
        // settings visit that reaches 3 can show it.
        if (admanager.AdManager.adClickCount == 2 && AdManager.interstitialAd == null) {
            AdManager.loadAd(this, admanager.AdManager.interstitialAdUnitId);
        }

        // The else branch runs only once the flag is already set; on the launch that shows the
        // disclaimer, accept requests the permissions.
        if (!getSharedPreferences("settings_pref", MODE_PRIVATE).getBoolean("disclaimer", false)) {
            dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.disclaimer_dialoge, null);
            dialogBuilder.setView(dialogView);
            Dialog dialog = dialogBuilder.create();

            Button accept = dialogView.findViewById(R.id.accept);
            // Accept dismisses the dialog and requests the permissions, as later launches do.
            accept.setOnClickListener(v -> {
                dialog.dismiss();
                requestAppPermissions();
            });

            dialog.show();
            // Made non-cancelable, so back presses and outside touches leave it open and only
            // Accept closes it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // The flag is written as soon as the dialog is shown, not on Accept, so a launch after
            // one where the dialog was left open goes straight to the permission request.
            SharedPreferences.Editor editor = getSharedPreferences("settings_pref", MODE_PRIVATE).edit();
            editor.putBoolean("disclaimer", true);
            editor.apply();

        } else {
            requestAppPermissions();
        }
    }

    /**
     * Picks a list by SDK level: seven entries from 33 (Tiramisu), six from 26 (O) to 32 with
     * READ_PHONE_NUMBERS added, and five below 26. Code 200 is the one onRequestPermissionsResult
     * treats as this request.
     */
    public final void requestAppPermissions() {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                "android.permission.READ_CONTACTS",
                "android.permission.READ_MEDIA_AUDIO",
                "android.permission.RECORD_AUDIO",
                "android.permission.CALL_PHONE",
                "android.permission.READ_PHONE_NUMBERS",
                "android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE"
        } : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new String[]{
                "android.permission.READ_CONTACTS",
                "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE",
                "android.permission.READ_PHONE_NUMBERS",
                "android.permission.READ_PHONE_STATE"
        } : new String[]{
                "android.permission.READ_CONTACTS",
                "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE",
                "android.permission.READ_PHONE_STATE"
        };

        requestPermissions(permissions, 200);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            try {
                // 0 is PERMISSION_GRANTED. Indices 0 to 5 are checked (phone state sits at 5 from
                // SDK 26); the seventh entry, storage from 33, is not granted there and is not
                // checked. An empty result array throws and is only logged.
                if (grantResults[0] == 0 && grantResults[1] == 0 && grantResults[2] == 0 && grantResults[3] == 0 && grantResults[4] == 0
                        && (grantResults.length < 6 || grantResults[5] == 0)) {
                    // With all checked permissions granted, the speaker dialog is scheduled 250 ms
                    // later, at most once.
                    showSpeakerDialogOnce(250L);
                } else {
                    // A denial shows a non-cancelable dialog. Its Allow button requests again and
                    // dismisses, and its close button calls finishAffinity, ending this activity
                    // and those below it with the same affinity.
                    dialogBuilder = new AlertDialog.Builder(this);
                    View dialogView = getLayoutInflater().inflate(R.layout.reject_permission_dialoge, null);
                    dialogBuilder.setView(dialogView);
                    Dialog dialog = dialogBuilder.create();

                    Button allow = dialogView.findViewById(R.id.allow);
                    Button closeAppp = dialogView.findViewById(R.id.closeAppp);
                    allow.setOnClickListener(v -> {
                        requestAppPermissions();
                        dialog.dismiss();
                    });
                    closeAppp.setOnClickListener(v -> {
                        finishAffinity();
                    });

                    dialog.show();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                }
            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                arrayIndexOutOfBoundsException.printStackTrace();
            }

        } else {
            // Any other request code triggers the full request again.
            requestAppPermissions();
        }
    }

    /**
     * The tab's position is used as the pager position, and only positions 0, 1 and 2 change the views.
     */
    public final void selectTab(TabLayout.Tab tab, ProgressBar progressBar) {
        viewPager.setCurrentItem(tab.getPosition());
        int position = tab.getPosition();
        // If getTabAt returns null for a sibling tab, the NullPointerException is logged and the
        // progress bar is still hidden.
        try {
            if (position == 0) {
                incomingView.setVisibility(View.VISIBLE);
                outgoingView.setVisibility(View.INVISIBLE);
                favoriteView.setVisibility(View.INVISIBLE);
                // After each branch the chosen tab has its on icon and its two siblings have their
                // off icons.
                tab.setIcon(R.drawable.incoming_on);
                // Passing true also moves the indicator to the chosen tab.
                tabLayout.selectTab(tab, true);
                tabLayout.getTabAt(1).setIcon(R.drawable.outgoing_off);
                tabLayout.getTabAt(2).setIcon(R.drawable.favourite_offf);
            } else if (position == 1) {
                outgoingView.setVisibility(View.VISIBLE);
                incomingView.setVisibility(View.INVISIBLE);
                favoriteView.setVisibility(View.INVISIBLE);
                tab.setIcon(R.drawable.outgoing_on);
                tabLayout.selectTab(tab, true);
                tabLayout.getTabAt(0).setIcon(R.drawable.incoming_off);
                tabLayout.getTabAt(2).setIcon(R.drawable.favourite_offf);
            } else if (position == 2) {
                favoriteView.setVisibility(View.VISIBLE);
                incomingView.setVisibility(View.INVISIBLE);
                outgoingView.setVisibility(View.INVISIBLE);
                tab.setIcon(R.drawable.favourite_onn);
                tabLayout.selectTab(tab, true);
                tabLayout.getTabAt(0).setIcon(R.drawable.incoming_off);
                tabLayout.getTabAt(1).setIcon(R.drawable.outgoing_off);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The bar is hidden whatever position was selected.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 10, 7 and 5 share one path.
        if (requestCode == 10 || requestCode == 7 || requestCode == 5) {
            // Returning from those requests schedules the speaker dialog after 500 ms, twice the
            // delay used after a granted permission request.
            showSpeakerDialogOnce(500L);
        }
    }

    /**
     * Schedules the speaker permission dialog (ActionRunnable 0) only while "shareSpeakerState" is
     * unset, so at most once until the preferences are cleared.
     */
    private void showSpeakerDialogOnce(long delayMillis) {
        // The flag is set right after posting, before the runnable runs, so a second call during
        // the delay posts nothing.
        if (!getSharedPreferences("settings_pref", MODE_PRIVATE).getBoolean("shareSpeakerState", false)) {
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(0, this), delayMillis);

            SharedPreferences.Editor editor = getSharedPreferences("settings_pref", MODE_PRIVATE).edit();
            editor.putBoolean("shareSpeakerState", true);
            editor.apply();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem findItem = menu.findItem(R.id.action_search);
        // The SearchView uses the action bar's themed context, so getSupportActionBar must be
        // non-null when the menu is created.
        SearchView innerView = new SearchView(getSupportActionBar().getThemedContext());
        innerView.setQueryHint("Search");
        // Shown in the bar when there is room; the search view collapses into the item.
        findItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        findItem.setActionView(innerView);
        // The system search service supplies the searchable info for this activity.
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        innerView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        innerView.setSubmitButtonEnabled(true);
        // Query text arrives in onQueryTextSubmit, which forwards it to every registered listener.
        innerView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Home finishes the activity and the settings item runs the ad cycle; every item, handled
        // or not, still goes to the superclass, whose result is returned.
        if (itemId != android.R.id.home) {
            if (itemId == R.id.settings) {
                // Every third visit to the settings shows the loaded interstitial first.
                if (admanager.AdManager.adClickCount >= 3) {
                    InterstitialAd interstitialAd = AdManager.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                        // Settings is opened from the failed-to-show and dismissed callbacks, not
                        // here, so it appears only after the ad ends along one of those paths.
                        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public final void onAdFailedToShowFullScreenContent(AdError error) {
                                // If the ad cannot show, settings opens at once and the held ad is
                                // cleared, so the preload at count 2 can fetch a new one.
                                DrawerActivity.this.startActivity(new Intent(DrawerActivity.this, SettingActivity.class));
                                AdManager.interstitialAd = null;
                            }

                            @Override
                            public final void onAdShowedFullScreenContent() {

                                // While the ad is up, the shared flag marks a full-screen ad as
                                // showing, and the reference is cleared so the same ad object is
                                // not shown again.
                                admanager.AdManager.isFullScreenAdShowing = true;
                                AdManager.interstitialAd = null;

                            }

                            @Override
                            public final void onAdDismissedFullScreenContent() {
                                // Dismissal opens settings and clears the showing flag set in
                                // onAdShowedFullScreenContent.
                                DrawerActivity.this.startActivity(new Intent(DrawerActivity.this, SettingActivity.class));
                                admanager.AdManager.isFullScreenAdShowing = false;
                            }

                        });
                    } else {
                        // With no ad loaded, settings opens directly and the counter still resets.
                        startActivity(new Intent(this, SettingActivity.class));
                    }
                    // Resetting to 1 rather than 0 gives the cycle 1 (plain visit), 2 (plain
                    // visit plus preload), then 3 (ad shown).
                    admanager.AdManager.adClickCount = 1;
                } else {
                    // Counts 1 and 2 take this branch: settings opens at once, and at 2 an
                    // interstitial is preloaded if none is held, before the counter moves to 3.
                    startActivity(new Intent(this, SettingActivity.class));
                    if (admanager.AdManager.adClickCount == 2 && AdManager.interstitialAd == null) {
                        AdManager.loadAd(this, admanager.AdManager.interstitialAdUnitId);
                    }
                    admanager.AdManager.adClickCount++;
                }
            }
        } else {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void addSearchListener(SearchListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.adapter.getClass();
        // Each listener receives the query in registration order; returning true tells the
        // SearchView the submit was handled, so it does not run its default search action.
        for (SearchListener listener : this.listeners) {
            listener.applySearch(query);
        }
        return true;
    }
}

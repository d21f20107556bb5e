/*
 * TabLayoutMediator calls onConfigureTab once per page position, and each call sets the tab's
 * label and the click listener of the tab's view. Position 0 gets TabClickListener, 1
 * PageTabClickListener, and every other position AdTabClickListener, each built with the activity
 * and 0. A page past position 2 would therefore reuse the tools label and listener.
 */
package listeners;

import androidx.annotation.NonNull;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.listeners2.AdTabClickListener;
import app.listeners2.PageTabClickListener;
import app.listeners2.TabClickListener;

/**
 * Sets up MainActivity's tabs: page 0 the call history, 1 the contacts, 2 the tools. A tap on a tab
 * goes through the tab listener of its page, which counts the tap toward the dialer's ad pacing.
 */
public final class InitCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public InitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setText(R.string.main_tab_history);
                tab.view.setOnClickListener(new TabClickListener(activity, 0));
                break;
            case 1:
                tab.setText(R.string.main_tab_contacts);
                tab.view.setOnClickListener(new PageTabClickListener(activity, 0));
                break;
            default:
                tab.setText(R.string.main_tab_tools);
                tab.view.setOnClickListener(new AdTabClickListener(activity, 0));
                break;
        }
    }
}

package app.callrecorder.ui;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Shared click listener: either opens a record's popup menu, or moves
 * the dots indicator's pager to the dot that was tapped.
 */
public final class DotsClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public DotsClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 treats target as a CallRecordAdapter. Any other kind treats it as a
        // DotsIndicator.
        switch (kind) {
            case 0:
                CallRecordAdapter adapter = (CallRecordAdapter) target;
                adapter.showPopupMenu(view, position);
                break;
            default:
                /* Branch for library types, never reached from the app; kept out of the build.
                final oa.a_2 indicator = (DotsIndicator) target;
                if (indicator.getDotsClickable()) {
                    oa.a_2.a_3 pager = indicator.getPager();
                    // Taps on a dot at or beyond the page count are ignored. A null pager counts
                    // as zero pages, so nothing happens.
                    if (position < (pager != null ? pager.getCount() : 0)) {
                        oa.a_2.a_3 currentPager = indicator.getPager();
                        currentPager.c(position);
                    }
                }
                */

        }
    }
}

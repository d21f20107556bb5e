package app.ui;

import android.view.View;

import r4.j_2;

/**
 * Hides the fragment's topAdLayout in b and shows it in d, so the fragment's G must have run first
 * or either method throws.
 */
public final class IncomingAdListener extends r4.c_2 {
    public final IncomingCallsFragment fragment;
    public IncomingAdListener(IncomingCallsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void b(j_2 loadAdError) {
        this.fragment.topAdLayout.setVisibility(View.GONE);
    }
    @Override
    public final void d() {
        this.fragment.topAdLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * Slides the calling screen's slide panel in or out when run: kind 0 shows it and any other kind
 * hides it. Each direction builds a vertical TranslateAnimation one panel height long, lasting
 * 1000 ms and held at its end, and attaches it to the panel view. The distance comes from
 * getHeight, so the panel must already be laid out. Before layout the height is 0 and the panel
 * does not move.
 */
package app.listeners2;

import android.view.animation.TranslateAnimation;

import com.eltaria.dialer.phone.activities.CallingActivity;


import databinding.ActivityCallingBinding;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class CallingSlideRunnable implements Runnable {
    public final int kind;
    public final CallingActivity activity;

    public CallingSlideRunnable(CallingActivity callingActivity, int kind) {
        this.kind = kind;
        this.activity = callingActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CallingActivity callingActivity = this.activity;
                Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                ActivityCallingBinding showBinding = callingActivity.binding;
                if (showBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Made visible before measuring and animating, so the slide-in is drawn from its
                // first frame.
                showBinding.slidePanel.panel.setVisibility(View.VISIBLE);
                ActivityCallingBinding heightBinding = callingActivity.binding;
                if (heightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float height = heightBinding.slidePanel.panel.getHeight();
                // Moves from y = height to y = 0. For example, a 300 px panel starts 300 px below
                // its place and rises into it.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
                translateAnimation.setDuration(1000L);
                // Keeps the final transform after the animation ends, so the panel stays at the
                // end position.
                translateAnimation.setFillAfter(true);
                ActivityCallingBinding animationBinding = callingActivity.binding;
                if (animationBinding != null) {
                    animationBinding.slidePanel.panel.setAnimation(translateAnimation);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                CallingActivity callingActivity = this.activity;
                Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                ActivityCallingBinding heightBinding = callingActivity.binding;
                if (heightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float height = heightBinding.slidePanel.panel.getHeight();
                // Moves from y = 0 down to y = height, the reverse of kind 0.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, height);
                translateAnimation.setDuration(1000L);
                translateAnimation.setFillAfter(true);
                ActivityCallingBinding animationBinding = callingActivity.binding;
                if (animationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                animationBinding.slidePanel.panel.setAnimation(translateAnimation);
                ActivityCallingBinding hideBinding = callingActivity.binding;
                if (hideBinding != null) {
                    // Uses INVISIBLE rather than GONE, so the panel still keeps its space in the
                    // layout.
                    hideBinding.slidePanel.panel.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}

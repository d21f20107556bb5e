/*
 * Drives the splash progress bar from a ValueAnimator by copying each animated value into the bar.
 */
package app.listeners2

import android.animation.ValueAnimator
import com.eltaria.dialer.phone.activities.SplashActivity
import com.mckrpk.animatedprogressbar.AnimatedProgressBar

class SplashProgressListener(private val activity: SplashActivity) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Push the animated value into the progress bar and redraw it.
        val progressBar = activity.binding.progressBar as AnimatedProgressBar
        // The cast requires an animator built with integer values; a float animator would throw
        // here.
        progressBar.setProgress(animation.animatedValue as Int)
        progressBar.postInvalidate()
    }
}

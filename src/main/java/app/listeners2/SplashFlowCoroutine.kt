/*
 * After a one-second pause, builds and shows the user-agreement dialog over the splash screen.
 * Titles come from string resources, the accept button gets a SplashDialogListener holding the
 * dialog, the skip button gets a MusicControlClickListener, and AppSettings fills the dialog's
 * native ad views.
 */
package app.listeners2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import databinding.UserAgreementBinding
import app.listeners.MusicControlClickListener
import settings.AppSettings
import com.eltaria.dialer.phone.R
import com.eltaria.dialer.phone.activities.SplashActivity
import kotlinx.coroutines.delay

suspend fun splashFlowCoroutine(activity: SplashActivity) {
    delay(1000)
    val userAgreementBinding = UserAgreementBinding.inflate(activity.layoutInflater)
    val dialog = AlertDialog.Builder(activity).create()
    // A transparent window background lets the inflated layout's own shape show instead of the
    // default dialog frame.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val title = activity.getString(R.string.user_agreement)
    userAgreementBinding.title.text = title
    val btnText = activity.getString(R.string.accept_and_continue)
    userAgreementBinding.acceptButton.text = btnText
    userAgreementBinding.acceptButton.setOnClickListener(
        SplashDialogListener(dialog, activity)
    )

    userAgreementBinding.skipButton.setOnClickListener(
        MusicControlClickListener(1, activity)
    )
    val appSettings = AppSettings(activity)
    appSettings.populateNativeAd(userAgreementBinding.mediaView, userAgreementBinding.iconView, userAgreementBinding.adLayout.nativeAdView, "ca-app-pub-0000000000000000/0000000000")

    dialog.setView(userAgreementBinding.root)
    // Not cancelable, so back presses and outside taps leave the dialog open.
    dialog.setCancelable(false)
    dialog.show()
}

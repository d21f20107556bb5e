/*
 * Acts as the system's in-call service and mirrors each telecom call into the shared CallManager
 * state. An added call becomes CallManager's current call and gets two callbacks. Then either only
 * a notification is posted or the full-screen CallingActivity is started, depending on screen,
 * lock, call direction and a stored preference. A removed call loses its callback. If
 * CallManager's state is then the EmptyFragment instance, the service reference and notification 1
 * are cleared and MainActivity is told all calls ended. Otherwise the notification is refreshed.
 */
package com.eltaria.dialer.phone.services

import android.app.KeyguardManager
import android.os.Build
import android.os.PowerManager
import android.telecom.Call
import android.util.Log
import ads.EmptyFragment
import com.eltaria.dialer.phone.activities.CallingActivity
import com.eltaria.dialer.phone.activities.MainActivity
import com.eltaria.dialer.phone.utils.App
import com.eltaria.dialer.phone.utils.AppPreferences
import com.eltaria.dialer.phone.utils.CallManager
import com.eltaria.dialer.phone.utils.CallNotifier
import com.eltaria.dialer.phone.utils.CallStateCallback
import com.eltaria.dialer.phone.utils.NON_DIGIT_REGEX
import com.eltaria.dialer.phone.utils.OUTGOING_CALL_STATES
import com.eltaria.dialer.phone.utils.getCallState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallService() : android.telecom.InCallService() {
    /**
     * One instance is shared by every added call so it can be unregistered in onCallRemoved. It
     * re-posts the call notification on every state change except disconnected.
     */
    private val callStateCallback = object : android.telecom.Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) {
            super.onStateChanged(call, state)
            if (state != 7) { // Disconnected
                CallNotifier.showNotification(callManager, false, 3)
            }
        }
    }
    val callManager by lazy {
        CallNotifier(this@CallService)
    }

    // region Call Listeners
    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)

        Log.d("Dialer", "Call Added")

        val currentCall = call

        CallManager.currentCall = currentCall
        CallManager.calls.add(currentCall)
        CallManager.refresh()

        // onCallRemoved is the listener call that also refreshes the caller text; a waiting call's
        // name and answer panel come from it, so it serves an added call too.
        CallManager.listeners.forEach {
            it.onCallRemoved(currentCall)
        }

        currentCall.registerCallback(CallStateCallback())
        CallManager.service = this

        currentCall.registerCallback(callStateCallback)

        var phoneNUmber = currentCall.details?.handle?.schemeSpecificPart

        val mKeyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager

        val iIsLockedHndD = mKeyguardManager.isDeviceLocked


        val numberWithoutSpecialChars = NON_DIGIT_REGEX


        val mPowerManager = getSystemService(POWER_SERVICE) as PowerManager

        // Only an awake screen can settle for a notification alone. That happens when the call is
        // not outgoing, the device is unlocked and the full-screen preference is off, and the
        // method then returns. Every other case, including a dark screen, falls through to the
        // calling screen.
        if (mPowerManager.isInteractive) {
            // Before Android Q there is no call direction, so the state from getCallState is
            // matched against OUTGOING_CALL_STATES instead.
            val shouldShowOnCallLockScreen: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                currentCall.details.callDirection == android.telecom.Call.Details.DIRECTION_OUTGOING
            else
                OUTGOING_CALL_STATES.contains(getCallState(currentCall))

            if (!shouldShowOnCallLockScreen && !iIsLockedHndD) {
                // Preferences are opened here if nothing has set them yet. A missing flag counts
                // as false, which keeps the notification-only path.
                if (AppPreferences.preferences == null)
                    AppPreferences.preferences = App.instance.getSharedPreferences("DialerAppSharedPreferences", MODE_PRIVATE)

                if (!AppPreferences.preferences!!.getBoolean("IsDisplayIncomingCallsOnFullScreen", false)) {
                    CallNotifier.showNotification(callManager, false, 3)
                    return
                }
            }
        }


        // If starting the activity throws, the exception is swallowed and the plain notification
        // is posted instead, so the call still gets one.
        try {
            CallNotifier.showNotification(callManager, true, 2)

            startActivity(CallingActivity.IntentFactory.newIntent(this@CallService))
        } catch (ignore: Exception) {
            CallNotifier.showNotification(callManager, false, 3)
        }
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)

        call.unregisterCallback(callStateCallback)
        // Checked before the call is removed and the list refreshed, so it reflects whether this
        // call was the current one while active.
        val wasPrimaryCall = call == CallManager.currentCall
        CallManager.calls.remove(call)
        CallManager.refresh()

        if (CallManager.getState() == EmptyFragment.instance) {
            CallManager.service = null
            callManager.notificationManager.cancel(1)
            try {
                val mainActivity = MainActivity.instance
                CoroutineScope(Dispatchers.Main).launch {
                    mainActivity?.onAllCallsEnded()
                }
            } catch (e: RuntimeException) {
                try {
                    e.printStackTrace()
                } catch (inner: UninitializedPropertyAccessException) {
                    inner.printStackTrace()
                }
            }
        } else {
            CallNotifier.showNotification(callManager, false, 3)

            // Only ending the current call reopens the calling screen; ending any other call just
            // refreshes the notification.
            if (wasPrimaryCall) {
                startActivity(CallingActivity.IntentFactory.newIntent(this@CallService))
            }
        }
    }
    // endregion

    override fun onDestroy() {
        // Notification 1 is cancelled before the service goes away.
        callManager.notificationManager.cancel(1)
        super.onDestroy()
    }

    companion object {
        const val defaultCode = 0
    }
}

/*
 * Builds the app's single call notification from CallManager's state and posts it under id 1. Each
 * post replaces the previous one, whether it was a live-call or a missed-call notification. show()
 * picks the form, then a channel and priority from the ringing state, and wires the tap and the
 * buttons to pending intents. Channels are created before each post. The static showNotification
 * is the Java-facing entry, with a bitmask of defaulted arguments.
 */
package com.eltaria.dialer.phone.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telecom.Call
import androidx.core.app.NotificationCompat
import com.eltaria.dialer.phone.R
import com.eltaria.dialer.phone.activities.CallingActivity
import com.eltaria.dialer.phone.activities.MainActivity
import com.eltaria.dialer.phone.receivers.CallActionReceiver

/**
 * Posts notification 1: the call notification (answer / decline while ringing, hang up otherwise)
 * and the missed-call notification (call back / dismiss). The actions are broadcasts to
 * CallActionReceiver.
 */
class CallNotifier(private val context: Context) {
    /**
     * Every post and cancel uses id 1, so there is never more than one notification from this
     * class.
     */
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Without missedCall: the notification for CallManager's call, heads-up with a full-screen
     * intent while it rings unless forceLowPriority (the call screen is being started anyway).
     * With missedCall: the missed-call notification for number, kept as MissedCallNumber for the
     * call-back action.
     */
    fun show(forceLowPriority: Boolean = false, missedCall: Boolean = false, number: String? = null) {
        if (missedCall) {
            showMissedCall(number)
            return
        }
        // Prefers the call on screen, then the newest call; with neither, the notification is
        // removed.
        val call = CallManager.call ?: CallManager.currentCall
        if (call == null) {
            notificationManager.cancel(1)
            return
        }
        val state = getCallState(call)
        // The handle is a tel: URI that may be percent-encoded. Decoding first and then stripping
        // the scheme turns tel:%2B5550100 into +5550100. A missing handle gives an empty string.
        val callNumber = Uri.decode(call.details?.handle?.toString() ?: "").removePrefix("tel:")
        // The title is the contact name, else the raw number, else Unknown. An empty name from the
        // lookup counts as no name.
        val title = (if (callNumber.isEmpty()) null else context.lookupContactName(callNumber))
            ?.takeIf { it.isNotEmpty() } ?: callNumber.ifEmpty { "Unknown" }
        val text = when (state) {
            Call.STATE_RINGING -> "Incoming call"
            Call.STATE_DIALING, Call.STATE_CONNECTING, Call.STATE_SELECT_PHONE_ACCOUNT -> "Calling…"
            Call.STATE_HOLDING -> "On hold"
            Call.STATE_DISCONNECTED, Call.STATE_DISCONNECTING -> "Call ended"
            else -> "Ongoing call"
        }
        // Only a ringing call can be high priority. A ringing call with forceLowPriority true goes
        // on the ongoing channel at low importance, with no full-screen intent.
        val ringing = state == Call.STATE_RINGING
        val highPriority = ringing && !forceLowPriority
        val channelId = if (highPriority) CHANNEL_INCOMING else CHANNEL_ONGOING
        // Creating a channel that already exists does not change its importance. The importance
        // given here therefore only takes effect the first time each id is created.
        createChannel(channelId, if (highPriority) "Incoming calls" else "Ongoing calls",
            if (highPriority) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW)

        // Request code 0 with FLAG_UPDATE_CURRENT means every post reuses and refreshes the same
        // pending intent.
        val openScreen = PendingIntent.getActivity(context, 0,
            CallingActivity.IntentFactory.newIntent(context), FLAGS)
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_call_notify)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(openScreen)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setOnlyAlertOnce(!highPriority)
            .setPriority(if (highPriority) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_LOW)
        if (highPriority) builder.setFullScreenIntent(openScreen, true)
        // Decline and Hang up both send ACTION_DECLINE with request code 1, so the receiver gets
        // the same broadcast either way. Separate request codes keep each action's pending intent
        // apart.
        if (ringing) {
            builder.addAction(0, "Decline", actionIntent(ACTION_DECLINE, 1))
            builder.addAction(0, "Answer", actionIntent(ACTION_ACCEPT, 2))
        } else {
            builder.addAction(0, "Hang up", actionIntent(ACTION_DECLINE, 1))
        }
        notificationManager.notify(1, builder.build())
    }

    private fun showMissedCall(number: String?) {
        // The call-back action reads this; a missed call without a number clears it.
        context.getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("MissedCallNumber", number?.takeIf { it.isNotEmpty() }).apply()
        val name = if (number.isNullOrEmpty()) null else context.lookupContactName(number)
        createChannel(CHANNEL_MISSED, "Missed calls", NotificationManager.IMPORTANCE_DEFAULT)
        // Request code 3 keeps this pending intent apart from the call screen's, which also
        // targets an activity.
        val openHistory = PendingIntent.getActivity(context, 3,
            Intent(context, MainActivity::class.java).putExtra("isHistory", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), FLAGS)
        val builder = NotificationCompat.Builder(context, CHANNEL_MISSED)
            .setSmallIcon(R.drawable.ic_call_notify)
            .setContentTitle("Missed call")
            .setContentText(if (name.isNullOrEmpty()) (number?.ifEmpty { null } ?: "Unknown") else "$name ($number)")
            .setContentIntent(openHistory)
            .setCategory(NotificationCompat.CATEGORY_MISSED_CALL)
            .setAutoCancel(true)
            .addAction(0, "Call back", actionIntent(ACTION_CALLBACK, 4))
            .addAction(0, "Dismiss", actionIntent(ACTION_CANCEL, 5))
        notificationManager.notify(1, builder.build())
    }

    /**
     * The broadcast is explicit to CallActionReceiver and carries only the action string, no call
     * details.
     */
    private fun actionIntent(action: String, requestCode: Int): PendingIntent =
        PendingIntent.getBroadcast(context, requestCode,
            Intent(context, CallActionReceiver::class.java).setAction(action), FLAGS)

    /**
     * Below API 26 there are no channels, and the builder's channel id is ignored.
     */
    private fun createChannel(id: String, name: String, importance: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(id, name, importance))
        }
    }

    companion object {
        /**
         * show() as CallService calls it: defaults is the mask of the arguments left at their
         * default (1 = forceLowPriority, 2 = missedCall), so (n, true, 2) is n.show(true) and
         * (n, false, 3) is n.show().
         */
        @JvmStatic
        fun showNotification(notifier: CallNotifier, forceLowPriority: Boolean, defaults: Int) =
            notifier.show(if ((defaults and 1) != 0) false else forceLowPriority)

        const val ACTION_DECLINE = "com.eltaria.dialer.phone.action.decline_call"
        const val ACTION_ACCEPT = "com.eltaria.dialer.phone.action.accept_call"
        const val ACTION_CANCEL = "com.eltaria.dialer.phone.action.cancel"
        const val ACTION_CALLBACK = "com.eltaria.dialer.phone.action.callback"
        private const val CHANNEL_INCOMING = "incoming_calls"
        private const val CHANNEL_ONGOING = "ongoing_calls"
        private const val CHANNEL_MISSED = "missed_calls"
        /**
         * On API 31 and up a pending intent must state its mutability. FLAG_UPDATE_CURRENT
         * refreshes an existing intent that has the same request code.
         */
        private const val FLAGS = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    }
}

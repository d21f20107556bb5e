package com.eltaria.dialer.phone.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import com.eltaria.dialer.phone.R
import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity
import com.google.android.gms.internal.ads.mb1
import com.google.firebase.messaging.FirebaseMessagingService
import f0.p_2
import z9.s

/**
 * Turns incoming push messages into a notification that opens CheckDefaultDialerActivity.
 */
class MyFirebaseMessagingService() : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: s) {
        var notification = remoteMessage.q
        val data = remoteMessage.p
        // When the message has no notification part but the data passes the check, one is built
        // from the data and stored back. Otherwise nothing is shown.
        if (notification == null && mb1.r(data)) {
            notification = s.a_2(mb1(data))
            remoteMessage.q = notification
        }
        if (remoteMessage.q != null) {
            if (remoteMessage.q == null && mb1.r(data)) {
                remoteMessage.q = s.a_2(mb1(data))
            }
            val notification2 = remoteMessage.q!!
            sendNotification(notification2)
        }
    }

    /**
     * The token is only logged, never stored or sent.
     */
    override fun onNewToken(token: String) {
        Log.d("token", "New token received")
    }

    private fun sendNotification(messageBody: s.a_2) {
        val intent = Intent(this, CheckDefaultDialerActivity::class.java)
        intent.putExtra("request", true)
        intent.addFlags(32768)
        intent.addFlags(67108864)
        intent.addFlags(268435456)
        // The fixed request code and notification id 1 make each new message replace the previous
        // one instead of stacking.
        val pendingIntent = PendingIntent.getActivity(this, 19 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(2)
        val notificationBuilder = p_2(this, "Phone Dialer")
        notificationBuilder.w.icon = R.drawable.ic_call_notify
        notificationBuilder.e = p_2.b("Phone Dialer")
        notificationBuilder.f = p_2.b(messageBody.a)
        notificationBuilder.c(16, true)
        notificationBuilder.e(defaultSoundUri)
        notificationBuilder.g = pendingIntent
        val notificationManager = getSystemService("notification") as NotificationManager
        // Channels exist only from O on, and re-creating an existing channel has no effect. Its id
        // must match the one passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel("Phone Dialer", "Phone Dialer Notification", 3))
        }
        notificationManager.notify(1, /* ID of notification */ notificationBuilder.a())
    }
}

/*
 * Turns incoming push messages into a local notification. Only the notification part is used,
 * posted under a fixed title with a tap action that opens CheckDefaultDialerActivity in a fresh
 * task. New tokens are only logged.
 */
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
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService() : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // getNotification() builds the notification part from the data payload when that payload
        // is a notification message (and keeps it). Otherwise nothing is shown.
        val notification = remoteMessage.notification
        if (notification != null) {
            sendNotification(notification)
        }
    }

    override fun onNewToken(token: String) {
        Log.d("token", "New token received")
    }

    private fun sendNotification(messageBody: RemoteMessage.Notification) {
        val intent = Intent(this, CheckDefaultDialerActivity::class.java)
        intent.putExtra("request", true)
        // CLEAR_TASK together with NEW_TASK wipes any existing task, so the activity opens alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on. The same request code
        // and intent let later messages reuse this PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this, 19 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This channel id must match the channel created below, or Android O and later will not
        // show the notification.
        val notificationBuilder = NotificationCompat.Builder(this, "Phone Dialer")
        notificationBuilder.setSmallIcon(R.drawable.ic_call_notify)
        notificationBuilder.setContentTitle("Phone Dialer")
        notificationBuilder.setContentText(messageBody.body)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(pendingIntent)
        val notificationManager = getSystemService("notification") as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel("Phone Dialer", "Phone Dialer Notification", 3))
        }
        // The fixed id 1 makes each new message replace the previous notification instead of
        // stacking.
        notificationManager.notify(1, /* ID of notification */ notificationBuilder.build())
    }
}

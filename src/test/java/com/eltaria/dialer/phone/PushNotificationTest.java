/*
 * Feeds MyFirebaseMessagingService two RemoteMessages built from the same Bundle and checks what
 * NotificationManager holds after each one. The first message lacks the gcm.n.e flag and must post
 * nothing. After the flag is added, the second posts notification id 1 on a channel named by the
 * title, with the body as its text. Sending its content intent must start
 * CheckDefaultDialerActivity with the request extra set to true.
 */
package com.eltaria.dialer.phone;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity;
import com.eltaria.dialer.phone.services.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D23: an FCM message becomes a "Phone Dialer" notification whose tap opens CheckDefaultDialerActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void messagePostsNotificationThatOpensDefaultDialerCheck() throws PendingIntent.CanceledException {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Bundle data = new Bundle();
        data.putString("gcm.n.title", "Phone Dialer");
        data.putString("gcm.n.body", "Set us as your dialer");
        // Data without the notification marker is not a notification message: nothing is shown.
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf(manager).size());

        // The flag is added to the same bundle, so title and body stay equal and the flag is the
        // only difference between the two messages.
        data.putString("gcm.n.e", "1");
        service.onMessageReceived(new RemoteMessage(data));
        // The notification is expected under id 1.
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("Phone Dialer", shown.getChannelId());
        assertEquals("Set us as your dialer", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // send() fires the PendingIntent, so the activity it started can be read from the
        // application shadow.
        shown.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckDefaultDialerActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("request", false));
    }
}

/*
 * Robolectric tests of the app's two Firebase services. Messages go straight into
 * MyFirebaseMessagingService.onMessageReceived, and the results are read back from the shadow
 * notification manager. A token refresh on MyFirebaseInstanceIDService is checked against the stub
 * FirebaseMessaging topic set. Each receive builds a fresh service, so only the notification
 * manager and the FirebaseMessaging singleton carry state between calls.
 */
package com.config.android.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {

    /**
     * Everything the services post lands here, and the tests read it back from this shadow.
     */
    private final ShadowNotificationManager notifications =
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));

    /**
     * A null notification stands for a data-only message; the data map is always empty.
     */
    private void receive(RemoteMessage.Notification notification) {
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", Collections.emptyMap(), notification));
    }

    @Test
    public void laterBodyShowsAsTheOneNotificationThatOpensTheGame() {
        receive(new RemoteMessage.Notification("first"));
        // The test expects one notification after two posts, so the second must replace the first
        // rather than add a new one.
        receive(new RemoteMessage.Notification("second"));

        assertEquals(1, notifications.size());
        Notification shown = notifications.getNotification(0);
        assertEquals("Game", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("second", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification must launch the game activity, checked by class name.
        assertEquals("org.cocos2dx.cpp.AppActivity",
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void emptyBodyAndDataOnlyMessageShowNothing() {
        receive(new RemoteMessage.Notification(""));
        // Neither an empty body nor a missing notification may post anything.
        receive(null);

        assertEquals(0, notifications.size());
    }

    @Test
    public void tokenRefreshLeavesThePkslotsTopic() {
        // The stub exposes topics as a public set, so the test seeds subscriptions directly.
        FirebaseMessaging.getInstance().topics.addAll(Arrays.asList("pkslots", "news"));

        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();

        // Only pkslots is dropped; other subscriptions survive the refresh.
        assertEquals(Collections.singleton("news"), FirebaseMessaging.getInstance().topics);
    }
}

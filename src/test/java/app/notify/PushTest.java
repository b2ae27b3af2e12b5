/*
 * Robolectric tests of push handling. The messaging service receives messages directly, and token
 * sync runs against a local PushServer reached through the HTTP proxy properties. Sync state is
 * read from the default shared preferences under TOKEN_SYNC_KEY and TOKEN_KEY. The After hook
 * stops the server and clears the proxy, so one test's server never receives another test's
 * traffic.
 */
package app.notify;

import static app.AppTestSupport.app;
import static app.AppTestSupport.idleUntil;
import static app.AppTestSupport.proxyTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.zalmezo.canoefrance.fcm.MyFcmListenerService;
import fr.zalmezo.canoefrance.ui.main.MainActivity;
import server.PushServer;

/**
 * Push messages, and the subscription of this device to them.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private PushServer server;

    private void pushServer() throws Exception {
        // The proxy takes the port the server reports through getPort, not the 0 given to its
        // constructor.
        server = new PushServer(0);
        proxyTo(server.getPort());
    }

    @After
    public void noProxy() {
        if (server != null) {
            server.stop();
        }
        proxyTo(0);
    }

    private static String token() {
        String[] token = new String[1];
        // The token arrives through a success listener, so a one-slot array carries it out of the
        // lambda, and idleUntil waits until the slot is filled.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(t -> token[0] = t);
        idleUntil(() -> token[0] != null);
        return token[0];
    }

    @Test
    public void messageWithANotificationIsShownAndOpensTheMainScreen() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        Bundle data = new Bundle();
        data.putString("from", "promo");
        service.onMessageReceived(new RemoteMessage(data));
        // A message with only a sender and no notification fields must post nothing.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        data.putString("gcm.n.title", "Nouveau parcours");
        data.putString("gcm.n.body", "La Loire vous attend");
        service.onMessageReceived(new RemoteMessage(data));
        // The notification is looked up under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Nouveau parcours", shadowOf(notification).getContentTitle().toString());
        assertEquals("La Loire vous attend", shadowOf(notification).getContentText().toString());
        // Tapping the notification must open MainActivity, which is checked through the intent
        // saved in its PendingIntent.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void subscriptionFollowsTheNotificationsSetting() throws Exception {
        pushServer();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app());
        // The main screen syncs at its start.
        Robolectric.buildActivity(MainActivity.class).setup();
        String token = token();
        // Waits for the sync flag, then checks the stored token, the server's token list and the
        // promo topic subscription.
        idleUntil(() -> preferences.getBoolean("TOKEN_SYNC_KEY", false));
        assertEquals(token, preferences.getString("TOKEN_KEY", null));
        assertTrue(server.getTokens().contains(token));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("promo"));

        preferences.edit().putBoolean("settings_notifications", false).commit();
        NotificationSubscriber.syncSubscription(app());
        // Turning notifications off stores an empty token rather than removing the key, and still
        // marks the sync as done.
        idleUntil(() -> "".equals(preferences.getString("TOKEN_KEY", null)));
        assertTrue(preferences.getBoolean("TOKEN_SYNC_KEY", false));
        assertFalse(server.getTokens().contains(token));
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("promo"));
    }

    @Test
    public void failedSyncStaysUnsynced() throws Exception {
        pushServer();
        // The server is stopped at once, so the proxy points at a port where nothing listens and
        // the token upload fails.
        server.stop();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app());
        // Starting from synced lets the test see the flag drop when the new token arrives.
        preferences.edit().putBoolean("TOKEN_SYNC_KEY", true).commit();
        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("new");
        idleUntil(() -> !preferences.getBoolean("TOKEN_SYNC_KEY", true));
        // Waits past the first failure and idles again, so a late write that re-marks the sync or
        // stores a token would be caught.
        Thread.sleep(500);
        idleUntil(() -> true);
        assertFalse(preferences.getBoolean("TOKEN_SYNC_KEY", true));
        assertNull(preferences.getString("TOKEN_KEY", null));
    }
}

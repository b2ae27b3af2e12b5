/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. When a message carries
 * a notification payload, onMessageReceived hands it to showNotification, which builds a
 * notification that opens MainActivity and posts it on an app-defined channel. A new token
 * triggers NotificationSubscriber.syncSubscription so the subscription follows the new token.
 * Messages with no notification payload are only logged.
 */
package fr.zalmezo.canoefrance.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fr.zalmezo.canoefrance.R;
import fr.zalmezo.canoefrance.ui.main.MainActivity;

import app.notify.NotificationSubscriber;

public class MyFcmListenerService extends FirebaseMessagingService {

          /**
           * Builds and posts a notification from the title and body. The channel is created on
           * Android 8.0 and later, where a channel must exist before posting on it.
           */
          private void showNotification(RemoteMessage.Notification data) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP means a tap returns to an existing MainActivity and finishes the
            // activities above it, rather than stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 and FLAG_ONE_SHOT mean the pending intent can be used only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            String title = data.getTitle();
            String body = data.getBody();
            // The same id is given to both the builder and the channel, so the notification lands
            // on the channel created below.
            String channelId = getString(R.string.channel_notification_id);

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent);

            // getSystemService may return null, so each use below is guarded.
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Creating a channel with an id that already exists does nothing, so running this on
            // every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.channel_notification_name),
                      NotificationManager.IMPORTANCE_DEFAULT);
              if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
              }
            }

            if (notificationManager != null) {
              // The fixed id 0 makes each new notification replace the previous one instead of
              // adding another.
              notificationManager.notify(0, builder.build());
            }
          }

          @Override
          public void onMessageReceived(RemoteMessage remoteMessage) {
            timber.log.Timber.d("From: %s", remoteMessage.getFrom());

            // Data-only messages have no notification, so they produce no visible output.
            if (remoteMessage.getNotification() != null) {
              timber.log.Timber.d("Notification body: %s", remoteMessage.getNotification().getBody());
              showNotification(remoteMessage.getNotification());
            }
          }

          @Override
          public void onNewToken(String token) {
            timber.log.Timber.d("Refreshed token: %s", token);
            // Runs whenever the token changes, so subscriptions track the current token.
            NotificationSubscriber.syncSubscription(this);
    }

}

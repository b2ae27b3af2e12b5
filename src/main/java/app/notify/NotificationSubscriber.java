/*
 * Keeps push registration in line with the "settings_notifications" preference, which counts as
 * true when unset. The Firebase token is fetched asynchronously, compared with the last token and
 * a sync flag kept in the same default shared preferences, and then registered or unregistered
 * with a server through an enqueued OkHttp GET. The "promo" topic subscription is updated
 * alongside. The "TOKEN_KEY" and "TOKEN_SYNC_KEY" entries are the state shared between the HTTP
 * callbacks and later sync runs.
 */
package app.notify;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NotificationSubscriber {
  public static void syncSubscription(Context context) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    boolean wantNotifications = preferences.getBoolean("settings_notifications", true);
    timber.log.Timber.d("Want notifications: %s", Boolean.toString(wantNotifications));

    // fetchToken returns at once and the topic call does not wait for the token, so the two
    // updates finish in no fixed order.
    TokenSync.fetchToken(preferences, wantNotifications);
    PromoTopic.updateTopicSubscription(wantNotifications);
  }

  private static class TokenSync {
    private enum SyncAction {
      REGISTER("register"),
      UNREGISTER("unregister");

      private final String action;

      SyncAction(String action) {
        this.action = action;
      }
    }

    private static void syncToken(SharedPreferences preferences, boolean wantNotifications, String currentToken) {
      final String lastToken = preferences.getString("TOKEN_KEY", "");
      final boolean tokenSynchronized = preferences.getBoolean("TOKEN_SYNC_KEY", false);

      // With notifications wanted, a stored "abc" and the flag true, a current token "abc" does
      // nothing but "xyz" registers "xyz". With notifications unwanted and the flag true,
      // UNREGISTER is sent only while a token is still stored, and it uses the stored token rather
      // than the current one.
      if (wantNotifications && (!tokenSynchronized || !currentToken.equals(lastToken))) {
        sendTokenToServer(SyncAction.REGISTER, currentToken, preferences);
      } else if (!wantNotifications && (!tokenSynchronized || !lastToken.equals(""))) {
        sendTokenToServer(SyncAction.UNREGISTER, lastToken, preferences);
      } else {
        timber.log.Timber.d("Notification is already synced with the server, nothing to do. Token is %s", currentToken);
      }
    }

    private static void sendTokenToServer(SyncAction action, String token, SharedPreferences preferences) {
      // Clearing the flag first means a request that fails or never completes leaves the next sync
      // run retrying.
      preferences.edit().putBoolean("TOKEN_SYNC_KEY", false).apply();

      OkHttpClient okHttpClient = new OkHttpClient();
      Request request = new Request.Builder()
            .url("http://push.example/notifications.php?action="
                  + action.action + "&token=" + token)
            .get()
            .build();
      okHttpClient.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          timber.log.Timber.e(e, "Error synchronizing token with server");
          preferences.edit().putBoolean("TOKEN_SYNC_KEY", false).apply();
        }

        @Override
        public void onResponse(Call call, final Response response) throws IOException {
          SharedPreferences.Editor editor = preferences.edit();

          if (response.isSuccessful()) {
            //noinspection ConstantConditions
            timber.log.Timber.d("response : %s", response.body().string());
            switch (action) {
              case REGISTER:
                timber.log.Timber.d("Token sent to server : %s", token);
                // The stored token is what later runs compare against; storing "" after
                // unregistering makes the unwanted branch idle once the flag is set.
                editor.putString("TOKEN_KEY", token);
                break;
              case UNREGISTER:
                timber.log.Timber.d("Token removed from server : %s", token);
                editor.putString("TOKEN_KEY", "");
                break;
            }
            editor.putBoolean("TOKEN_SYNC_KEY", true);
          } else {
            timber.log.Timber.e("Error synchronizing token with server (server did not answer 200)");
            editor.putBoolean("TOKEN_SYNC_KEY", false);
          }

          editor.apply();
        }
      });
    }



    private static void fetchToken(final SharedPreferences preferences, final boolean wantNotifications) {
      // A token failure only logs, leaving stored state untouched for the next call.
      FirebaseMessaging.getInstance().getToken().addOnSuccessListener(
            cameToken -> syncToken(preferences, wantNotifications, cameToken)
      ).addOnFailureListener(TokenSync::onTokenError);
    }

    private static void onTokenError(Exception e) {
      timber.log.Timber.w(e, "Failure to retrieve the token, it probably hasn't been generated yet");
    }
  }

  private static class PromoTopic {
    /**
     * Runs on every sync, whatever the current subscription state is.
     */
    private static void updateTopicSubscription(boolean wantNotifications) {
      if (wantNotifications) {
        FirebaseMessaging.getInstance().subscribeToTopic("promo");
        timber.log.Timber.d("Subscribing to topic");
      } else {
        timber.log.Timber.d("Unsubscribing from topic");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("promo");
      }
    }
  }
}

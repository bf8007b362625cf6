// Stand-in for OneSignal push: no push service here; a user id and registration id are made once
// per install (random), kept in the app's preferences and handed out on the main thread.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import java.util.UUID;

public class OneSignal {
    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public void init() {
            app = context;
            if (waiting != null) idsAvailable(waiting);
            waiting = null;
        }
    }

    private static Context app;
    private static IdsAvailableHandler waiting;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    // Before init() the handler waits for it.
    public static void idsAvailable(IdsAvailableHandler handler) {
        if (app == null) {
            waiting = handler;
            return;
        }
        SharedPreferences p = app.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
        if (!p.contains("user_id")) {
            p.edit().putString("user_id", UUID.randomUUID().toString())
                    .putString("registration_id", UUID.randomUUID().toString()).commit();
        }
        String user = p.getString("user_id", null), reg = p.getString("registration_id", null);
        new Handler(Looper.getMainLooper()).post(() -> handler.idsAvailable(user, reg));
    }
}

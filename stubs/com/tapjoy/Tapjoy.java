// Stand-in for the Tapjoy SDK: connects to no server, any non-empty key connects.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
    static Activity s_started = null;

    /**
     * Calls back inside connect; the real SDK contacts a server and answers later.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        if (sdkKey != null && !sdkKey.isEmpty()) {
            listener.onConnectSuccess();
        } else {
            listener.onConnectFailure();
        }
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    public static void onActivityStart(Activity activity) {
        s_started = activity;
    }

    public static void onActivityStop(Activity activity) {
        if (s_started == activity) s_started = null;
    }
}

// Stand-in for the Unity Ads SDK: plays no video, a show finishes at once as completed.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }
    public enum UnityAdsError { INVALID_ARGUMENT }

    private static final String PLACEMENT = "video";
    private static IUnityAdsListener s_listener = null;
    private static boolean s_ready = false;

    /**
     * Readiness is reported inside this call; the real SDK loads ads and calls onUnityAdsReady
     * later.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        s_listener = listener;
        s_ready = gameId != null && !gameId.isEmpty();
        if (s_ready) {
            listener.onUnityAdsReady(PLACEMENT);
        } else {
            listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "no game id");
        }
    }

    public static boolean isReady() {
        return s_ready;
    }

    public static void show(Activity activity) {
        if (!s_ready) return;
        s_listener.onUnityAdsStart(PLACEMENT);
        s_listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}

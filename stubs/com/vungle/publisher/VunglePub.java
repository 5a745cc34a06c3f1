// Stand-in for the Vungle SDK: loads from no server, a loaded placement plays to the end while resumed.
package com.vungle.publisher;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class VunglePub {
    private static final VunglePub s_instance = new VunglePub();

    private final AdConfig m_globalAdConfig = new AdConfig();
    private final Set<String> m_placements = new HashSet<>();
    private final Set<String> m_loaded = new HashSet<>();
    private VungleAdEventListener[] m_listeners = {};
    private boolean m_resumed = true;

    public static VunglePub getInstance() {
        return s_instance;
    }

    /**
     * Calls back inside init; the real SDK initializes in the background and answers later.
     */
    public void init(Context context, String appId, String[] placements, VungleInitListener listener) {
        m_placements.clear();
        m_loaded.clear();
        if (appId == null || appId.isEmpty()) {
            listener.onFailure(new IllegalArgumentException("no app id"));
            return;
        }
        m_placements.addAll(Arrays.asList(placements));
        listener.onSuccess();
    }

    public AdConfig getGlobalAdConfig() {
        return m_globalAdConfig;
    }

    public void clearAndSetEventListeners(VungleAdEventListener... listeners) {
        m_listeners = listeners;
    }

    /**
     * Marks the ad playable and reports it at once, whereas the real SDK downloads it first.
     */
    public void loadAd(String placement) {
        if (!m_placements.contains(placement) || !m_loaded.add(placement)) return;
        for (VungleAdEventListener listener : m_listeners) listener.onAdAvailabilityUpdate(placement, true);
    }

    public boolean isAdPlayable(String placement) {
        return m_loaded.contains(placement);
    }

    public void playAd(String placement, AdConfig config) {
        boolean play = m_resumed && m_loaded.remove(placement);
        for (VungleAdEventListener listener : m_listeners) {
            if (play) {
                listener.onAdStart(placement);
                listener.onAdEnd(placement, true, false);
            } else {
                listener.onUnableToPlayAd(placement, m_resumed ? "not loaded" : "paused");
            }
        }
    }

    public void onResume() {
        m_resumed = true;
    }

    public void onPause() {
        m_resumed = false;
    }
}

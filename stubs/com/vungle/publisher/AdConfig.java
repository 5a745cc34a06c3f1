// Stand-in for the Vungle SDK: the settings that playAd takes.
package com.vungle.publisher;

public class AdConfig {
    private boolean m_soundEnabled = false;

    public void setSoundEnabled(boolean enabled) {
        m_soundEnabled = enabled;
    }
}

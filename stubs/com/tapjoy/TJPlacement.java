// Stand-in for the Tapjoy SDK: content is there once requested, and a show plays it to the end.
package com.tapjoy;

public class TJPlacement {
    private final TJPlacementListener m_listener;
    private TJPlacementVideoListener m_videoListener = null;
    private boolean m_content = false;

    TJPlacement(TJPlacementListener listener) {
        m_listener = listener;
    }

    /**
     * Content arrives and both callbacks fire inside this call; the real SDK fetches from a server
     * and calls back later.
     */
    public void requestContent() {
        m_content = true;
        m_listener.onRequestSuccess(this);
        m_listener.onContentReady(this);
    }

    public boolean isContentAvailable() {
        return m_content;
    }

    public boolean isContentReady() {
        return m_content;
    }

    public void setVideoListener(TJPlacementVideoListener listener) {
        m_videoListener = listener;
    }

    public void showContent() {
        if (Tapjoy.s_started == null || !m_content) {
            if (m_videoListener != null) m_videoListener.onVideoError(this, "no started activity or no content");
            return;
        }
        m_listener.onContentShow(this);
        if (m_videoListener != null) {
            m_videoListener.onVideoStart(this);
            m_videoListener.onVideoComplete(this);
        }
        m_content = false;
        m_listener.onContentDismiss(this);
    }
}

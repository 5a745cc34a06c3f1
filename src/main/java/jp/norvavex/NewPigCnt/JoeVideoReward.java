/*
 * Picks one of several rewarded-video ad networks and funnels each network's outcome into a single
 * JoeVideoRewardListener. The caller builds the object with an activity and listener, then calls
 * setUnityId, setTapjoyId and setVungleId; the Tapjoy placement and the Vungle ad config are only
 * filled in later, from asynchronous success callbacks. isVideoLoaded and showVideoReward both
 * walk the network codes returned by the native setPriorityArray, and showVideoReward plays the
 * first network that is ready. The SDK callbacks set the shared m_isVideoRewardComplete flag and
 * call the listener. The host activity forwards its lifecycle through onStart, onStop, resume and
 * pause.
 */
package jp.norvavex.NewPigCnt;

import android.app.Activity;
import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

import java.util.Hashtable;

/**
 * One instance is registered as the listener with Unity Ads, Tapjoy and Vungle, so every SDK event
 * lands in the callback methods below.
 */
public class JoeVideoReward implements IUnityAdsListener, VungleAdEventListener, TJPlacementListener, TJPlacementVideoListener {
    private String class_name = null;
    /**
     * Gives the anonymous connect and init listeners a reference to this instance, so they can
     * register it with Tapjoy and Vungle.
     */
    private JoeVideoReward m_self = null;
    private Activity m_activity = null;

    /**
     * Rebuilt from scratch on each isVideoLoaded call.
     */
    private boolean m_isVideoLoaded = false;
    /**
     * Cleared at the start of each showVideoReward. It is set by a Unity finish that was not
     * skipped, by Tapjoy onVideoComplete, or by Vungle onAdEnd.
     */
    private boolean m_isVideoRewardComplete = false;

    // Unity関連
    private String m_unity_id = null;

    // Tapjoy
    private TJPlacement m_tapjoy = null;

    //　adcolony
    private String m_adcolony_appId = null;
    private String m_adcolony_zoneId = null;

    // Vungle
    private final VunglePub m_vungle = VunglePub.getInstance();
    /**
     * The same placement string goes to init, loadAd, isAdPlayable and playAd, so every Vungle
     * call refers to this one placement.
     */
    private String m_vungle_placement = "DEFAULT03771";
    /**
     * Stays null until Vungle init succeeds; playAd receives whatever value it holds.
     */
    private AdConfig m_vungle_globalAdConfig = null;

    //--------------------------------------------------------
    // コストラクタ
    //--------------------------------------------------------
    public JoeVideoReward(final Activity act, final JoeVideoRewardListener listener) {
        m_activity = act;
        // The listener may be null; every callback that uses it checks for null first.
        mListener = listener;
        m_self = this;
        class_name = "JoeVideoReward";
    }
    public void setUnityId (String id) {
        m_unity_id = id;
        // Registers this instance as the Unity listener, which routes onUnityAdsFinish and the
        // other Unity callbacks to this class.
        UnityAds.initialize(m_activity, m_unity_id, this);
    }

    public void setTapjoyId(String tapjoy_id) {
        Log.d(class_name, "Tapjoy setTapjoyId");
        Hashtable<String, Object> connectFlags = new Hashtable<>();

        // Connecting is asynchronous. Until onConnectSuccess runs, m_tapjoy is null and the show
        // and loaded checks skip Tapjoy (code 5).
        Tapjoy.connect(m_activity, tapjoy_id, connectFlags, new TJConnectListener() {
            // This is called when the connect call succeeds.
            @Override
            public void onConnectSuccess() {
                Log.d(class_name, "Tapjoy onConnectSuccess");
                // Fetches the "reward_video" placement with this instance as its placement
                // listener, so onContentDismiss and the other Tapjoy content callbacks arrive
                // here.
                m_tapjoy = Tapjoy.getPlacement("reward_video", m_self);
                if (m_tapjoy != null) {
                    Log.d(class_name, "Tapjoy requestContent");
                    // Content loads in the background, so isContentReady stays false until the
                    // request finishes.
                    m_tapjoy.requestContent();
                    m_tapjoy .setVideoListener(m_self);
                }
            }

            @Override
            public void onConnectFailure() {
                // With m_tapjoy left null, both priority loops treat Tapjoy as not ready.
                m_tapjoy = null;
            }
        });
    }

    public void setVungleId(String vungle_id) {
        m_vungle.init(m_activity, vungle_id, new String[] {m_vungle_placement}, new VungleInitListener() {
            @Override
            public void onSuccess() {
                // The global config can only be fetched after init succeeds; this sound setting
                // applies to every playAd call.
                m_vungle_globalAdConfig = m_vungle.getGlobalAdConfig();
                m_vungle_globalAdConfig.setSoundEnabled(true);
                // Replaces any earlier Vungle listeners with this instance.
                m_vungle.clearAndSetEventListeners(m_self);
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    // 動画Loadedフラグ
    public boolean isVideoLoaded() {
        // Cleared first so the result reflects only this call's checks.
        m_isVideoLoaded = false;
        //　設定用コードのみのメソッド　native宣言
        // 1:unity 2:adcolony 3:vungle 4:dmm(disable!!) 5:tapjoy
        int priority_array[] = setPriorityArray();
        int adno = 0;
        // The loop has no break, so it returns true if any listed network is ready. For example,
        // with {1,3,5} and only Tapjoy ready it returns true, but it still calls Vungle loadAd
        // along the way.
        for( int i = 0; i < priority_array.length; i++) {
            adno = priority_array[i];
            if (adno == 1) {
                if (UnityAds.isReady()) {
                    m_isVideoLoaded = true;
                }
            } else if (adno == 2) {
            } else if (adno == 3) {
                // Because loadAd runs here, polling this method is also what asks Vungle to fetch
                // an ad.
                m_vungle.loadAd(m_vungle_placement);
                if (m_vungle.isAdPlayable(m_vungle_placement)) {
                    Log.d(class_name, "Vungle true");
                    m_isVideoLoaded = true;
                }
            } else if (adno == 4) {

            } else if (adno == 5) {
                if (m_tapjoy != null && m_tapjoy.isContentAvailable() && m_tapjoy.isContentReady()) {
                    m_isVideoLoaded = true;
                }
            }
        };
        return m_isVideoLoaded;
    }

    public boolean isVideoRewardCompleted() {
        return m_isVideoRewardComplete;
    }

    //--------------------------------------------------------
    // 動画再生
    //--------------------------------------------------------
    public void showVideoReward() {
        // Reset so that isVideoRewardCompleted reports only on this showing.
        m_isVideoRewardComplete = false;
        boolean isPlay = false;
        //　設定用コードのみのメソッド　native宣言
        // 1:unity 2:adcolony 3:vungle 4:dmm(disable!!) 5:tapjoy
        int priority_array[] = setPriorityArray();
        int adno = 0;
        // The first ready network in array order wins, and break stops the search. For example,
        // with {3,1,5}, if Vungle is not playable and Unity is ready, Unity plays and Tapjoy is
        // never checked.
        for( int i = 0; i < priority_array.length; i++) {
            adno = priority_array[i];
            if (adno == 1) {
                if (UnityAds.isReady()) {
                    Log.d(class_name, "UnityAd start");
                    UnityAds.show(m_activity);
                    isPlay = true;
                    break;
                } else {
                    Log.d(class_name, "UnityAd NG");
                }
            } else if (adno == 2) {
           } else if (adno == 3) {
                // Unlike isVideoLoaded, this branch only checks readiness and does not request a
                // Vungle load.
                if (m_vungle.isAdPlayable(m_vungle_placement)) {
                    Log.d(class_name, "Vungle start");
                    m_vungle.playAd(m_vungle_placement, m_vungle_globalAdConfig);
                    isPlay = true;
                    break;
                }
            } else if (adno == 4) {

            } else if (adno == 5) {
                if (m_tapjoy != null && m_tapjoy.isContentAvailable() && m_tapjoy.isContentReady()) {
                    Log.d(class_name, "TapJoy start");
                    m_tapjoy.showContent();
                    isPlay = true;
                    break;
                } else {
                    Log.d(class_name, "TapJoy NG");
                }
            }
        };

        //全滅はあり得なくはないが……。
        if (!isPlay) {
            if (mListener != null) mListener.onStartFailed();
        }
    }

    /// ライフサイクル関連
    public void onStart() {
        // Tapjoy's activity start and stop hooks are only called from here, so the host activity
        // has to call onStart and onStop.
        Tapjoy.onActivityStart(m_activity);
    }

    public void onStop() {
        Tapjoy.onActivityStop(m_activity);
    }

    public void resume()
    {
        if ((m_unity_id != null) && (m_adcolony_appId != null) && (m_adcolony_zoneId != null)) {
        }
        // Passes the activity resume on to Vungle.
        if ( m_vungle != null)  m_vungle.onResume();
    }
    public void pause()
    {
        if ((m_adcolony_appId != null) && (m_adcolony_zoneId != null) ) {
        }
        if ( m_vungle != null) m_vungle.onPause();
    }

    public void destroy()
    {
    }

    /**
     * Declared native, so the order of network codes is decided outside Java.
     */
    public static native int[] setPriorityArray();

    //// ----------------------------------------------------------
    //// 動画終了時の通知をネイティブに渡すコールバック
    //// ----------------------------------------------------------
    private JoeVideoRewardListener mListener;
    /**
     * The caller implements this and passes it to the constructor; the network outcomes reach the
     * caller only through these methods.
     */
    public interface JoeVideoRewardListener {
        //動画開始（動画広告が始まったよの合図）
        public void onStarted();
        //動画がエラーなどで開始できなかった場合（広告が少なすぎて表示できない場合）
        public void onStartFailed();
        //動画が終了した場合に呼ばれる(たとえ動画に報酬が無くても広告が終わった状態で呼ばれる想定）
        public void onFinished();
        //動画が正しく完了した時に呼ばれる。報酬はこのメソッドが呼ばれた場合だけ渡す
        public void onCompleted(boolean isNewJob);
        //動画がスキップされた場合に呼ばれる
        public void onCanceled();
    }


    //////////////////////////////////////////////////////////////////////////////////
    // Unity コールバック
    //////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // The flag and the listener argument use the same test, true unless the state is SKIPPED.
        // This path calls onCompleted only, never onFinished.
        m_isVideoRewardComplete = finishState != UnityAds.FinishState.SKIPPED;
        if (mListener == null) return;
        if (finishState != UnityAds.FinishState.SKIPPED)
            mListener.onCompleted(true);
        else
            mListener.onCompleted(false);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Tapjoy
    //////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onContentDismiss(TJPlacement placement) {
        Log.i(class_name, "Tapjoy:onContentDismiss");
        // onFinished is reported on dismissal, then new content is requested so a later
        // isVideoLoaded can find Tapjoy ready again.
        if (mListener != null) mListener.onFinished();
        if (m_tapjoy != null) {
            Log.d(class_name, "Tapjoy requestContent");
            m_tapjoy.requestContent();
        }
    }
    @Override
    public void onContentReady(TJPlacement placement) {
        Log.i(class_name, "Tapjoy:onContentReady");
    }
    @Override
    public void onContentShow(TJPlacement placement) {
        Log.i(class_name, "Tapjoy:onContentShow");
    }
    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
        Log.i(class_name, "Tapjoy:onPurchaseRequest");
    }
    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        Log.i(class_name, "Tapjoy:onRequestFailure");
    }
    @Override
    public void onRequestSuccess(TJPlacement placement) {
        Log.i(class_name, "Tapjoy:onRequestSuccess");
    }
    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
        Log.i(class_name, "Tapjoy:onRewardRequest");
    }
    @Override
    public void onVideoComplete(TJPlacement placement) {
        Log.i(class_name, "onVideoComplete");
        // Sets the reward flag when the video completes, separately from the onFinished call made
        // on dismissal.
        m_isVideoRewardComplete = true;
        if (mListener != null) mListener.onCompleted(true);
    }
    @Override
    public void onVideoError(TJPlacement placement, String errorMessage) {
        Log.i(class_name, "onVideoError");
        // Reports onCompleted(false) first, then onFinished.
        if (mListener != null) {
            mListener.onCompleted(false);
            mListener.onFinished();
        }
    }
    @Override
    public void onVideoStart(TJPlacement placement) {
        Log.i(class_name, "onVideoStart");
    }


    //////////////////////////////////////////////////////////////////////////////////
    // Vungle
    //////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        Log.i(class_name, "onAdEnd");
        // Reports completion with true whatever the wasSuccessfulView and wasCallToActionClicked
        // values are; onFinished is not called here.
        m_isVideoRewardComplete = true;
        if (mListener != null) mListener.onCompleted(true);
    }

    @Override
    public void onAdStart(String placementReferenceId) {

    }

    @Override
    public void onUnableToPlayAd(String placementReferenceId, String reason) {
        Log.i(class_name, "onUnableToPlayAd");
        // Sends the same onCompleted(false) then onFinished pair as the Tapjoy video error path.
        if (mListener != null) {
            mListener.onCompleted(false);
            mListener.onFinished();
        }
    }

    @Override
    public void onAdAvailabilityUpdate(String placementReferenceId, boolean isAdAvailable) {

    }
}

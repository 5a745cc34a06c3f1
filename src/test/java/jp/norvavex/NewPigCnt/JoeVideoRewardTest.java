/*
 * Robolectric tests that drive JoeVideoReward against the stub SDKs, with the test class itself as
 * the listener, recording each callback as a short string in m_events. The stub SDK state is
 * static (UnityAds, Tapjoy) or a singleton (VunglePub), so it is shared by every reward built
 * within a test. reward() builds one on a freshly set-up MainActivity, and show() reduces a play
 * to a comparable string. The tests check network priority, the Vungle load triggered by
 * isVideoLoaded, set-up failure, the reward flag, and plays refused after stop or pause.
 */
package jp.norvavex.NewPigCnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VunglePub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class JoeVideoRewardTest implements JoeVideoReward.JoeVideoRewardListener {
    private final List<String> m_events = new ArrayList<>();

    // An empty id leaves that network off.
    private JoeVideoReward reward(String unity, String tapjoy, String vungle) {
        // setup() runs the activity through create, start and resume, and that activity builds and
        // configures its own JoeVideoReward as well.
        JoeVideoReward reward = new JoeVideoReward(Robolectric.buildActivity(MainActivity.class).setup().get(), this);
        reward.setUnityId(unity);
        reward.setTapjoyId(tapjoy);
        reward.setVungleId(vungle);
        return reward;
    }

    // As the app does: isVideoLoaded() first, then a show. Gives which network started, then what the listener heard.
    private String show(JoeVideoReward reward) {
        // Done first, as the app does, since the Vungle stub plays only a placement that loadAd
        // has marked as loaded.
        reward.isVideoLoaded();
        // Logs and events are cleared after that call, so the result covers only the show itself.
        ShadowLog.reset();
        m_events.clear();
        reward.showVideoReward();
        // For example, a Unity play logs "UnityAd start" and records [completed true], giving
        // "UnityAd start[completed true]"; when no network starts, the empty log part leaves just
        // "[startFailed]".
        return ShadowLog.getLogsForTag("JoeVideoReward").stream().map(item -> item.msg)
                .filter(msg -> msg.endsWith(" start")).collect(Collectors.joining(",")) + m_events;
    }

    @Test
    public void firstReadyNetworkInPriorityOrderPlays() {
        // With all three ids set, Unity plays; with Unity off, Vungle plays; with only Tapjoy,
        // Tapjoy plays, and its dismiss is also reported as finished.
        assertEquals("UnityAd start[completed true]", show(reward("game", "tapjoy", "vungle")));
        JoeVideoReward vungle = reward("", "tapjoy", "vungle");
        assertEquals("Vungle start[completed true]", show(vungle));
        assertTrue(vungle.isVideoRewardCompleted());
        JoeVideoReward tapjoy = reward("", "tapjoy", "");
        assertEquals("TapJoy start[completed true, finished]", show(tapjoy));
        assertTrue(tapjoy.isVideoRewardCompleted());
        // The dismiss asked for content again.
        assertTrue(tapjoy.isVideoLoaded());
    }

    @Test
    public void isVideoLoadedAsksVungleToLoad() {
        JoeVideoReward reward = reward("", "", "vungle");
        // Before any isVideoLoaded call, the singleton has nothing loaded for this placement.
        assertFalse(VunglePub.getInstance().isAdPlayable("DEFAULT03771"));
        assertTrue(reward.isVideoLoaded());
    }

    @Test
    public void setUpFailuresLeaveNoNetworkReady() {
        JoeVideoReward reward = reward("", "tapjoy", "");
        // A second, empty id is expected to leave Tapjoy not ready, even though the first id
        // connected.
        reward.setTapjoyId("");
        assertFalse(reward.isVideoLoaded());
    }

    @Test
    public void unityResultSetsTheRewardFlagAndAShowClearsIt() {
        JoeVideoReward reward = reward("", "", "");
        // The listener gets onCompleted with whether the finish state was COMPLETED, and the flag
        // follows the latest result.
        reward.onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        assertFalse(reward.isVideoRewardCompleted());
        reward.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        assertTrue(reward.isVideoRewardCompleted());
        assertEquals("[completed false, completed true]", m_events.toString());
        // With every id empty, the show fails, yet it still clears the flag.
        assertEquals("[startFailed]", show(reward));
        assertFalse(reward.isVideoRewardCompleted());
    }

    @Test
    public void stoppedTapjoyAndPausedVungleCannotPlay() {
        JoeVideoReward tapjoy = reward("", "tapjoy", "");
        // After onStop, the Tapjoy play is expected to end as completed false then finished, and a
        // paused Vungle reports the same until resume.
        tapjoy.onStop();
        assertEquals("TapJoy start[completed false, finished]", show(tapjoy));
        JoeVideoReward vungle = reward("", "", "vungle");
        vungle.pause();
        assertEquals("Vungle start[completed false, finished]", show(vungle));
        vungle.resume();
        assertEquals("Vungle start[completed true]", show(vungle));
    }

    @Override
    public void onStarted() {
        m_events.add("started");
    }

    @Override
    public void onStartFailed() {
        m_events.add("startFailed");
    }

    @Override
    public void onFinished() {
        m_events.add("finished");
    }

    @Override
    public void onCompleted(boolean isNewJob) {
        m_events.add("completed " + isNewJob);
    }

    @Override
    public void onCanceled() {
        m_events.add("canceled");
    }
}

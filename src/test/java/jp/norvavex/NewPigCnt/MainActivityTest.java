/*
 * Runs MainActivity through Robolectric with the ids it sets, and checks from JoeVideoReward's log
 * lines that Tapjoy connected and Vungle became ready during setup. It then checks that the button
 * is enabled, and that a click plays Unity and reaches the activity's onCompleted(true).
 */
package jp.norvavex.NewPigCnt;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    @Test
    public void startPlaysAVideoThatIsReportedCompleted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(logged("JoeVideoReward", "Tapjoy onConnectSuccess"));
        assertTrue(logged("JoeVideoReward", "Vungle true"));
        // setContentView made the button the only child of the content frame.
        Button button = (Button) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(button.isEnabled());
        button.performClick();
        assertTrue(logged("JoeVideoReward", "UnityAd start"));
        assertTrue(logged("MainActivity", "onCompleted true"));
    }
}

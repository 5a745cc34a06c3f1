/*
 * Shows a single Play button that plays a rewarded video through a JoeVideoReward built in
 * onCreate with the Unity, Tapjoy and Vungle ids. Each lifecycle callback is passed on to that
 * object. Start and resume are forwarded after the superclass call, and pause, stop and destroy
 * before it. Each resume also enables the button only when isVideoLoaded reports a video. A click
 * calls showVideoReward, and the listener callbacks that come back only write to the log under the
 * tag MainActivity.
 */
package jp.norvavex.NewPigCnt;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.bz.updatedomestic.pluginloader.ExtraParams;

public class MainActivity extends Activity implements JoeVideoReward.JoeVideoRewardListener {
    private static final String TAPJOY_ID = "YOUR_TAPJOY_ID";
    private static final String VUNGLE_ID = "YOUR_VUNGLE_ID";

    static {
        // Runs once when the class is loaded, before any onCreate; if the library is absent,
        // loading the class fails with UnsatisfiedLinkError.
        System.loadLibrary("joevideoreward");
    }

    private String class_name = "MainActivity";
    private JoeVideoReward m_reward = null;
    private Button m_button = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(class_name, "onCreate");
        // The activity serves both as the host context and as the listener for the callbacks
        // below.
        m_reward = new JoeVideoReward(this, this);
        m_reward.setUnityId(ExtraParams.gameId);
        m_reward.setTapjoyId(TAPJOY_ID);
        m_reward.setVungleId(VUNGLE_ID);
        m_button = new Button(this);
        m_button.setText("Play");
        m_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_reward.showVideoReward();
            }
        });
        setContentView(m_button);
    }

    @Override
    protected void onStart() {
        super.onStart();
        m_reward.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        m_reward.resume();
        m_button.setEnabled(m_reward.isVideoLoaded());
    }

    @Override
    protected void onPause() {
        m_reward.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        m_reward.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        m_reward.destroy();
        super.onDestroy();
    }

    @Override
    public void onStarted() {
        Log.d(class_name, "onStarted");
    }

    @Override
    public void onStartFailed() {
        Log.d(class_name, "onStartFailed");
    }

    @Override
    public void onFinished() {
        Log.d(class_name, "onFinished");
    }

    @Override
    public void onCompleted(boolean isNewJob) {
        Log.d(class_name, "onCompleted " + isNewJob);
    }

    @Override
    public void onCanceled() {
        Log.d(class_name, "onCanceled");
    }
}

/*
 * Plays offline lessons: newIntent packs a play request into extras, and onCreate sets the
 * orientation from the play mode, adds the lesson list once and, when startNow is set, hands the
 * stored extras to play. play only rewrites the video area's text with the title and the video id.
 */
package com.norvinex.tc5.features.kecheng;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;

/**
 * Offline course player: the video area on top and the downloaded course's lessons under it
 * (PolyvCurriculumLixianFragment, keyed by the "title" extra). It starts on the lesson given to
 * newIntent; a downloaded lesson picked in the list calls play(). The player renders no video
 * here, so the area names what is playing.
 */
public class KechengLixianDetailActivity extends BaseActivity {

    /**
     * Put into the intent as a Serializable by newIntent and compared by identity in onCreate.
     */
    public enum PlayMode {
        landScape, portrait
    }

    private TextView tvVideo;
    private String title;

    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate,
                                   boolean startNow, boolean isMustFromLocal, int fileType) {
        Intent intent = new Intent(context, KechengLixianDetailActivity.class);
        intent.putExtra("playMode", playMode);
        intent.putExtra("value", vid);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        intent.putExtra("fileType", fileType);
        return intent;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_kecheng_lixian_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // An enum keeps its identity through serialization, so == works here; a missing or
        // portrait mode gives portrait.
        setRequestedOrientation(intent.getSerializableExtra("playMode") == PlayMode.landScape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        title = intent.getStringExtra("title");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvVideo = findViewById(R.id.tv_video);
        tvVideo.setText(title);
        // On recreation the fragment manager restores the list itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            PolyvCurriculumLixianFragment fragment = new PolyvCurriculumLixianFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_mulu, fragment).commit();
        }
        // Without startNow the area keeps showing only the title. The int fileType becomes a
        // String to fit play, and isMustFromLocal defaults to true when absent.
        if (intent.getBooleanExtra("startNow", false)) {
            play(intent.getStringExtra("value"), intent.getIntExtra("bitrate", 0), true,
                    intent.getBooleanExtra("isMustFromLocal", true), String.valueOf(intent.getIntExtra("fileType", 0)));
        }
    }

    public void play(String vid, int bitrate, boolean startNow, boolean isMustFromLocal, String fileType) {
        tvVideo.setText("正在播放（离线）：" + title + "\n视频 " + vid);
    }
}

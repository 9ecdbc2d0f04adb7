/*
 * Plays a video from a URL: start packs the title and url into the intent, and onCreate shows the
 * title, attaches standard playback controls and starts playing at once.
 */
package cn.com.solvovex.mhsc.models_weihai.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.CustomVideoView;

/**
 * 在应用内播放一段视频
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.video_view)
    CustomVideoView videoView;

    /**
     * The extra keys title and url written here must match the ones onCreate reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        labelToolbarCenter.setText(getIntent().getStringExtra("title"));
        videoView.setMediaController(new MediaController(this));
        // Uri.parse throws on a null string, so a url extra must be supplied, as start does.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}

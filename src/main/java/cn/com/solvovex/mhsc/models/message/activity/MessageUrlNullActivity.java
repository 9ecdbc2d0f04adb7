/*
 * Shows a text message: the "title" extra goes into the message text view, and the toolbar shows a
 * fixed caption.
 */
package cn.com.solvovex.mhsc.models.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * A text message: shows the message ("title" extra) as text.
 */
public class MessageUrlNullActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("消息详情");
        // The layout is shared with the web message page, so the web view and its progress bar are
        // hidden here.
        findViewById(R.id.wv).setVisibility(View.GONE);
        findViewById(R.id.loadingProgress).setVisibility(View.GONE);
        TextView message = (TextView) findViewById(R.id.msg_tv);
        message.setVisibility(View.VISIBLE);
        message.setText(getIntent().getStringExtra("title"));
    }
}

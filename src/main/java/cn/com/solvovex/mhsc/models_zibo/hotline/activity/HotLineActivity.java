/*
 * Extends the shared hotline screen by turning the cancel text view into a visible "热点咨询" button.
 * Tapping it starts the screen built by ArticleIntentBuilder for "370301" with a fixed title.
 */
package cn.com.solvovex.mhsc.models_zibo.hotline.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.article.ArticleIntentBuilder;

public class HotLineActivity extends cn.com.solvovex.mhsc.models.hotline.activity.HotLineActivity {
    @BindView(R.id.tv_cancel)
    protected TextView cancelTv ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // cancelTv is used right after this call, so it must be bound by the time the superclass's
        // onCreate returns.
        super.onCreate(savedInstanceState);
        cancelTv.setText("热点咨询");
        cancelTv.setVisibility(View.VISIBLE);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ArticleIntentBuilder(HotLineActivity.this, "370301").startWithTitle("12333热点咨询" ) ;

            }
        });
    }
}

/*
 * Shows a two-entry policy menu. One entry opens WebViewActivity on a fixed page, and the other
 * opens NewsSecActivity for a further choice. onCreate sets the layout and binds the views before
 * initViews attaches the click handlers.
 */
package cn.com.solvovex.mhsc.model_dezhou.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.zwzx)
    TextView textView_zw;
    @BindView(R.id.zccx)
    TextView textView_zc;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    private void initViews(){
        // The toolbar title is set here rather than in the layout.
        tvTitle.setText("政策法规");

        textView_zw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The page address goes through ServerUrl.local, and its result is what
                // WebViewActivity receives as "url".
                intent.putExtra("url",cn.com.solvovex.mhsc.global.ServerUrl.local("http://203.0.113.10:8081/hddz/index.php/Home/Index/send/unit/11.html"));
                intent.putExtra("title","政务咨询");
                // "title" is the page caption and "needTitle" asks WebViewActivity to show it.
                intent.putExtra("needTitle",true);
                context.startActivity(intent);
            }
        });

        textView_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsSecActivity.class);
                intent.putExtra("title","政策咨询");
                intent.putExtra("needTitle",true);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_dz_news);
        // Binding must come before initViews, because the handlers are set on the bound fields and
        // these would still be null otherwise.
        ButterKnife.bind(this);
        initViews();
    }
}

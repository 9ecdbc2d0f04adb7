/*
 * Shows a three-entry policy menu, reached from NewsActivity. Each entry opens WebViewActivity on
 * a fixed page with its own caption. onCreate sets the layout and binds the views, and only then
 * does initViews set the toolbar title and attach the three click handlers.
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

public class NewsSecActivity extends BaseActivity {

    @BindView(R.id.gjzc)
    TextView textView_gj;
    @BindView(R.id.shengzc)
    TextView textView_sheng;
    @BindView(R.id.shizc)
    TextView textView_shi;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    /**
     * The three handlers differ only in the "url" and "title" extras they send.
     */
    private void initViews(){
        tvTitle.setText("政策查询");

        textView_gj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The three page addresses share one path prefix and differ only in the segment
                // before index.html, so adding an entry follows the same pattern.
                intent.putExtra("url","http://policy.example/n49650427/n49650493/index.html");
                intent.putExtra("title","国家政策");
                // "needTitle" true asks WebViewActivity to show the "title" caption.
                intent.putExtra("needTitle",true);
                context.startActivity(intent);
            }
        });

        textView_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url","http://policy.example/n49650427/n49650469/index.html");
                intent.putExtra("title","省政策");
                intent.putExtra("needTitle",true);
                context.startActivity(intent);
            }
        });

        textView_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url","http://policy.example/n49650427/n49650462/index.html");
                intent.putExtra("title","市政策");
                intent.putExtra("needTitle",true);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_dz_news_sec);
        // Binding must come before initViews, because the handlers are attached to the bound
        // fields.
        ButterKnife.bind(this);
        initViews();
    }
}

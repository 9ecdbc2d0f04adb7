/*
 * Shows the details of a single Bus. start puts the Bus into the intent under the key "bus";
 * onCreate reads it back under the same key, fills the title and content views, and sets the
 * toolbar text to "详情" (details).
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.bus_search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.Bus;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class BusDetailActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;

    public static void start(Context context, Bus bus) {
        Intent starter = new Intent(context, BusDetailActivity.class);
        starter.putExtra("bus", bus);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zq_bus_detail);
        ButterKnife.bind(this);

        // Assumes the screen was launched through start: the extra is used without a null check.
        Bus bus = getIntent().getParcelableExtra("bus");
        tv_title.setText(bus.getTitle());
        tv_content.setText(bus.getContent());
        label_toolbar_center.setText("详情");
    }
}

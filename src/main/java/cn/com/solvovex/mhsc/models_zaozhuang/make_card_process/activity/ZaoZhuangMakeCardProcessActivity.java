/*
 * Shows the card-making progress steps handed over by the search screen. onCreate inflates the
 * layout and binds the toolbar title and RecyclerView. initView then reads the intent extras
 * "title", "list" and "process", and gives the step list and the current index to
 * ZaoZhuangMakeCardProcessAdapter, shown as a vertical list.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.adapter.ZaoZhuangMakeCardProcessAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.bean.MakeCardVdsBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class ZaoZhuangMakeCardProcessActivity extends BaseActivity {
    private static final String TAG = "Debug_" + ZaoZhuangMakeCardProcessActivity.class.getSimpleName();

    @BindView(R.id.rv_process)
    RecyclerView processRv;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    private ZaoZhuangMakeCardProcessAdapter adapter;


    private void initView() {
        Intent intent = getIntent();
        // A missing "process" extra falls back to 0, the first step; the search screen only sends
        // indexes that lie inside the list.
        final int currentPosition = intent.getIntExtra("process", 0);
        String title = intent.getStringExtra("title");
        // An absent or empty "title" extra gets the default Chinese heading, so the toolbar is
        // never blank.
        if (TextUtils.isEmpty(title)) {
            title = "制卡进度查询";
        }
        titleTv.setText(title);

        ArrayList<MakeCardVdsBean> list = intent.getParcelableArrayListExtra("list");
        adapter = new ZaoZhuangMakeCardProcessAdapter(list);
        processRv.setLayoutManager(new LinearLayoutManager(this));
        processRv.setAdapter(adapter);
        adapter.setCurrentPosition(currentPosition);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaozhuang_make_card_process);
        // Binding must happen before initView, which reads processRv and titleTv; those fields
        // stay null until then.
        ButterKnife.bind(this);
        initView();
    }

}

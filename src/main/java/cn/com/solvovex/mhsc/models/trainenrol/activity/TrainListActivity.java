/*
 * Shows the training records of the person whose name and ID card number arrive as the "xm" and
 * "sfzhm" extras sent by TrainSearchActivity. initView reads the extras, wires the RecyclerView to
 * an adapter that shares the items list, and then calls loadTrains once. A successful response's
 * ds list is appended to items and the adapter is notified.
 */
package cn.com.solvovex.mhsc.models.trainenrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.trainenrol.adapter.TrainListAdapter;
import cn.com.solvovex.mhsc.models.trainenrol.bean.TrainItemBean;
import cn.com.solvovex.mhsc.models.trainenrol.bean.TrainListResponseBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TrainListActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.rv_train)
    RecyclerView trainRv;
    private String name, idCard;
    private TrainListAdapter adapter;
    /**
     * The adapter holds this same list instance, so items must be changed in place and never
     * reassigned, or the adapter stops seeing updates.
     */
    private List<TrainItemBean> items = new ArrayList<>();

    private void initView() {
        titleTv.setText("培训报名");
        Intent intent = getIntent();
        // Either extra may be null if the caller omits it. The values go to the query unchanged.
        name = intent.getStringExtra("xm");
        idCard = intent.getStringExtra("sfzhm");
        adapter = new TrainListAdapter(items);
        trainRv.setItemAnimator(new DefaultItemAnimator());
        trainRv.setLayoutManager(new LinearLayoutManager(this));
        trainRv.setAdapter(adapter);
        // Called after the adapter is attached, so results have a view to appear in.
        loadTrains();
    }

    private void loadTrains() {
        CommonApi.queryTrainList(this, idCard, name, true, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                TrainListResponseBean responseBean = JsonBean.fromJson(result, TrainListResponseBean.class);
                // This local list shadows the field, which is why the field is reached through
                // TrainListActivity.this.items below.
                List<TrainItemBean> items = responseBean.getDs();
                if (items != null && items.size() > 0) {
                    // Results are appended instead of replacing earlier rows, and with one load
                    // per activity the list starts empty. A null or empty ds shows a "data is
                    // empty" dialog instead.
                    TrainListActivity.this.items.addAll(items);
                    adapter.notifyDataSetChanged();
                } else {
                    dialogAlert("数据为空");
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_list);
        ButterKnife.bind(this);
        initView();
    }
}

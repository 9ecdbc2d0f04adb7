/*
 * Shows one work-dynamics message. The toolbar title and the message id arrive as intent extras,
 * and the id is sent with the flavor's city id to CommonApi.queryDynamicWorkMesDetail. The reply
 * is decoded twice, first the envelope and then its data string, to fill tv_mes_detail.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class DynamicWorkMesDetailActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView tv_title;

    @BindView(R.id.tv_mes_detail)
    TextView tv_mes_detail;

    String mesId;
    String mesTitle;

    /**
     * 加载数据
     */
    private void initData() {
        CommonApi.queryDynamicWorkMesDetail(this, Flavor.current().getCityId(), mesId, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String response) {
                DynamicWorkMesDetailBean bean = DynamicWorkMesDetailBean.fromJson(response, DynamicWorkMesDetailBean.class);
                // Only an errorcode of exactly "0" counts as success; any other code, including a
                // missing one, shows errormsg in an alert.
                if (bean.getErrorcode() != null && "0".equals(bean.getErrorcode())) {
                    // data is itself a JSON string, so it gets a second fromJson pass; only its
                    // content field is shown.
                    DynamicWorkMesDetailBean.DynamicMesBean dataBean = DynamicWorkMesDetailBean.DynamicMesBean.fromJson(bean.getData(), DynamicWorkMesDetailBean.DynamicMesBean.class);
                    tv_mes_detail.setText(dataBean.getContent());

                } else {
                    dialogAlert(bean.getErrormsg());

                }
            }

            @Override
            public void onError(String info) {
                dialogAlert(info);
            }

        });

    }

    /**
     * 初始化view
     */
    private void initView() {
        //修改toolbar的标题名
        Intent intent = getIntent();
        mesId = intent.getStringExtra("mesId");
        mesTitle = intent.getStringExtra("mesTitle");
        // A null or empty title leaves the toolbar text from the layout in place.
        if (mesTitle != null && !mesTitle.isEmpty()) {
            tv_title.setText(mesTitle);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_work_mes_detail);
        // Binding must follow setContentView so the ids resolve. initView must come before
        // initData, because it sets mesId, which the request sends.
        ButterKnife.bind(this);
        initView();
        initData();
    }
}

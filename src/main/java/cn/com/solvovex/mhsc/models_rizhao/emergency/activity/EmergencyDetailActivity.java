/*
 * Shows one emergency record read-only. start() launches it with the record's tsid and ywid.
 * initView reads them back and calls loadDetail, which sends both to
 * CommonApi.queryEmergencyDetail and fills the text views from the response. The back button is
 * the only interaction.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_rizhao.emergency.bean.EmergencyDetail;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

public class EmergencyDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_medical_type)
    TextView tv_medical_type;
    @BindView(R.id.tv_area)
    TextView tv_area;
    /**
     * These fields are named et_ but declared as TextView; on this screen they only display
     * values.
     */
    @BindView(R.id.et_phone)
     TextView et_phone;
    @BindView(R.id.et_address)
     TextView et_address;
    @BindView(R.id.et_remark)
     TextView et_remark;
    @BindView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @BindView(R.id.et_hospital_real_name)
    TextView et_hospital_real_name;
    /**
     * Identifiers of the record to show, read from the "tsid" and "ywid" extras; if a launch omits
     * them, they are null and sent that way.
     */
    private String tsId;
    private String ywId;

    private void initView() {
        tv_title.setText("备案详情");
        findViewById(R.id.iv_back).setOnClickListener(this);

        tsId = getIntent().getStringExtra("tsid");
        ywId = getIntent().getStringExtra("ywid");

        loadDetail();
    }

    /**
     * 加载备案详情
     */
    private void loadDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tsid", tsId);
        params.put("ywid", ywId);

        CommonApi.queryEmergencyDetail(this, params, true, new SimpleDealListener() {
            @Override
            public void onError(String e) {
                dialogAlert(e);
            }

            @Override
            public void onSuccess(String result) {
                // The response is parsed in two steps: first into the EmergencyDetail envelope,
                // then the value from getData is parsed again as EmergencyDetail.Data.
                EmergencyDetail detail = JsonBean.fromJson(result, EmergencyDetail.class);
                EmergencyDetail.Data data =  JsonBean.fromJson(detail.getData(), EmergencyDetail.Data.class);
                // If the inner data parses to null, the views keep their layout defaults and no
                // error is shown.
                if (data != null) {
                    tv_start_date.setText(data.getQsrq());
                    tv_medical_type.setText(data.getJylbmc());
                    tv_area.setText(data.getZrdqmc());
                    et_phone.setText(data.getLxdh());
                    et_address.setText(data.getJtzz());
                    et_remark.setText(data.getBz());
                    tv_hospital_name.setText(data.getZryymc());
                    et_hospital_real_name.setText(data.getSjzymc());
                }

            }
        });
    }

    /**
     * The extra keys written here must match the ones initView reads.
     */
    public static void start(Context context, String tsid, String ywid) {
        Intent intent = new Intent(context, EmergencyDetailActivity.class);

        intent.putExtra("tsid", tsid);
        intent.putExtra("ywid", ywid);

        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_emergenc_detail);
        // initView writes to bound fields, so it must run after bind.
        ButterKnife.bind(this);

        initView();
    }
}

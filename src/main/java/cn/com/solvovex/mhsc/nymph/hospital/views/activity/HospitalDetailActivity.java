/*
 * Shows one hospital's details, looked up by the hospitalId intent extra through
 * HospitalQuery.queryHospitalById. The loading panel is shown before the query and hidden on every
 * outcome; a successful reply is parsed as a DataObject and each entry of FIELDS becomes a
 * labelled paragraph in tv_hospital_info.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.hospital.HospitalQuery;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.AddScrollChangeListenerScrollView;

import com.solvovex.framework.util.DataObject;

/**
 * 医院详情：按医院编号（hospitalId）查询医院，显示名称、等级、地址、电话和简介；查询时显示加载中。
 */
public class HospitalDetailActivity extends BaseActivity {
    @BindView(R.id.sv_container)
    AddScrollChangeListenerScrollView svContainer;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;

    /**
     * Pairs of JSON key and label in display order; adding a pair here is all it takes to show
     * another field.
     */
    private static final String[][] FIELDS = {
            {"bee_hosp_name", "医院名称"}, {"hosp_level", "医院等级"}, {"address", "地址"},
            {"phone", "联系电话"}, {"hosp_intro", "医院简介"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_detail);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("医院详情");
        // The city selector in the shared toolbar layout is hidden on this screen.
        llayoutCity.setVisibility(View.GONE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadHospital(getIntent().getStringExtra("hospitalId"));
    }

    private void loadHospital(String hospitalId) {
        rlLoading.setVisibility(View.VISIBLE);
        new HospitalQuery(this).queryHospitalById(hospitalId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                rlLoading.setVisibility(View.GONE);
                StringBuilder text = new StringBuilder();
                try {
                    DataObject hospital = DataObject.parseJSON(data);
                    for (String[] field : FIELDS) {
                        // A missing key prints an empty value so the label still appears; for
                        // example a hospital without phone gives the line 联系电话： with nothing after
                        // it, and trim removes the blank lines after the last entry.
                        text.append(field[1]).append("：").append(hospital.getString(field[0], "")).append("\n\n");
                    }
                } catch (Exception e) {
                    // A parse failure keeps any lines already built and adds the error text after
                    // them, so a failure on the first parse shows only that text.
                    text.append("医院信息有误");
                }
                ((TextView) findViewById(R.id.tv_hospital_info)).setText(text.toString().trim());
            }

            @Override
            public void onError(Response response) {
                // On error or cancel only the loading panel is hidden; the info view keeps
                // whatever text the layout gave it.
                rlLoading.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                rlLoading.setVisibility(View.GONE);
            }
        });
    }
}

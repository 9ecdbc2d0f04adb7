/*
 * Screen opened for one doctor. It inflates its layout, binds the header, info and loading views,
 * reads the doctor and hospital ids from the Intent and constructs a DocumentQuery with this
 * activity. onCreate does nothing else, so the bound views keep whatever content the layout gives
 * them.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.docquery.DocumentQuery;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ChoseDoctorTimeActivity extends BaseActivity {
    private String TAG = "Debug_" + ChoseDoctorTimeActivity.class.getSimpleName();

    //医院编号
    private String hospitalId;
    //医生编号
    private String doctorId;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_doctor_bg)
    ImageView ivDoctorBg;
    @BindView(R.id.iv_doctor_photo)
    ImageView ivDoctorPhoto;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_post)
    TextView tvDoctorPost;
    @BindView(R.id.rl_doctor_photo)
    RelativeLayout rlDoctorPhoto;
    @BindView(R.id.tv_doctor_goodat)
    TextView tvDoctorGoodat;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.ns_doctor_info)
    NestedScrollView nsDoctorInfo;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doctor_chose_time);
        // Must come after setContentView, because binding looks the views up in the layout that
        // was just inflated.
        ButterKnife.bind(this);
        // getStringExtra returns null for an extra the caller did not put, and neither id is
        // checked here.
        doctorId = getIntent().getStringExtra("doctorId");
        hospitalId = getIntent().getStringExtra("hospitalId");
        new DocumentQuery(this);
    }

}

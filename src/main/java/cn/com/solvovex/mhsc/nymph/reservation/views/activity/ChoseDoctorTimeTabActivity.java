/*
 * Shows a doctor's introduction during booking: it inflates the layout, binds the views with
 * ButterKnife, then fills the toolbar title, the hospital short name from preferences, and the
 * doctor's name, post and specialty from the launching Intent's doc_name, post and goodat extras.
 * The only interaction wired up is the back icon, which finishes the activity.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 预约时医生的介绍页：头像、姓名、职称和擅长（由打开它的界面以 doc_name、post、goodat 传入）
 */
public class ChoseDoctorTimeTabActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate; until that call returns they are
     * all null.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_left)
    TextView tvLeft;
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
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbar;
    @BindView(R.id.rv_date_table)
    RecyclerView rvDateTable;
    @BindView(R.id.ns_doctor_info)
    NestedScrollView nsDoctorInfo;
    @BindView(R.id.tv_label_title)
    TextView tvLabel;
    @BindView(R.id.tv_goodat)
    TextView tvGoodat;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.ll_frame)
    LinearLayout llFragme;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_chose_time_tab);
        // Must run after setContentView, because binding looks the ids up in the inflated layout;
        // if it ran earlier, the setText calls below would hit null fields.
        ButterKnife.bind(this);
        labelToolbarCenter.setText("预约");
        tvLeft.setText(AppPreferences.getHospShort());
        // Each extra is read as a String; a missing key yields null rather than an error.
        tvDoctorName.setText(getIntent().getStringExtra("doc_name"));
        tvDoctorPost.setText(getIntent().getStringExtra("post"));
        tvGoodat.setText(getIntent().getStringExtra("goodat"));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without calling setResult, so the caller receives no result data.
                finish();
            }
        });
    }
}

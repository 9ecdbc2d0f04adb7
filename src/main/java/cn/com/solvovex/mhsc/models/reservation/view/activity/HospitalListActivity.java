/*
 * Shows the hospital list layout and binds its search box, search button, pull-to-refresh list and
 * no-data views. onCreate does nothing more, so this code loads and shows no data.
 */
package cn.com.solvovex.mhsc.models.reservation.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 医院列表界面
 */
public class HospitalListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_hospital_seach)
    EditText etHospitalSeach;
    @BindView(R.id.tv_hospital_seach)
    TextView tvHospitalSeach;
    @BindView(R.id.pfl_hospital_list)
    PullToRefreshListView rvHospitalList;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitallist);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // content and throws when a required view is absent.
        ButterKnife.bind(this);
    }
}

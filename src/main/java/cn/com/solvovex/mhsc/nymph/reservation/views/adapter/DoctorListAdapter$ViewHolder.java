/*
 * Holds the views of one doctor row (photo, name, post, department, info text and a good-at
 * container), which DoctorListAdapter$ViewHolder_ViewBinding fills from a row view by their ids.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;

/**
 * 医生列表
 */
class DoctorListAdapter$ViewHolder {

    @BindView(R.id.iv_doctor_photo)
    ImageView ivDoctorPhoto;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_post)
    TextView tvDoctorPost;
    @BindView(R.id.tv_doctor_department)
    TextView tvDoctorDepartment;
    @BindView(R.id.tv_doctor_info)
    TextView tvDoctorInfo;
    @BindView(R.id.ll_goodat)
    LinearLayout llGoodat;


}

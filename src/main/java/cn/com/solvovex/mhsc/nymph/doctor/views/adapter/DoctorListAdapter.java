/*
 * Supplies one row per DoctorModel for a ListView-style widget, showing department, info, name,
 * post and photo. Row views are recycled through convertView, and each keeps its ViewHolder in its
 * tag, so inflation and view lookup happen once per row view. getCount and getItem treat a null
 * list as empty.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.doctor.models.DoctorModel;
import cn.com.solvovex.mhsc.utils.image.ImageLoaderHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class DoctorListAdapter extends BaseAdapter {
    private String tag = "Debug_" + DoctorListAdapter.class.getSimpleName();
    private BaseActivity activity;
    private ArrayList<DoctorModel> doctors;


    public DoctorListAdapter(BaseActivity activity, ArrayList<DoctorModel> doctors) {
        this.activity = activity;
        this.doctors = doctors;
    }

    @Override
    public int getCount() {
        if (doctors != null) {
            return doctors.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (doctors != null) {
            return doctors.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read before any check, so getView relies on doctors being non-null and position being in
        // range. That holds when positions come from getCount.
        DoctorModel doctor = doctors.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_doctor, parent, false);
            AutoUtils.auto(convertView);
        }

        // A newly inflated row has no tag, so the holder is created on first use and reused
        // afterwards.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Every field is set on every call because a recycled row still shows the previous
        // doctor's data.
        holder.tvDoctorDepartment.setText(doctor.getDepartment());
        holder.tvDoctorInfo.setText(doctor.getInfo());
        holder.tvDoctorName.setText(doctor.getDoctorName());
        holder.tvDoctorPost.setText(doctor.getPost());

        ImageLoaderHelper.create(activity, R.mipmap.icon_doctor_loading, R.mipmap.icon_doctor_loading).display(doctor.getPhotoUrl(), holder.ivDoctorPhoto);

        return convertView;
    }

    /**
     * Static holder. ButterKnife fills its fields through the generated ViewHolder binding.
     */
    static class ViewHolder {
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

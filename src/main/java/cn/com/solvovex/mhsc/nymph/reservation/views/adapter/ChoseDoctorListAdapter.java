/*
 * Backs a BaseAdapter list of doctor rows in one of two modes chosen by showDates: a dates mode
 * that shows each doctor's joined date text, and a schedule mode that shows a time header and the
 * post type. getView reuses the recycled view and its tagged DoctorHolder. It then fills the
 * shared fields (name, post, good-at text and a circle-cropped photo) and routes taps on the row
 * container to the registered OnDoctorClickListener with that row's DoctorModel.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.reservation.models.DoctorModel;
import cn.com.solvovex.mhsc.utils.image.CircleCropTransform;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class ChoseDoctorListAdapter extends BaseAdapter {

    private BaseActivity activity;
    private ArrayList<DoctorModel> doctors;
    private boolean showDates;
    private String logTag = "Debug_" + ChoseDoctorListAdapter.class.getSimpleName();

    public ChoseDoctorListAdapter(BaseActivity activity, ArrayList<DoctorModel> doctors, boolean showDates) {
        this.activity = activity;
        this.doctors = doctors;
        this.showDates = showDates;
    }

    /**
     * Read only in getView, so rows already drawn keep their layout until the list binds them
     * again.
     */
    public void setShowDates(boolean showDate) {
        this.showDates = showDate;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        if (doctors != null) {
            return doctors.size();
        }
        Logger2.verbose(logTag, "size::" + doctors);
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
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // Inflates only when there is no recycled view, so the AutoUtils scaling runs once per
        // inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_chose_doctor, parent, false);
            AutoUtils.auto(convertView);
        }
        // The holder is cached in the view's tag, so binding by id happens once per view and later
        // calls reuse it.
        DoctorHolder holder = (DoctorHolder) convertView.getTag();
        if (holder == null) {
            holder = new DoctorHolder(convertView);
            convertView.setTag(holder);
        }
        final DoctorModel doctor = doctors.get(position);
        // Dates mode hides the schedule block and time header and shows only the joined dates.
        if (showDates) {
            holder.llItemNotall.setVisibility(View.GONE);
            holder.tvItemTime.setVisibility(View.GONE);
            holder.llDates.setVisibility(View.VISIBLE);
            String dateStr = doctor.getDateStr().toString();
            // Cuts the text at its last 、, dropping that separator and anything after it: "A、B、"
            // becomes "A、B".
            String dateShow = dateStr.substring(0, dateStr.lastIndexOf("、"));
            holder.tvDates.setText(dateShow);
        } else {
            holder.llDates.setVisibility(View.GONE);
            //判断是否显示上下午
            if (position == 0 || "-1".equals(doctor.getDayType())) {
                holder.tvItemTime.setVisibility(View.VISIBLE);
                holder.tvItemTime.setText(doctor.getWorkTime());
                // Only the value am shows the first label; any other work time, including null,
                // shows the second.
                if ("am".equals(doctor.getWorkTime())) {
                    holder.tvItemTime.setText("上午");
                } else {
                    holder.tvItemTime.setText("下午");
                }
            } else {
                holder.tvItemTime.setVisibility(View.GONE);
            }
            holder.llItemNotall .setVisibility(View.VISIBLE);
            holder.tvItemNum.setText(doctor.getLeftNum());
            holder.tvItemNum.setVisibility(View.GONE);
            holder.tvItemType.setText(doctor.getPostType());
        }
        // The good-at block is hidden when the info is empty or null; otherwise the text is set
        // and the block is shown again, which matters for recycled views.
        if (StringUtils2.isEmptyOrNull(doctor.getInfo())) {
            holder.llGoodAt.setVisibility(View.GONE);
        } else {
            holder.tvItemInfo.setText(doctor.getInfo());
            holder.llGoodAt.setVisibility(View.VISIBLE);
        }
        holder.tvItemName.setText(doctor.getDoctorName());
        holder.tvItemPost.setText(doctor.getPost());

        // Placeholder and error use the same loading image, and the photo is cropped to a circle.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_doctor_loading)
                .transform(new CircleCropTransform())
                .error(R.mipmap.icon_doctor_loading);
        com.bumptech.glide.Glide.with(activity).asBitmap().load(doctor.getPhotoUrl()).apply(requestOptions).into(holder.ivItemDocpic);
        // A new listener is attached on each bind and captures this row's doctor, so a recycled
        // view never reports the doctor it showed before.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (doctorClickListener != null) {
                    doctorClickListener.onDoctorClick(doctor);
                }
            }
        });
        return convertView;
    }

    class DoctorHolder {
        @BindView(R.id.tv_item_time)
        TextView tvItemTime;
        @BindView(R.id.iv_item_docpic)
        ImageView ivItemDocpic;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_post)
        TextView tvItemPost;
        @BindView(R.id.tv_item_info)
        TextView tvItemInfo;
        @BindView(R.id.tv_item_num)
        TextView tvItemNum;
        @BindView(R.id.tv_item_type)
        TextView tvItemType;
        @BindView(R.id.ll_item_notall)
        LinearLayout llItemNotall;
        @BindView(R.id.ll_doctor_container)
        LinearLayout llContainer;
        @BindView(R.id.ll_dates)
        LinearLayout llDates;
        @BindView(R.id.tv_item_dates)
        TextView tvDates;
        @BindView(R.id.ll_goodat)
        LinearLayout llGoodAt;

        /**
         * Fills every annotated field from the given row view by its id.
         */
        public DoctorHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDoctorClickListener {
        void onDoctorClick(DoctorModel doctor);
    }

    private OnDoctorClickListener doctorClickListener;

    public void setOnDoctorItemClickListener(OnDoctorClickListener doctorClickListener) {
        this.doctorClickListener = doctorClickListener;
    }
}

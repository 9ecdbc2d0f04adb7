/*
 * Supplies doctor rows for a ListView-style widget from a list of DoctorModel. Row views are
 * reused, and each one keeps its DoctorHolder in its tag. getView always fills the name, post,
 * info and photo. When hideDetails is false it also shows the count and type block and a time
 * header. The header appears on the first row and on any doctor whose day type is "-1".
 * setHideDetails switches the mode for rows drawn afterwards.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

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
import cn.com.solvovex.mhsc.nymph.doctor.models.DoctorModel;
import cn.com.solvovex.mhsc.utils.image.ImageLoaderHelper;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class ChoseDoctorListAdapter extends BaseAdapter {
    private String tag = "Debug_" + ChoseDoctorListAdapter.class.getSimpleName();
    private BaseActivity activity;
    private ArrayList<DoctorModel> doctors;
    /**
     * When true, every row hides both the time header and the llItemNotall block.
     */
    private boolean hideDetails;

    public ChoseDoctorListAdapter(BaseActivity activity, ArrayList<DoctorModel> doctors, boolean hideDetails) {
        this.activity = activity;
        this.doctors = doctors;
        this.hideDetails = hideDetails;
    }


    /**
     * Only stores the flag. Rows already on screen keep their current look until getView runs for
     * them again.
     */
    public void setHideDetails(boolean hideDetails) {
        this.hideDetails = hideDetails;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows.
        if (doctors != null) {
            return doctors.size();
        }
        Logger2.verbose(tag, "size::" + 0);
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list gives null. An index outside the list makes ArrayList.get throw.
        if (doctors != null) {
            return doctors.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever items are inserted or removed
        // before this one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_chose_doctor, parent, false);
            AutoUtils.auto(convertView);
        }

        // A newly inflated row has no tag yet. The holder is therefore built once per row view and
        // reused when that view is recycled.
        DoctorHolder holder = (DoctorHolder) convertView.getTag();

        if (holder == null) {
            holder = new DoctorHolder(convertView);
            convertView.setTag(holder);
        }

        // Unlike getCount, this line assumes doctors is non-null. It is reached only for positions
        // below the count getCount reported.
        DoctorModel doctor = doctors.get(position);

        if (hideDetails) {
            holder.llItemNotall.setVisibility(View.GONE);
            holder.tvItemTime.setVisibility(View.GONE);
        } else {
            // Example: for rows [A, B with day type "-1", C], A shows its time because it is at
            // position 0, B shows its time because of its day type, and C hides it. Both branches
            // set visibility because a recycled row may still carry the other state.
            if (position == 0 || "-1".equals(doctor.getDayType())) {
                holder.tvItemTime.setVisibility(View.VISIBLE);
                holder.tvItemTime.setText(doctor.getWorkTime());
            } else {
                holder.tvItemTime.setVisibility(View.GONE);
            }

            holder.llItemNotall.setVisibility(View.VISIBLE);
            holder.tvItemNum.setText(doctor.getLeftNum());
            holder.tvItemType.setText(doctor.getPostType());
        }

        // These three fields are set in both modes, so a recycled row never keeps the previous
        // doctor's text.
        holder.tvItemInfo.setText(doctor.getInfo());
        holder.tvItemName.setText(doctor.getDoctorName());
        holder.tvItemPost.setText(doctor.getPost());

        // The same icon resource is passed as both image arguments when the loader is created for
        // this row's photo.
        ImageLoaderHelper.create(activity, R.mipmap.icon_doctor_loading, R.mipmap.icon_doctor_loading)
                .display(doctor.getPhotoUrl(), holder.ivItemDocpic);

        return convertView;
    }

    /**
     * Non-static inner holder. Its fields are filled through ButterKnife's generated binding
     * class.
     */
    class DoctorHolder {
        @BindView(R.id.iv_item_docpic)
        ImageView ivItemDocpic;
        @BindView(R.id.tv_item_info)
        TextView tvItemInfo;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_num)
        TextView tvItemNum;
        @BindView(R.id.tv_item_post)
        TextView tvItemPost;
        @BindView(R.id.tv_item_time)
        TextView tvItemTime;
        @BindView(R.id.tv_item_type)
        TextView tvItemType;
        @BindView(R.id.ll_item_notall)
        LinearLayout llItemNotall;

        /**
         * ButterKnife.bind runs the generated DoctorHolder binding. That fills all eight fields,
         * or throws if any view is missing.
         */
        public DoctorHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

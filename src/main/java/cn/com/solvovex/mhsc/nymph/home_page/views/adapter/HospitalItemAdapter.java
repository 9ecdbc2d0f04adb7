/*
 * Lists hospitals in a RecyclerView. Each row shows a name, an address, an optional distance and a
 * picture loaded from the model. onCreateViewHolder inflates the row, scales it with AutoUtils and
 * attaches one click listener. onBindViewHolder stores the hospital in the row's tag, and the
 * listener reads that tag to open the hospital's detail page. Because the tag is read at click
 * time, a recycled row opens whichever hospital was bound to it last.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.hospital.HospitalNavigator;
import cn.com.solvovex.mhsc.nymph.hospital.models.HospitalModel;
import cn.com.solvovex.mhsc.utils.image.ImageLoaderHelper;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class HospitalItemAdapter extends RecyclerView.Adapter<HospitalItemAdapter.HospitalHolder> {
    private String tag = "Debug_" + HospitalItemAdapter.class.getSimpleName();

    private BaseActivity activity;
    /**
     * The list is held by reference as passed in, and a null list yields zero rows.
     */
    private ArrayList<HospitalModel> hospitals;

    public HospitalItemAdapter(BaseActivity activity, ArrayList<HospitalModel> hospitals) {
        this.activity = activity;
        this.hospitals = hospitals;
    }

    @Override
    public void onBindViewHolder(HospitalHolder holder, int position) {
        HospitalModel model = hospitals.get(position);

        holder.itemView.setTag(model);

        holder.tvHospitalItemAddress.setText(model.getAddress());
        holder.tvHospitalItemName.setText(model.getHospitalName());

        // Distance is optional, so an empty or null value hides the field instead of leaving blank
        // text.
        if (StringUtils2.isEmptyOrNull(model.getDistance())) {
            holder.tv_Distance.setVisibility(View.GONE);
        } else {
            holder.tv_Distance.setVisibility(View.VISIBLE);
            holder.tv_Distance.setText(model.getDistance());
        }

        // As with the other rows, only the last row hides its divider. With four hospitals,
        // position 3 hides it.
        if (position >= hospitals.size() - 1) {
            holder.viewHospitalItemDivider.setVisibility(View.GONE);
        } else {
            holder.viewHospitalItemDivider.setVisibility(View.VISIBLE);
        }

        // Hands the model's picture URL and the row's image view to a loader built with two mipmap
        // images.
        ImageLoaderHelper.create(activity, R.mipmap.icon_waiting, R.mipmap.icon_orader_failed)
                .display(model.getPicUrl(), holder.ivHospitalItemPic);
    }

    @Override
    public HospitalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_hospital_home, parent, false);

        HospitalHolder holder = new HospitalHolder(itemView);

        // AutoUtils rescales the inflated row once, when it is created, not on every bind.
        AutoUtils.auto(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the hospital from the latest bind of this row, set in
                // onBindViewHolder.
                HospitalModel model = (HospitalModel) itemView.getTag();

                HospitalNavigator.create(activity).openHospitalDetail(model);
            }
        });

        return holder;
    }

    @Override
    public int getItemCount() {
        if (hospitals != null) {
            return hospitals.size();
        }

        return 0;
    }

    class HospitalHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_hospital_item_pic)
        ImageView ivHospitalItemPic;
        @BindView(R.id.tv_hospital_item_name)
        TextView tvHospitalItemName;
        @BindView(R.id.tv_hospital_item_address)
        TextView tvHospitalItemAddress;
        @BindView(R.id.tv_hospital_item_distance)
        TextView tv_Distance;
        @BindView(R.id.view_hospital_item_divider)
        View viewHospitalItemDivider;

        public HospitalHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Fills a ListView with hospital rows that show the name, the address, an optional distance, a
 * local icon, and a divider under every row except the last. getView reuses a convertView when one
 * is passed in. It also caches a HospitalHolder in the view's tag, so each row view's children are
 * looked up only once.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.hospital.models.HospitalModel;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 医院列表 adapter
 */

public class HospitalAdapter extends BaseAdapter{

    private String logTag = "Debug_" + HospitalAdapter.class.getSimpleName();

    private ArrayList<HospitalModel> hospitals;

    private BaseActivity activity;

    public HospitalAdapter(BaseActivity activity, ArrayList<HospitalModel> hospitals) {
        this.activity = activity;
        this.hospitals = hospitals;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        return hospitals != null ? hospitals.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return  hospitals != null ? hospitals.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Requires a non-null list and an in-range position, both guaranteed while the ListView
        // only requests positions below getCount.
        HospitalModel hospitalModel = hospitals.get(position);

        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_hospital_home, parent, false);
        }

        HospitalHolder holder = (HospitalHolder) view.getTag();
        // A reused row already carries its holder; only a newly inflated view needs one built and
        // stored.
        if (holder == null) {
            holder = new HospitalHolder(view);
            view.setTag(holder);
        }

        holder.tvHospitalItemAddress.setText(hospitalModel.getAddress());
        holder.tvHospitalItemName.setText(hospitalModel.getHospitalName());

        String distance = hospitalModel.getDistance();
        // Visibility is set on both paths because a reused row may still carry the state of a
        // different hospital. A null or empty distance hides the field with GONE, so it takes no
        // space.
        if (StringUtils2.isEmptyOrNull(distance)) {
            holder.tv_Distance.setVisibility(View.GONE);
        } else {
            holder.tv_Distance.setVisibility(View.VISIBLE);
            holder.tv_Distance.setText(hospitalModel.getDistance());
        }

        // Hides the divider only for the last row: with 5 hospitals, position 4 is at least 4 and
        // hides it, while positions 0 to 3 show it.
        if(position >= hospitals.size()-1){
            holder.viewHospitalItemDivider.setVisibility(View.GONE);
        } else {
            holder.viewHospitalItemDivider.setVisibility(View.VISIBLE);
        }

        // The picture is always a local resource id; no network load happens in this adapter.
        holder.ivHospitalItemPic.setImageResource(hospitalModel.getIconId());

        return view;
    }

    class HospitalHolder {

        @BindView(R.id.iv_hospital_item_pic)
        ImageView ivHospitalItemPic;
        @BindView(R.id.tv_hospital_item_name)
        TextView tvHospitalItemName;
        @BindView(R.id.tv_hospital_item_address)
        TextView tvHospitalItemAddress;
        @BindView(R.id.view_hospital_item_divider)
        View viewHospitalItemDivider;
        @BindView(R.id.tv_hospital_item_distance)
        TextView tv_Distance;

        public HospitalHolder(View itemView) {

            // Fills the @BindView fields through the generated binding class. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);

        }
    }

}

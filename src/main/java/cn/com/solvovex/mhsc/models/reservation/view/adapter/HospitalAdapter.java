/*
 * Feeds a list of HospitalModel entries into a list view, one row per hospital showing its
 * picture, name and address. Each row view keeps a HospitalHolder in its tag, so a recycled row
 * only has its views refilled and needs no new lookups.
 */
package cn.com.solvovex.mhsc.models.reservation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.reservation.model.HospitalModel;
import cn.com.solvovex.mhsc.utils.image.ImageLoaderHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class HospitalAdapter extends BaseAdapter {
    private String debugTag = "Debug_" + HospitalAdapter.class.getSimpleName();
    private BaseActivity activity;
    private ArrayList<HospitalModel> hospitals;

    public HospitalAdapter(BaseActivity activity, ArrayList<HospitalModel> hospitals) {
        this.activity = activity;
        this.hospitals = hospitals;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return hospitals != null ? hospitals.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return hospitals != null ? hospitals.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot, not the hospital, when the
        // list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospitalModel hospitalModel = hospitals.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_hospital_home, parent, false);
        }
        // A recycled view already carries its holder in the tag; only a freshly inflated view gets
        // a new holder bound and stored.
        HospitalHolder hospitalHolder = (HospitalHolder) convertView.getTag();
        if (hospitalHolder == null) {
            hospitalHolder = new HospitalHolder(convertView);
            convertView.setTag(hospitalHolder);
        }
        hospitalHolder.tvHospitalItemAddress.setText(hospitalModel.getAddress());
        hospitalHolder.tvHospitalItemName.setText(hospitalModel.getHospitalName());
        hospitalHolder.tv_Distance.setVisibility(View.GONE);
        // The last row hides its divider; e.g. with 5 hospitals only position 4 has none.
        if (position >= (hospitals.size() - 1)) {
            hospitalHolder.viewHospitalItemDivider.setVisibility(View.GONE);
        } else {
            hospitalHolder.viewHospitalItemDivider.setVisibility(View.VISIBLE);
        }
        // Shows the hospital's picture URL in the row image, with icon_mechanism_logo passed as
        // both drawable arguments of the helper.
        ImageLoaderHelper.create(activity, R.mipmap.icon_mechanism_logo, R.mipmap.icon_mechanism_logo)
                .display(hospitalModel.getPicUrl(), hospitalHolder.ivHospitalItemPic);
        return convertView;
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

        public HospitalHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

}

/*
 * Adapter item wrapping one MedicalOrgData row. It inflates item_medical_org_zb, creates a VH for
 * the row, and writes name, address and distance into its three text views. MedicalOrgData is the
 * JSON shape of a row, and the activity also reads it for the map screen.
 */
package cn.com.solvovex.mhsc.models_zibo.medical_org_search.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleRvItem;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;

public class MedicalOrg extends SimpleRvItem<MedicalOrg.MedicalOrgData> {

    @Override
    protected boolean bindData(SimpleViewHolder holder, MedicalOrgData data, int position) {
        // A null row skips all three setText calls; true is returned either way.
        if (data != null) {
            // The cast holds because createViewHolder builds a VH and typeMatch checks for one.
            VH vh = (VH) holder;
            vh.nameTv.setText(data.name);
            vh.addressTv.setText(data.address);
            vh.distanceTv.setText(data.distance);
        }
        return true;
    }

    @Override
    public SimpleViewHolder createViewHolder(View containerView) {
        return new VH(containerView);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        // Only holders built by createViewHolder match this item.
        return holder instanceof VH;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_medical_org_zb;
    }

    @Override
    public boolean needClick() {
        return true;
    }

    static class VH extends SimpleViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_address)
        TextView addressTv;
        @BindView(R.id.tv_distance)
        TextView distanceTv;

        public VH(View itemView) {
            super(itemView);
        }
    }

    public static class MedicalOrgData extends JsonBean {

        private String xzqhmc;
        private String name;
        /**
         * Coordinates are doubles passed unchanged to the map screen; distance is a ready-made
         * string shown as received.
         */
        private double latitude;
        private double longtitude;
        private String address;
        private String distance;

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongtitude() {
            return longtitude;
        }

        public String getName() {
            return name;
        }
    }
}

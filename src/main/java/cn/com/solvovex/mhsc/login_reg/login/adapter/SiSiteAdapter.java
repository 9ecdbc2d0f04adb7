/*
 * Lists SiSiteBean entries in a RecyclerView, inflating item_site_list for each row and filling in
 * its name, address and phone text. The adapter keeps the caller's list by reference, so changes
 * to that list appear only after the caller makes a RecyclerView notify call.
 */
package cn.com.solvovex.mhsc.login_reg.login.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.login_reg.login.bean.SiSiteBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class SiSiteAdapter extends RecyclerView.Adapter<SiSiteAdapter.SiteViewHolder> {
    private ArrayList<SiSiteBean> sites;

    public SiSiteAdapter(ArrayList<SiSiteBean> sites) {
        this.sites = sites;
    }

    @Override
    public void onBindViewHolder(SiteViewHolder holder, int position) {
        SiSiteBean siSite = sites.get(position);
        // The address and phone get fixed text prefixes. String concatenation turns a null value
        // into the text null after the prefix.
        holder.addressTv.setText("地址:" + siSite.getAddress());
        holder.nameTv.setText(siSite.getName());
        holder.telTv.setText("电话:" + siSite.getTel());
    }

    @Override
    public SiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_site_list, parent, false);
        return new SiteViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is requested for it.
        return sites != null ? sites.size() : 0;
    }

    class SiteViewHolder extends RecyclerView.ViewHolder {
        TextView addressTv, nameTv, telTv;

        /**
         * Views are looked up once per holder and reused on each bind. AutoUtils.auto then
         * rescales the inflated row with the AutoLayout library.
         */
        public SiteViewHolder(View itemView) {
            super(itemView);
            addressTv = itemView.findViewById(R.id.tv_site_address);
            telTv = itemView.findViewById(R.id.tv_site_tel);
            nameTv = itemView.findViewById(R.id.tv_site_name);
            AutoUtils.auto(itemView);
        }
    }
}

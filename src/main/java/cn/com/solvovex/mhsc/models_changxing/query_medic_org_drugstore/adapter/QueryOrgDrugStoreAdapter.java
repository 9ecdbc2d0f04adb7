/*
 * Fills a list of OrgOrDrugstoreBean rows, using one of two row layouts chosen by type. Each row's
 * VH binds its three text views, and bindViewHolder puts getJgmc, getJgdj and getJgdz into them.
 */
package cn.com.solvovex.mhsc.models_changxing.query_medic_org_drugstore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models_changxing.query_medic_org_drugstore.bean.OrgOrDrugstoreBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class QueryOrgDrugStoreAdapter extends BaseListAdapter<OrgOrDrugstoreBean, QueryOrgDrugStoreAdapter.VH> {
    private static final String TAG = "Debug_" + QueryOrgDrugStoreAdapter.class.getSimpleName();
    /**
     * Holds 0 until setType is called. Any value other than 1 selects the drugstore layout.
     */
    private int type;

    public QueryOrgDrugStoreAdapter(BaseActivity mActivity, List<OrgOrDrugstoreBean> dataList) {
        super(mActivity, dataList);
    }

    @Override
    protected int getLayoutId() {
        // For example, type 1 gives item_medic_org, while 2 or the unset 0 gives item_drug_store.
        return type == 1 ? R.layout.item_medic_org : R.layout.item_drug_store;
    }

    @Override
    protected VH createViewHolder(View convertView) {
        return new VH(convertView);
    }

    @Override
    protected void bindViewHolder(VH holder, OrgOrDrugstoreBean bean, int position) {
        holder.nameTv.setText(bean.getJgmc());
        holder.typeTv.setText(bean.getJgdj());
        holder.addressTv.setText(bean.getJgdz());
    }

    /**
     * The same holder serves both layouts, so both must contain tv_name, tv_type and tv_address.
     */
    class VH extends BaseViewHolder2 {
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_address)
        TextView addressTv;

        protected VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The activity calls this before attaching the adapter, so the first rows already use the
     * right layout.
     */
    public void setType(int type) {
        this.type = type;
    }
}

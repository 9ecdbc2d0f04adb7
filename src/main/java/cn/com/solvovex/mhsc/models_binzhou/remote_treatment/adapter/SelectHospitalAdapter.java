/*
 * Shows SelectHospitalItemBean entries as rows with a text taken from getYymc and a selected or
 * unselected icon. It extends BaseListAdapter, which receives the activity and the list. This
 * class supplies three hooks to the base class: the row layout id from getLayoutId, a VH built by
 * createViewHolder, and bindItem, which receives a holder together with its item and position.
 * Selection lives in each bean's check flag, and the icon reflects it whenever the row is bound.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.SelectHospitalItemBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SelectHospitalAdapter extends BaseListAdapter<SelectHospitalItemBean,SelectHospitalAdapter.VH> {

    public SelectHospitalAdapter(BaseActivity activity, List<SelectHospitalItemBean> datas) {
        super(activity, datas);
    }

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected void bindItem(VH holder, SelectHospitalItemBean item, int position) {
        // Only the item passed in is used; position is not read here.
        holder.descTv.setText(item.getYymc());

        // Both branches set an icon, so a reused holder never keeps the previous item's selection
        // state.
        if (item.isCheck()){
            holder.checkIv.setImageResource(R.mipmap.icon_selected_56_px);
        }else {
            holder.checkIv.setImageResource(R.mipmap.icon_not_selected_56px);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_hospital_select;
    }

    public class VH extends BaseViewHolder2{

        @BindView(R.id.iv_check)
        ImageView checkIv;
        @BindView(R.id.tv_desc)
        TextView descTv;

        protected VH(View itemView) {
            super(itemView);
            // bind runs before autoSize here, the reverse of the order in the other two adapters;
            // both calls act on the same itemView.
            ButterKnife.bind(this,itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}

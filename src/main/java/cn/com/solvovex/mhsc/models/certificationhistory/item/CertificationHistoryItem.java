/*
 * Describes one row type of a list built on ListItemBase, whose rows are certification-history
 * beans. It names the row layout and makes a VH holder for an inflated row. On bind it copies
 * three string fields of the bean into the row's time, type and result text views.
 */
package cn.com.solvovex.mhsc.models.certificationhistory.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.base.view.baselistfragment.ListItemBase;
import cn.com.solvovex.mhsc.models.certificationhistory.bean.CertificationHistoryItemBean;

public class CertificationHistoryItem extends ListItemBase<CertificationHistoryItemBean> {
    @Override
    protected int itemLayoutRes() {
        return R.layout.item_certification_history;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        // A holder matches only if it is this item's VH, which is the type bindDataToView casts
        // to.
        return viewHolder instanceof VH;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, CertificationHistoryItemBean data, int pos) {
        VH vh = (VH) viewHolder;
        vh.timeTv.setText(data.getRzsj());
        vh.typeTv.setText(data.getRzfs());
        vh.resultTv.setText(data.getRzjg());
        return true;
    }

    /**
     * The fields stay package-private because the generated VH_ViewBinding assigns them directly.
     */
    static class VH extends SimpleViewHolder {
        @BindView(R.id.tv_time)
        TextView timeTv;

        @BindView(R.id.tv_type)
        TextView typeTv;

        @BindView(R.id.tv_result)
        TextView resultTv;


        public VH(View itemView) {
            super(itemView);
        }
    }
}

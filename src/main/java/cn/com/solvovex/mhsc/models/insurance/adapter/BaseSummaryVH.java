/*
 * Base holder for insurance summary rows: it binds a subclass's annotated view fields to itemView
 * with ButterKnife, then scales the item's dimensions with AutoUtils.
 */
package cn.com.solvovex.mhsc.models.insurance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

public class BaseSummaryVH extends RecyclerView.ViewHolder {
    public BaseSummaryVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        AutoUtils.autoSize(itemView);
    }
}

/*
 * Row holder base whose constructor keeps the row view and binds its ButterKnife-annotated fields.
 */
package cn.com.solvovex.mhsc.base;

import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder2 {
    public View itemView;
    protected BaseViewHolder2(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}

/*
 * RecyclerView holder base whose constructor binds annotated views and scales the item layout, so
 * each holder does both once, not on every bind.
 */
package cn.com.solvovex.mhsc.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

public class SimpleViewHolder extends RecyclerView.ViewHolder {


    public SimpleViewHolder(View itemView) {
        super(itemView);
        //butterknife注解绑定
        ButterKnife.bind(this, itemView);
        //布局适配
        AutoUtils.autoSize(itemView);
    }

}

/*
 * Holds the RecyclerView of time labels for one row, bound from R.id.rv_time_label.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;

/**
 * 就诊时间级联
 *
 */
class LeafViewAdapter$ViewHolder {

    @BindView(R.id.rv_time_label)
    RecyclerView rvTimeLabel;



}

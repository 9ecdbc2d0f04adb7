/*
 * Holds the rv_time_label RecyclerView of a row, which its ButterKnife binding fills.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;

class LeafViewAdapter$ViewHolder {
    @BindView(R.id.rv_time_label)
    RecyclerView rvTimeLabel;
}

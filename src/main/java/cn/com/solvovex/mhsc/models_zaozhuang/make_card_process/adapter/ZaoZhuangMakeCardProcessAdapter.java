/*
 * Renders a list of MakeCardVdsBean steps as a vertical progress track in a RecyclerView. Each row
 * shows the step's ztmc text, and its arrow, icon and connector line depend on where the row's
 * index lies relative to currentPosition. setCurrentPosition moves that index and redraws every
 * row. Rows are inflated from one layout and bound to VH through ButterKnife.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.bean.MakeCardVdsBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ZaoZhuangMakeCardProcessAdapter extends RecyclerView.Adapter<ZaoZhuangMakeCardProcessAdapter.VH> {

    private List<MakeCardVdsBean> items;

    /**
     * Index of the highlighted step; rows up to and including it show the finished icon.
     */
    private int currentPosition = 0;

    public ZaoZhuangMakeCardProcessAdapter(List<MakeCardVdsBean> items) {

        this.items = items;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_zaozhuang_card_process, viewGroup, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i) {

        vh.contentTv.setText(items.get(i).getZtmc());
        if (i == currentPosition){
            vh.arrowIv.setVisibility(View.VISIBLE);
        } else {
            vh.arrowIv.setVisibility(View.GONE);
        }
        // With five rows and currentPosition 2, rows 0 to 2 get the finished icon and rows 3 and 4
        // the unfinished one; only row 2 shows the arrow.
        if (i <= currentPosition) {
            vh.imgIv.setImageResource(R.mipmap.zaozhuang_checkprogress_finish);
        } else {
            vh.imgIv.setImageResource(R.mipmap.zaozhuang_checkprogress_unfinish);
        }
        // A row's connector is orange only before currentPosition, so in the same example rows 0
        // and 1 are orange and rows 2 to 4 gray.
        if (i >= currentPosition) {
            vh.lineIv.setImageResource(R.mipmap.icon_line_gray);
        } else {
            vh.lineIv.setImageResource(R.mipmap.icon_zaozhuang_line_orange);
        }
        // The last row has no following step, so its connector is hidden; setting visibility in
        // both branches also resets recycled holders.
        if (i == items.size() -1) {
            vh.lineIv.setVisibility(View.GONE);
        } else {
            vh.lineIv.setVisibility(View.VISIBLE);
        }

    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // A full refresh is used because changing the index can alter the arrow, icon and line of
        // every row.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // A null list is shown as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_card0)
        TextView contentTv;
        @BindView(R.id.img_arrow_0)
        ImageView arrowIv;
        @BindView(R.id.line_0)
        ImageView lineIv;
        @BindView(R.id.img_0)
        ImageView imgIv;

        public VH(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}

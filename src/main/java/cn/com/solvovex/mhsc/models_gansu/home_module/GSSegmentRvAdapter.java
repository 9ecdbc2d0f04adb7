/*
 * Adapter that shows one card per function segment, each holding a grid of that segment's
 * functions. `onBindViewHolder` builds a new `FunctionRvAdapter` and a 4-column
 * `GridLayoutManager` for the card's inner list. All inner lists share one `RecycledViewPool`, so
 * function-item views can be reused across cards. A segment with no child functions keeps its card
 * slot, but its name and layout are hidden.
 */
package cn.com.solvovex.mhsc.models_gansu.home_module;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter.FunctionRvAdapter;

import java.util.List;

public class GSSegmentRvAdapter extends RecyclerView.Adapter<GSSegmentRvAdapter.VH> {

    private GSHomeFunctionsActivity activity;
    // 功能分组集合
    private List<AbsSegment> segments;
    //每行显示的功能数量
    private int spanCount = 4;
    //各功能卡片的功能项的复用池
    private RecyclerView.RecycledViewPool recycledViewPool;
    //是否处于编辑状态
    private boolean expandFlag = false;

    public GSSegmentRvAdapter(GSHomeFunctionsActivity activity, List<AbsSegment> segments) {
        this.activity = activity;
        this.segments = segments;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id. It only takes effect if stable ids are turned on for this
        // adapter.
        return position;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_func_seg_wh, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        AbsSegment segment = segments.get(position);
        //获得该分组的功能列表
        List<AbsFunction> childFuncs = segment.getAbsChild();
        //使用一个RecyclerView缓存池，各功能项共用
        holder.rvSegFunc.setRecycledViewPool(recycledViewPool);

        // A null or empty function list, e.g. size 0, takes the else branch and hides the name and
        // layout.
        if (childFuncs != null && childFuncs.size() > 0) {
            holder.tvSegName.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.tvSegName.setText(segment.getSegname());
            // Passes the holder's current adapter position, which can differ from `position` while
            // items are moving.
            FunctionRvAdapter childAdapter = new FunctionRvAdapter(childFuncs, false, holder.getAdapterPosition());
            childAdapter.setHasStableIds(true);
            holder.rvSegFunc.setHasFixedSize(true);
            // A fresh layout manager on every bind, so a reused holder always gets a grid of
            // `spanCount` (4) columns.
            holder.rvSegFunc.setLayoutManager(new GridLayoutManager(activity, spanCount));
            holder.rvSegFunc.setAdapter(childAdapter);
            //设置当前处于非编辑状态
            childAdapter.setEditMode(expandFlag);
        } else {
            holder.tvSegName.setVisibility(View.GONE);
            holder.linearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null segment list counts as empty, so `onBindViewHolder` is never reached.
        return segments == null ? 0 : segments.size();
    }


    class VH extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_seg_name)
        TextView tvSegName;
        @BindView(R.id.rv_seg_func)
        RecyclerView rvSegFunc;

        @BindView(R.id.segment_ll)
        LinearLayout linearLayout;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Top level of the knowledge menu: each row shows a section title above a vertical list of its
 * child segments. That list is rendered by a nested KnowledgeChildSegAdapter, which in turn nests
 * a KnowledgeElementAdapter grid for each segment.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeMenuSegParentBean;

import java.util.ArrayList;

public class KnowledgeParentSegAdapter extends KnowledgeBaseAdapter<KnowledgeMenuSegParentBean, KnowledgeParentSegAdapter.VH> {

    public KnowledgeParentSegAdapter(Context context, ArrayList<KnowledgeMenuSegParentBean> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(VH holder, KnowledgeMenuSegParentBean bean) {
        holder.tvSegTitle.setText(bean.getTitle());
        // The inner list does not take part in nested scrolling with the scroll container around
        // it.
        holder.rvChildSegs.setNestedScrollingEnabled(false);
        holder.rvChildSegs.setLayoutManager(new LinearLayoutManager(context));
        // The child adapter is rebuilt on every bind, so a recycled row shows the children of the
        // section now bound.
        KnowledgeChildSegAdapter adapter = new KnowledgeChildSegAdapter(context, bean.getDs());
        holder.rvChildSegs.setAdapter(adapter);

    }

    @Override
    protected VH createViewHolder(View v) {
        return new VH(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_knowledge_segment_parent;
    }

    class VH extends KnowledgeBaseViewHolder {
        @BindView(R.id.tv_parent_seg_name)
        TextView tvSegTitle;
        @BindView(R.id.rv_child_segs)
        RecyclerView rvChildSegs;

        public VH(View itemView) {
            super(itemView);
        }
    }
}

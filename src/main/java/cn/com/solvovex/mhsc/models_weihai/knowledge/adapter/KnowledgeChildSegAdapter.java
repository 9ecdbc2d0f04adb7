/*
 * Lists the child segments of a knowledge menu section: each row shows the segment title above a
 * four-column grid of its elements, rendered by a nested KnowledgeElementAdapter.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeMenuSegChildBean;

import java.util.ArrayList;

public class KnowledgeChildSegAdapter extends KnowledgeBaseAdapter<KnowledgeMenuSegChildBean, KnowledgeChildSegAdapter.VH> {
    public KnowledgeChildSegAdapter(Context context, ArrayList<KnowledgeMenuSegChildBean> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(VH holder, KnowledgeMenuSegChildBean bean) {
        holder.tvChildName.setText(bean.getSegtitle());
        // Nested scrolling is turned off, so the inner grid does not take part in nested scrolling
        // with the scroll container around it.
        holder.rvElements.setNestedScrollingEnabled(false);
        holder.rvElements.setLayoutManager(new GridLayoutManager(context, 4));
        // A new element adapter is built on every bind, so a recycled holder shows the elements of
        // the bean now bound and not those of its earlier one.
        KnowledgeElementAdapter adapter = new KnowledgeElementAdapter(context, bean.getFnds());
        holder.rvElements.setAdapter(adapter);
    }

    @Override
    protected VH createViewHolder(View v) {
        return new VH(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_knowledge_segment_child;
    }

    class VH extends KnowledgeBaseViewHolder {
        @BindView(R.id.tv_child_seg_name)
        TextView tvChildName;
        @BindView(R.id.rv_elements)
        RecyclerView rvElements;

        public VH(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows the article category module as a nested two-column grid: bindData turns the data's
 * segments into AbsSegment entries through a SegmentHub and hands them to an
 * ArticleCategoryAdapter. The holder uses layout_article_category_module and disables nested
 * scrolling on the grid, so the grid does not take part in nested scrolling with the surrounding
 * page.
 */
package cn.com.solvovex.mhsc.view.viewmodules.articlecategory;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.hub.segment.BaseSegmentHub;
import cn.com.solvovex.mhsc.base.function.hub.segment.SegmentHub;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

public class ArticleCategoryModule extends BaseViewModule<ArticleCategoryData, ArticleCategoryModule.VH> {
    public ArticleCategoryModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindData(VH holder, ArticleCategoryData data) {
        // With an empty list the holder is left untouched, so no adapter or layout manager is set.
        if (!data.getList().isEmpty()) {
            //构造segment列表
            BaseSegmentHub<AbsSegment> segmentHub = new SegmentHub();
            segmentHub.bindSegments(data.getList());
            ArticleCategoryAdapter adapter = new ArticleCategoryAdapter(segmentHub.getAllHomeSegments());
            holder.rv.setLayoutManager(
                    new GridLayoutManager(holder.getView().getContext(), 2));
            // A new adapter and GridLayoutManager are built on every bind; the span count of 2
            // matches the adapter's divider rules.
            holder.rv.setAdapter(adapter);
        }
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    static class VH extends ModuleViewHolder {
        @BindView(R.id.rv_article_category)
        RecyclerView rv;

        public VH(@NonNull ViewGroup view) {
            super(view);
            // rv must already be bound by the time super returns, or this line throws
            // NullPointerException.
            rv.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_article_category_module;
        }
    }
}

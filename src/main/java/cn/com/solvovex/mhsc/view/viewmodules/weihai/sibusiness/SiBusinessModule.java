/*
 * Renders a fixed card with up to two social security business rows and up to three guide-article
 * rows, and routes their clicks. The holder first hides every row and both dividers. bindData then
 * runs showBusinesses and showArticles, each of which reveals rows according to its list size and
 * fills them from the entities in order. Taps on article rows and query buttons go through
 * onArticleClick, which opens an article list for a class id. The handle buttons instead call the
 * business entity's own onClick with the module context.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sibusiness;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.article.ArticleIntentBuilder;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * <p/>
 * 两行社保业务和社保业务的办事指南
 */
public class SiBusinessModule extends BaseViewModule<SiBusinessData, SiBusinessModule.VH> {


    public SiBusinessModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    /**
     * Shared by every article row and query button: the clicked item's class id selects what
     * ArticleIntentBuilder opens, and its name becomes the screen title.
     */
    private void onArticleClick(Context context, String classId, String title) {
        new ArticleIntentBuilder(context, classId).startWithTitle(title);
    }

    /**
     * Rows start hidden from the holder constructor; this method reveals them by count, then binds
     * each item to the row at its own index.
     */
    private void showArticles(VH holder, SiBusinessData data) {


        List<SiArticleEntity> articles = data.getArticles();
        // Cases fall through on purpose. With 2 articles, case 2 shows articleLayout1, case 1 then
        // shows articleLayout0 and divider1, and default binds items 0 and 1, so articleLayout2
        // stays hidden. An empty list matches no case and binds nothing.
        switch (articles.size()) {
            case 3:
                holder.articleLayout2.setVisibility(View.VISIBLE);
            case 2:
                holder.articleLayout1.setVisibility(View.VISIBLE);
            case 1:
                holder.articleLayout0.setVisibility(View.VISIBLE);
                holder.divider1.setVisibility(View.VISIBLE);
            default:
                // The inner switch maps each index to a fixed row; indexes above 2 have no case
                // and are ignored.
                for (int i = 0; i < articles.size(); i++) {
                    // Final so the anonymous listener can capture it; each row's listener keeps
                    // the article from its own iteration.
                    final SiArticleEntity article = articles.get(i);
                    switch (i) {
                        case 0:
                            holder.articleIv0.setImageResource(article.getIcon());
                            holder.articleTv0.setText(article.getName());
                            holder.articleLayout0.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onArticleClick(v.getContext(),
                                            article.getClassId(), article.getName());

                                }
                            });

                            break;
                        case 1:
                            holder.articleIv1.setImageResource(article.getIcon());
                            holder.articleTv1.setText(article.getName());
                            holder.articleLayout1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onArticleClick(v.getContext(),
                                            article.getClassId(), article.getName());
                                }
                            });
                            break;
                        case 2:
                            holder.articleIv2.setImageResource(article.getIcon());
                            holder.articleTv2.setText(article.getName());
                            holder.articleLayout2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onArticleClick(v.getContext(),
                                            article.getClassId(), article.getName());
                                }
                            });
                            break;
                    }

                }
        }


    }

    /**
     * Same reveal-then-fill pattern as showArticles, here for at most two business rows.
     */
    private void showBusinesses(VH holder, SiBusinessData data) {
        List<SiBusinessEntity> businesses = data.getBusinesses();
        // With 2 entries, case 2 shows layout1 and divider0, then falls into case 1 for layout0.
        // With 1 entry only layout0 is shown and divider0 stays hidden, so the divider appears
        // only between two rows.
        switch (businesses.size()) {
            case 2:
                holder.layout1.setVisibility(View.VISIBLE);
                holder.divider0.setVisibility(View.VISIBLE);
            case 1:
                holder.layout0.setVisibility(View.VISIBLE);
            default:
                for (int i = 0; i < businesses.size(); i++) {
                    final SiBusinessEntity entity = businesses.get(i);
                    switch (i) {
                        case 0:
                            holder.iv0.setImageResource(entity.getIcon());
                            holder.nameTv0.setText(entity.getName());
                            // The handle button leaves the action to the entity itself and passes
                            // the module's context field, not the clicked view's context.
                            holder.handleTv0.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    entity.onClick(context);
                                }
                            });
                            // The query button opens the article list for this business's class
                            // id, titled with the business name.
                            holder.queryTv0.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onArticleClick(v.getContext(),
                                            entity.getClassId(), entity.getName());

                                }
                            });

                            break;
                        case 1:
                            holder.iv1.setImageResource(entity.getIcon());
                            holder.nameTv1.setText(entity.getName());
                            holder.handleTv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    entity.onClick(context);
                                }
                            });

                            holder.queryTv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onArticleClick(v.getContext(),
                                            entity.getClassId(), entity.getName());

                                }
                            });
                            break;
                    }
                }
        }


    }

    /**
     * Businesses are bound before articles; the two steps touch disjoint views, so their order
     * does not change the result.
     */
    @Override
    protected void bindData(VH holder, SiBusinessData data) {
        showBusinesses(holder, data);
        showArticles(holder, data);
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    /**
     * Fields are package-visible because SiBusinessModule$VH_ViewBinding assigns them directly by
     * name.
     */
    public class VH extends ModuleViewHolder {
        @BindView(R.id.iv_0)
        ImageView iv0;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.tv_name_0)
        TextView nameTv0;
        @BindView(R.id.tv_name_1)
        TextView nameTv1;
        @BindView(R.id.layout_0)
        LinearLayout layout0;
        @BindView(R.id.layout_1)
        LinearLayout layout1;
        @BindView(R.id.tv_handle_0)
        TextView handleTv0;
        @BindView(R.id.tv_handle_1)
        TextView handleTv1;
        @BindView(R.id.tv_query_0)
        TextView queryTv0;
        @BindView(R.id.tv_query_1)
        TextView queryTv1;
        @BindView(R.id.iv_article_0)
        ImageView articleIv0;
        @BindView(R.id.iv_article_1)
        ImageView articleIv1;
        @BindView(R.id.iv_article_2)
        ImageView articleIv2;
        @BindView(R.id.tv_article_0)
        TextView articleTv0;
        @BindView(R.id.tv_article_1)
        TextView articleTv1;
        @BindView(R.id.tv_article_2)
        TextView articleTv2;
        @BindView(R.id.layout_article_0)
        LinearLayout articleLayout0;
        @BindView(R.id.layout_article_1)
        LinearLayout articleLayout1;
        @BindView(R.id.layout_article_2)
        LinearLayout articleLayout2;
        @BindView(R.id.tv_divider_0)
        View divider0;
        @BindView(R.id.tv_divider_1)
        View divider1;


        /**
         * The fields are used right after super(parent), so they must already be bound by then.
         * Hiding every row and divider here gives showBusinesses and showArticles a known
         * all-hidden start; from there they only ever set VISIBLE.
         */
        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
            layout0.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
            articleLayout0.setVisibility(View.GONE);
            articleLayout1.setVisibility(View.GONE);
            articleLayout2.setVisibility(View.GONE);
            divider0.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_si_business_module;
        }
    }

}

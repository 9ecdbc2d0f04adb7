/*
 * Renders knowledge search results. Each row joins the bean's kpname and question text, turns
 * server-marked <em> spans into a custom tag styled by HighlightTagHandler, and may also show a
 * divider and a recommend count. Both of these options are fixed for the whole adapter by the
 * constructor flags. A tap on a row reports the bean and its position to the listener set on the
 * base adapter.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_weihai.utils.html.HighlightTagHandler;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeResultBean;

import java.util.ArrayList;

public class KnowledgeResultAdapter extends KnowledgeBaseAdapter<KnowledgeResultBean, KnowledgeResultAdapter.VH> {
    private boolean showDivider;
    private boolean showRecommend;

    public KnowledgeResultAdapter(Context context, ArrayList<KnowledgeResultBean> items, boolean showDivider, boolean showRecommend) {
        super(context, items);
        this.showDivider = showDivider;
        this.showRecommend = showRecommend;
    }

    @Override
    protected void bindItem(VH holder, KnowledgeResultBean bean) {
        StringBuilder sb = new StringBuilder();
        String question = bean.getKpname();
        String answer = bean.getQuestion();
        if (question != null) {
            // <em> is renamed to <justTag> so that Html.fromHtml hands it to the tag handler as an
            // unknown tag instead of applying its own styling. For example, "a<em>b</em>" becomes
            // "a<justTag>b</justTag>".
            sb.append(question.replace("<em>", "<justTag>").replace("</em>", "</justTag>"));
        }
        if (answer != null) {
            sb.append(answer.replace("<em>", "<justTag>").replace("</em>", "</justTag>"));
        }
        holder.tvKnowledgeTitle.setText(Html.fromHtml(sb.toString(), null, new HighlightTagHandler(context, holder.tvKnowledgeTitle.getTextColors())));
        if (showDivider) {
            holder.vDivider.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space in the layout, unlike the GONE used for the
            // recommend block below.
            holder.vDivider.setVisibility(View.INVISIBLE);
        }

        int recomCount = bean.getCount();
        if (showRecommend) {
            holder.llRecContainer.setVisibility(View.VISIBLE);
            // Appending an empty string turns the int into its decimal text (3 becomes "3"). This
            // avoids the setText(int) overload, which would treat the number as a string resource
            // id.
            holder.tvRecNumber.setText(recomCount + "");
        } else {
            holder.llRecContainer.setVisibility(View.GONE);
        }

    }

    @Override
    protected VH createViewHolder(View v) {
        return new VH(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_knowledge_list;
    }

    class VH extends KnowledgeBaseViewHolder {
        @BindView(R.id.tv_knowledge_title)
        TextView tvKnowledgeTitle;
        @BindView(R.id.ll_recommend_container)
        LinearLayout llRecContainer;
        @BindView(R.id.tv_recommend_number)
        TextView tvRecNumber;
        @BindView(R.id.v_divider)
        View vDivider;

        public VH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCLick(items.get(getLayoutPosition()), getLayoutPosition());
                    }
                }
            });
        }
    }
}

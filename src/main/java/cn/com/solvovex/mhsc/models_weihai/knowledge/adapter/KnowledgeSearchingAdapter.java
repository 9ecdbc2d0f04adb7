/*
 * Lists search suggestions as one line of question text each, with server-marked <em> spans
 * highlighted through HighlightTagHandler. A tap on the title passes the bean and its position to
 * the base adapter's listener. setKeyword stores a keyword and makes RecyclerView rebind every
 * visible row.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_weihai.utils.html.HighlightTagHandler;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeResultBean;

import java.util.ArrayList;

public class KnowledgeSearchingAdapter extends KnowledgeBaseAdapter<KnowledgeResultBean, KnowledgeSearchingAdapter.VH> {
    private String keyword;

    public KnowledgeSearchingAdapter(Context context, ArrayList<KnowledgeResultBean> items) {
        this(context,items,"");
    }

    public KnowledgeSearchingAdapter(Context context, ArrayList<KnowledgeResultBean> items,String keyword) {
        super(context, items);
    }

    @Override
    protected void bindItem(VH holder, KnowledgeResultBean bean) {
        // The regex rewrites both opening and closing em tags and keeps any attributes, so
        // "<em>x</em>" becomes "<justTag>x</justTag>". The \b stops it from matching longer tag
        // names such as <emph>.
        String question = bean.getQuestion().replaceAll("<(/?)em\\b", "<$1justTag");
        holder.tvTitle.setText(Html.fromHtml(question, null, new HighlightTagHandler(context, holder.tvTitle.getTextColors())));
    }

    @Override
    protected VH createViewHolder(View v) {
        return new VH(v);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_knowledge_list_searching;
    }

    class VH extends KnowledgeBaseViewHolder {
        @BindView(R.id.tv_knowledge_searching_title)
        TextView tvTitle;

        public VH(View itemView) {
            super(itemView);
            // The click listener sits on the title view, not on the whole row, so only taps on the
            // text reach the listener.
            tvTitle.setOnClickListener(new View.OnClickListener() {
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

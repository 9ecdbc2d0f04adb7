/*
 * Feeds a ListView with ArticleBean rows: each row is inflated from item_articlelist, and its
 * child views are cached in an ArticleViewHolder stored as the row's tag, so recycled rows skip
 * the lookups. Setup that depends only on the adapter, such as the title line mode and the marquee
 * for one column id, happens once when the holder is built. The title and time text are rebound on
 * every getView call, and so are the status icon and title colour when the riZhaoNew flavor
 * matches. The list is kept by reference, so edits to it show after the adapter is notified.
 */
package cn.com.solvovex.mhsc.model_jinan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model_jinan.model.ArticleBean;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * Desc 文章列表的adapter
 */
public class ArticleListAdapter2 extends BaseAdapter {


    private String logTag = ArticleListAdapter2.class.getSimpleName();

    private ArrayList<ArticleBean> articles;

    private LayoutInflater inflater;

    /**
     * Supplied by the caller and only compared against one fixed id, to choose marquee truncation
     * for titles.
     */
    private String columnId;// 栏目id

    private Context context;

    /**
     * articles may be null; getCount then reports zero rows.
     */
    public ArticleListAdapter2(ArrayList<ArticleBean> articles, Context c, String columnId) {

        this.articles = articles;

        this.context = c;

        this.columnId = columnId;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {

        int s = 0;

        if (articles != null) {
            s = articles.size();
        }
        LogUtils2.verbose(logTag, "article-size::" + s);
        return s;
    }

    @Override
    public Object getItem(int position) {

        // When the list is null the boxed position is returned instead of a bean, so callers
        // cannot assume an ArticleBean.
        Object s = position;

        if (articles != null) {
            s = articles.get(position);
        }
        return s;
    }

    @Override
    public long getItemId(int position) {

        // Ids are plain positions, so they do not follow an article when the list is reordered.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ArticleBean article = articles.get(position);

        LogUtils2.verbose(logTag, "article-bean::" + article.getTitle());

        if (null == convertView) {

            convertView = inflater.inflate(R.layout.item_articlelist, parent, false);

            LogUtils2.verbose(logTag, "article-view=null");

        } else {

            LogUtils2.verbose(logTag, "article-view!=null");
        }

        // A freshly inflated view has no tag, so holder is null and the block below builds it; a
        // recycled view already carries its holder.
        ArticleViewHolder holder = (ArticleViewHolder) convertView.getTag();

        if (null == holder) {

            LogUtils2.verbose(logTag, "article-holder=null");

            holder = new ArticleViewHolder();

            holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_articlelist_icon);

            holder.title = (TextView) convertView.findViewById(R.id.tv_item_articlelist_title);

            // Runs only when the holder is built, so the flavor's multi-line or single-line choice
            // lasts for the life of the row view.
            if (Flavor.riZhaoNew.match()) {
                holder.title.setSingleLine(false);
            } else {
                holder.title.setSingleLine(true);
            }
            if (!StringUtils2.isEmptyOrNull(columnId)) {
                if ("3701_S_tz".equals(columnId)) {// 显示方式变成跑马灯效果

                    holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);

                }
            }

            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.rl_item_articlelist_bg);

            holder.time = (TextView) convertView.findViewById(R.id.tv_item_articlelist_time);

            // Scales the inflated row's dimensions to the screen once, before the holder is cached
            // with the view.
            AutoUtils.auto(convertView);

            convertView.setTag(holder);
        }

        holder.title.setText(article.getTitle());

        holder.time.setText(article.getUpdatetime());

        // Icon and colour are rebound only under this flavor; otherwise the row keeps the icon and
        // colour it was inflated with.
        if (Flavor.riZhaoNew.match()) {
            if ("0".equals(article.getStatus())) {
                holder.icon.setImageResource(R.mipmap.ic_article_unread);
            } else if ("1".equals(article.getStatus())) {
                holder.icon.setImageResource(R.mipmap.icon_article_point);
            } else {
                // Any other status, including null, clears the icon so a recycled row does not
                // keep the previous article's icon.
                holder.icon.setImageDrawable(null);
            }

            // A stored boolean flag keyed by the article id picks hintColor when true and blacktwo
            // otherwise; it is set on every bind because a recycled row keeps its last colour.
            if (AppPreferences.getBooleanFlag(article.getArticleid())) {
                holder.title.setTextColor(context.getResources().getColor(R.color.hintColor));
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.blacktwo));
            }
        }

        return convertView;
    }

    class ArticleViewHolder {

        ImageView icon;

        TextView title;

        TextView time;

    }
}

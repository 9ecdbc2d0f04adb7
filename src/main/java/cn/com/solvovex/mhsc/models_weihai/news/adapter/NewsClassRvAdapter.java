/*
 * Shows news classes as grid cells, each with an icon and a name. Tapping a cell opens that
 * class's articles through ArticleIntentBuilder, using the class name as the title. Icons come
 * from a fixed map keyed by class id. The class list is shared by reference with the creator,
 * which refills it and then notifies the adapter.
 */
package cn.com.solvovex.mhsc.models_weihai.news.adapter;

import android.content.Context;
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
import cn.com.solvovex.mhsc.models_weihai.news.bean.ClassBean;
import cn.com.solvovex.mhsc.article.ArticleIntentBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsClassRvAdapter extends RecyclerView.Adapter<NewsClassRvAdapter.ViewHolder> {
    /**
     * Static and shared by every instance; the four fixed ids are put in when the class loads and
     * are only read afterwards.
     */
    private static HashMap<String, Integer> iconMap = new HashMap<String, Integer>() {
        {
            put("371001", R.mipmap.icon_news_sbzc);
            put("371002", R.mipmap.icon_news_mzzc);
            put("371003", R.mipmap.icon_news_jyzc);
            put("371004", R.mipmap.icon_news_zcfg);
        }
    };

    private Context context;
    private ArrayList<ClassBean> classes;

    public NewsClassRvAdapter(Context context, ArrayList<ClassBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_func_wh, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ClassBean classBean = classes.get(position);

        Integer iconRes = iconMap.get(classBean.getClassid());
        // An id missing from the map gives null, so 0 is passed rather than unboxing null, which
        // would throw. With 0 the view is left empty, which also clears an icon left from a reused
        // holder.
        holder.icon.setImageResource(iconRes != null ? iconRes : 0);
        holder.name.setText(classBean.getClassname());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the class id and name captured when this cell was bound.
                ArticleIntentBuilder builder = new ArticleIntentBuilder(context, classBean.getClassid());
                builder.startWithTitle(classBean.getClassname());
            }
        });
    }

    @Override
    public int getItemCount() {
        return classes == null ? 0 : classes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView icon;
        @BindView(R.id.tv)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

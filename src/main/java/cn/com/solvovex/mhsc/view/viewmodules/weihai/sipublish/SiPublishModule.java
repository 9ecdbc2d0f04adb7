/*
 * Shows a titled card that holds a vertical list of published items and a more link. bindData
 * takes the title and class id from the parsed bean, builds a fresh SiPublishAdapter over the
 * entities, and registers this module for both item and more clicks. An item tap opens
 * ArticleDetailActivity with the item's url and the module title. The more link opens the article
 * list for the stored class id.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sipublish;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.article.ArticleIntentBuilder;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.view.activity.ArticleDetailActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

/**
 * <p/>
 * 人社发布模块
 */
public class SiPublishModule extends BaseViewModule<SiPublishData, SiPublishModule.VH> implements ItemClickListener<SiPublishEntity>, View.OnClickListener {
    /**
     * Both start with defaults and are overwritten by bindData. title keeps its default when the
     * bean's title is empty, while classId is always replaced, even by null.
     */
    private String classId = "";
    private String title = "人社发布";


    public SiPublishModule(@NonNull ViewGroup parent, String classId) {
        super(parent);
        this.classId = classId;
    }

    @Override
    public void onClick(View v) {
        new ArticleIntentBuilder(context, classId).startWithTitle(title);
    }

    public SiPublishModule(@NonNull ViewGroup parent) {

        super(parent);
    }

    @Override
    protected void bindData(VH holder, SiPublishData data) {
        if (!TextUtils.isEmpty(data.getRsfb().getTitle())) {
            title = data.getRsfb().getTitle();
        }
        classId = data.getRsfb().getClassid();
        holder.nameTv.setText(title);
        SiPublishAdapter adapter = new SiPublishAdapter(data.getRsfbds());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.rv.setLayoutManager(layoutManager);
        holder.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        holder.moreTv.setOnClickListener(this);
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    @Override
    public void onItemCLick(SiPublishEntity item, int position) {
        // The screen title comes from the module title, not from the item's own title.
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", item.getUrl());
        context.startActivity(intent);
    }


    class VH extends ModuleViewHolder {
        @BindView(R.id.tv_more)
        TextView moreTv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.rv)
        RecyclerView rv;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            // Nested scrolling is turned off so the outer scrolling container handles scrolling
            // for the list.
            rv.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_si_publish_module;
        }
    }
}

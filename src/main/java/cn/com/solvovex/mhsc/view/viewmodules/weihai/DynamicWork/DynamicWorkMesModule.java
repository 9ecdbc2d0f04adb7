/*
 * Shows dynamic work messages as a card whose nested RecyclerView lists the items and opens other
 * screens on tap. createViewHolder builds a ViewHolder, whose constructor turns off nested
 * scrolling and sends "more" clicks to this module's onClick. That click opens
 * DynamicWorkMesListActivity. bindData sets a new layout manager, animator and adapter on every
 * bind. A tap on an item starts DynamicWorkMesDetailActivity with that item's id and title as
 * extras.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

public class DynamicWorkMesModule extends BaseViewModule<DynamicWorkMesData, DynamicWorkMesModule.ViewHolder> implements View.OnClickListener {

    public DynamicWorkMesModule(@NonNull ViewGroup parentView) {
        super(parentView);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, DynamicWorkMesListActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void bindData(ViewHolder holder, DynamicWorkMesData data) {

        // get(0) needs at least one item. An empty list throws IndexOutOfBoundsException before
        // any view is set up.
        String msgid = "" + data.getDynamicds().get(0);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.getView().getContext()));
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        DynamicWorkMesAdapter adapter = new DynamicWorkMesAdapter(data.getDynamicds());
        holder.recyclerView.setAdapter(adapter);
        //跳转
        adapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(context, DynamicWorkMesDetailActivity.class);
            intent.putExtra("mesId", data.getDynamicds().get(position).getMsgid());
            intent.putExtra("mesTitle", data.getDynamicds().get(position).getMsgbt());
            context.startActivity(intent);
        });
    }

    @Override
    protected ViewHolder createViewHolder(@NonNull ViewGroup parentView) {
        return new ViewHolder(parentView);
    }

    class ViewHolder extends ModuleViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_more)
        TextView tv_more;

        public ViewHolder(@NonNull ViewGroup parentView) {
            // recyclerView and tv_more are used right after super returns, so they must already be
            // bound by then.
            super(parentView);
            // Lets the enclosing scroll container do the scrolling while this list lays out
            // inline.
            recyclerView.setNestedScrollingEnabled(false);
            tv_more.setOnClickListener(DynamicWorkMesModule.this);

        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_dynamic_word_module;
        }
    }
}

/*
 * Shows a module holding a vertical list of reminders, and runs the function named by a reminder
 * when it is tapped. bindData gives the list a fresh LinearLayoutManager, item animator and
 * RemindAdapter over the data's reminders, then registers this module as the adapter's click
 * listener. A click reaches onItemCLick, which hands the bean's fnid and the clicked view to
 * FunctionRegistry.
 */
package cn.com.solvovex.mhsc.view.viewmodules.remind;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

public class RemindModule extends BaseViewModule<RemindData, RemindModule.VH> implements ItemClickListener<RemindBean> {

    public RemindModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindData(VH vh, RemindData data) {
        vh.rv_remind.setLayoutManager(new LinearLayoutManager(vh.getView().getContext()));
        vh.rv_remind.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is built on each bind, so rebinding replaces the list rather than updating
        // it. getReminds never returns null here.
        RemindAdapter adapter = new RemindAdapter(data.getReminds());
        vh.rv_remind.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    public class VH extends ModuleViewHolder {
        @BindView(R.id.rv_remind)
        RecyclerView rv_remind;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
            // With nested scrolling off, the list moves with its enclosing scroller instead of
            // scrolling on its own.
            rv_remind.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_remind_module;
        }
    }

    @Override
    public void onItemCLick(RemindBean data, int position) {
        // The tag is the row view that the adapter stored on the bean just before calling this
        // method.
        FunctionRegistry.getInstance().performFunction(data.getFnid(), (View) data.getTag());
    }
}

/*
 * Base of a view module pairing one ModuleViewHolder with one ViewData: the constructor builds the
 * holder through the subclass, setData stores the data and lets the subclass bind it, and attach
 * appends the holder's view to its parent.
 */
package cn.com.solvovex.mhsc.view.viewmodules.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * <p>视图模块基类：对视图模块内容进行绑定，与业务数据模型的绑定相分离，最大程度重用代码，适配细微的需求差异
 * <li>外部{@link #setData(ViewData)}触发“绑定数据”流动
 * <li>这个流程中，每个环节实现，都应仅服务于这个视图模块
 * <li>放在一个文件中，代码量可能很大，因此使用内部类的形式，最少标记为public
 * <br/>
 * <li>本质上来源于{@link ModuleViewHolder}的多态
 *
 * @param <T> {@link ModuleViewHolder}
 */
public abstract class BaseViewModule<E extends ViewData, T extends ModuleViewHolder>
        extends JsonBean {
    protected Context context;
    protected T holder;
    protected E data;

    public BaseViewModule(@NonNull ViewGroup parent) {
        // The holder is built before context is assigned, so createViewHolder must take its
        // context from parent, not from the context field.
        holder = createViewHolder(parent);
        context = parent.getContext();
    }

    public void setData(E data) {
        this.data = data;
        bindData(holder, data);// 将这些数据绑定到ViewHolder定义的UI上
    }

    public void attach() {
        holder.attach();
    }

    public View getView() {
        return holder.getView();
    }

    protected abstract T createViewHolder(@NonNull ViewGroup parent);

    protected abstract void bindData(T holder, E data);
}

/*
 * Inflates one layout per subclass into a view sized for a parent group, binds the subclass's
 * annotated fields with ButterKnife, and can later append that view to the same parent.
 */
package cn.com.solvovex.mhsc.view.viewmodules.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 视图构成部件管理类，负责封装布局资源{@link #getLayoutId()}（多态、构造时获取）、UI注解绑定(多态)
 * <li>每个子类对应一个.xml
 */
public abstract class ModuleViewHolder {
    private ViewGroup parent;
    private View view;

    public View getView() {
        return view;
    }

    public ModuleViewHolder(@NonNull ViewGroup parent) {
        this.parent = parent;
        view = inflateView();
        // Binding runs inside this constructor, so subclass constructors can use their bound
        // fields right after super; getLayoutId runs even earlier, before any subclass field is
        // set.
        ButterKnife.bind(this, view);
    }

    /**
     * 加载视图，此处使用默认的从context获取LayoutInflater的形式加载视图布局
     */
    @NonNull
    private View inflateView() {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        return inflater.inflate(getLayoutId(), parent, false);
    }

    /**
     * 仅仅把自己加入其中即可
     */
    public void attach() {
        int index = parent.getChildCount();// 默认采用顺序添加方式
        parent.addView(view, index);
    }

    /**
     * 布局文件，由子类的视图实现
     */
    @LayoutRes
    protected abstract int getLayoutId();
}

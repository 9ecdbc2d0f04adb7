/*
 * onAttach keeps the context and, when it is a BaseActivity, the host. createView inflates
 * getLayoutId, or getLayoutRes when that returns 0, binds ButterKnife fields, then calls
 * readArguments, initView, initViews, setupViews, bindKeys and initListener in that order.
 * onActivityCreated calls loadInitialData, loadUserInfo and onViewReady, marks the view ready, and
 * may run onLazyLoad. onLazyLoad runs at most once per view, the first time the view is ready
 * while the visible hint is true; onDestroyView resets the flags.
 */
package cn.com.solvovex.mhsc.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 按布局id建立视图的Fragment基类：加载布局并绑定控件、读参数、初始化视图、加载数据，
 * 在ViewPager中第一次对用户可见时再懒加载。子类只覆盖用到的步骤。
 */
public abstract class AbstractFragment extends BaseFragment {

    /**
     * 所在的界面
     */
    protected BaseActivity activity;
    /**
     * Same object as activity; both stay null when the host is not a BaseActivity.
     */
    protected BaseActivity hostActivity;
    protected Context context;
    /**
     * Same object as context.
     */
    protected Context mContext;

    private Unbinder unbinder;
    /**
     * viewReady is true from onActivityCreated until onDestroyView; lazyLoaded then limits
     * onLazyLoad to once per view.
     */
    private boolean viewReady;
    private boolean lazyLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            hostActivity = activity;
        }
    }

    @Override
    protected View createView() {
        int layoutId = getLayoutId();
        // 0 means the hook was not overridden, so one of the two hooks must return a real layout
        // id.
        if (layoutId == 0) {
            layoutId = getLayoutRes();
        }
        View view = LayoutInflater.from(getActivity()).inflate(layoutId, null, false);
        unbinder = ButterKnife.bind(this, view);
        readArguments();
        initView(view);
        initViews(view);
        setupViews(view);
        bindKeys(view);
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadInitialData();
        loadUserInfo();
        onViewReady();
        // Set after the loading hooks, so onLazyLoad always runs after onViewReady.
        viewReady = true;
        lazyLoadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists; the check then fails, and onActivityCreated
        // tries again.
        lazyLoadIfVisible();
    }

    private void lazyLoadIfVisible() {
        // For example, a second ViewPager page is created with the hint false, so nothing loads.
        // Swiping to it sets the hint and runs onLazyLoad. Swiping away and back finds lazyLoaded
        // true and does nothing.
        if (viewReady && !lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        // Reset so that a recreated view loads again.
        lazyLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 布局id，也可由getLayoutRes给出
     */
    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutRes() {
        return 0;
    }

    /**
     * 读取setArguments传入的参数，控件已绑定
     */
    protected void readArguments() {
    }

    /**
     * 布局加载并绑定控件后初始化视图
     */
    protected void initView(View view) {
    }

    protected void initViews(View view) {
    }

    protected void setupViews(View view) {
    }

    protected void bindKeys(View view) {
    }

    protected void initListener() {
    }

    /**
     * 视图建立后加载数据
     */
    @Override
    protected void initData() {
    }

    protected void loadInitialData() {
    }

    protected void loadUserInfo() {
    }

    /**
     * 数据加载步骤都已开始
     */
    protected void onViewReady() {
    }

    /**
     * 第一次对用户可见时
     */
    protected void onLazyLoad() {
    }
}

/*
 * Inflates the layout a subclass names, binds its annotated view fields with ButterKnife and keeps
 * the host activity cast to BaseActivity. Once the view exists it calls initViews and then
 * loadData, in that order. Subclasses supply the layout id and those two hooks, and the parent's
 * initData and createView are stubbed out here.
 */
package cn.com.solvovex.mhsc_binzhou.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public abstract class BaseFragment extends cn.com.solvovex.mhsc.view.fragment.BaseFragment{
    protected BaseActivity activity;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View paramView = inflater.inflate(getLayoutId(), container, false);
        // Binding has to finish before onViewCreated calls initViews, or the subclass's annotated
        // fields would still be null there.
        ButterKnife.bind(this, paramView);
        activity = (BaseActivity) getActivity();
        return paramView;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set again here so initViews and loadData see the host activity.
        activity = (BaseActivity) getActivity();
        initViews();
        loadData();
    }

    @Override
    protected void initData() {}

    @Override
    protected View createView() { return null; }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void loadData();
}

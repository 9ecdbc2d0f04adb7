/*
 * Base for article fragments that inflates the layout a subclass names, binds its annotated views
 * and keeps the host as a BaseActivity. It then runs two subclass hooks in a fixed order,
 * initViews and then startBusiness, both after the view exists.
 */
package cn.com.solvovex.mhsc.models.common.article.main_page_news.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public abstract class ArticleBaseFragment extends Fragment {
    protected BaseActivity activity;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        // The cast throws if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (BaseActivity) getActivity();
        initViews();
        startBusiness();
    }

    /**
     * initialization of views like {@link android.widget.TextView} should be put here.
     *
     * call after fragment view inflate.
     */
    protected abstract void initViews();

    /**
     * load network, Databases data here
     *
     * call after all static view initialize.
     */
    protected abstract void startBusiness();

    protected abstract int getLayoutRes();

}

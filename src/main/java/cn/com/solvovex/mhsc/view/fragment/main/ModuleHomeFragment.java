/*
 * Lays out a SwipeRefreshLayout that wraps a LinearLayout of home modules. initData renders once
 * straight away and then starts a fetch, and a successful fetch renders again into the same
 * container. The swipe gesture (onRefresh) and the Refreshable entry point (refresh) run the same
 * fetch.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.homemodule.HomeModuleInfoFetcher;
import cn.com.solvovex.mhsc.base.homemodule.HomeModuleViewLoader;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.main.tabs.Refreshable;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

/**
 * 按首页模块组成的首页：先用缓存的模块数据排出各模块，再向服务器取最新的模块数据重排；下拉或
 * 切回首页时刷新。登录（客户状态为 match）与未登录用不同的模块。
 */
public class ModuleHomeFragment extends BaseFragment implements Refreshable, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private LinearLayout modulesLayout;

    public static ModuleHomeFragment newInstance() {
        return new ModuleHomeFragment();
    }

    @Override
    protected View createView() {
        View view = View.inflate(attachedActivity, R.layout.fragment_module_home, null);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        modulesLayout = (LinearLayout) view.findViewById(R.id.ll_modules);
        refreshLayout.setOnRefreshListener(this);
        return view;
    }

    @Override
    protected void initData() {
        // Rendering before the fetch shows modules at once instead of an empty area while the
        // request runs.
        render();
        refresh();
    }

    private void render() {
        // The user counts as logged in only when the stored customer state equals match; the
        // literal goes first, so a null state counts as logged out.
        HomeModuleViewLoader.create()
                .setLoggedIn("match".equals(UserStatusPrefs.getInstance(attachedActivity).getCustomerState()))
                .render(modulesLayout);
    }

    @Override
    public void refresh() {
        HomeModuleInfoFetcher.fetch(attachedActivity, false, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // Each outcome clears the spinner; without this, a pull-to-refresh would keep
                // spinning.
                refreshLayout.setRefreshing(false);
                render();
            }

            @Override
            public void onError(Object data) {
                refreshLayout.setRefreshing(false);
                // The error payload is shown as text; concatenating with an empty string turns
                // null into the word null.
                ToastUtils2.showShortToastInContext(attachedActivity, data + "");
            }

            @Override
            public void onException(Object data) {
                // An exception stops the spinner without a message and leaves the last rendered
                // modules in place.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        refresh();
    }
}

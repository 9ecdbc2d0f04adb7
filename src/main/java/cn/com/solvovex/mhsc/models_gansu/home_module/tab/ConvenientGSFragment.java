/*
 * Fragment tab that shows a 3-column grid of functions from `FunctionRegistry`. It picks the
 * registry key from the stored user system value. `initView` builds the grid once. Each
 * `StickyEvent` whose message matches the refresh text rebuilds it with a new adapter. The
 * fragment is registered on the default `EventBus` from `onViewCreated` until `onDestroyView`.
 */
package cn.com.solvovex.mhsc.models_gansu.home_module.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.adapter.SiFunctionAdapter;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.models_gansu.login.bean.StickyEvent;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConvenientGSFragment extends AbstractFragment {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.rv_funcs)
    RecyclerView rvFuncs;

    private List<AbsFunction> functions;

    @Override
    protected void initView(View parentView) {
        tvTitle.setText(getString(R.string.label_job));
        loadFunctions();
    }

    private void loadFunctions() {
        // Turns off nested scrolling so that the grid scrolls with its parent instead of on its
        // own.
        rvFuncs.setNestedScrollingEnabled(false);
        // The stored system value `"nosystem"` selects key `"6200S002"`; any other value selects
        // `"6200S005"`. A null value would throw here.
        if (UserStatusPrefs.getInstance(context).getSystem().equals("nosystem")) {
            functions = FunctionRegistry.getInstance().findFunctions("6200S002");
        } else {
            functions = FunctionRegistry.getInstance().findFunctions("6200S005");
        }

        // The adapter's count of 3 matches the grid's 3 columns.
        SiFunctionAdapter functionAdapter = new SiFunctionAdapter(functions, 3);
        rvFuncs.setLayoutManager(new GridLayoutManager(context, 3));
        rvFuncs.setAdapter(functionAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_convenient_gs;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the `register` in `onViewCreated`, so no event reaches a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Events are received from view creation until onDestroyView, and each matching one reloads
        // the grid.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StickyEvent event) {
        // Other `StickyEvent` messages are ignored.
        if (event.msg.equals("通知刷新")) {
            loadFunctions();
        }
    }
}

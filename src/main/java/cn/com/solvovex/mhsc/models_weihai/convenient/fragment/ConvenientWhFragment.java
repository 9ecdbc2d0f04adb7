/*
 * Shows the convenience screen as a fragment. It hides the toolbar's back arrow, sets the title
 * from a string resource, and fills a three-column grid with the functions that FunctionRegistry
 * returns for the key S006. getLayoutId supplies the layout. All setup happens in initView, which
 * relies on the bound view fields already being set, while initData does nothing.
 */
package cn.com.solvovex.mhsc.models_weihai.convenient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.adapter.SiFunctionAdapter;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import java.util.List;

public class ConvenientWhFragment extends AbstractFragment {

    @BindView(R.id.rv_funcs)
    RecyclerView rvFuncs;

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_convenient_wh;
    }

    @Override
    protected void initView(View view) {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.label_convenient));
        initFuncList();
    }


    private void initFuncList() {
        // Turned off so the list does not take part in nested scrolling with an enclosing
        // scrolling view.
        rvFuncs.setNestedScrollingEnabled(false);
        List<AbsFunction> functions= FunctionRegistry.getInstance().findFunctions("S006");
        // The adapter is given 3, the same span count as the GridLayoutManager below, so the two
        // values should change together.
        SiFunctionAdapter adapter = new SiFunctionAdapter(functions, 3);
        rvFuncs.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvFuncs.setAdapter(adapter);

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}

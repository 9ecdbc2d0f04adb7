/*
 * Lists the app's functions in two views. A horizontal strip shows the main functions from
 * MoreFunctionData, and a three-column grid shows every function gathered from the registry's
 * segments and filtered through FunctionHub. onCreate binds the views, sets the title and loads
 * both lists, and only then builds the adapters, because the loaders replace the list fields with
 * new objects. The edit link opens WHEditHomeFunctionsActivity for logged-in users and shows a
 * toast otherwise.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.adapter.SiFunctionAdapter;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter.MainFuncRvAdapter;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.module.MoreFunctionData;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreFunctionActivity extends BaseActivity {

    @BindView(R.id.rv_func_icon)
    RecyclerView rvMainFunc;
    @BindView(R.id.rv_all_func)
    RecyclerView rvAllFunc;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    private MainFuncRvAdapter mainFuncAdapter;
    private SiFunctionAdapter allFuncAdapter;
    /**
     * Both lists start empty and are replaced, not filled, by the load methods, so an adapter made
     * before loading would keep showing the empty list.
     */
    private List<AbsFunction> mainFunctions = new ArrayList<>();
    private List<AbsFunction> allFunctions = new ArrayList<>();
    /**
     * The column count is shared by the grid layout manager and SiFunctionAdapter so both agree.
     */
    private int spanCount = 3;



    private void initViews() {

        tvTitle.setText("人社");
    }

    private void initAdapters() {
        mainFuncAdapter = new MainFuncRvAdapter(mainFunctions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMainFunc.setLayoutManager(layoutManager);
        rvMainFunc.setAdapter(mainFuncAdapter);

        rvAllFunc.setNestedScrollingEnabled(false);
        allFuncAdapter = new SiFunctionAdapter(allFunctions, spanCount);
        rvAllFunc.setLayoutManager(new GridLayoutManager(this, spanCount));
        rvAllFunc.setAdapter(allFuncAdapter);
    }

    private void loadAllFunctions() {

        // The children of every segment are flattened in segment order into one raw Function list
        // before filtering.
        List<Function> functions = new ArrayList<>();
        List<AbsSegment> segments = FunctionRegistry.getInstance().getSegmentList();
        for (AbsSegment segment : segments) {
            functions.addAll(segment.getChild());

        }

        // FunctionHub turns the raw Function entries into the AbsFunction list shown in the grid,
        // and the result replaces allFunctions.
        allFunctions = new FunctionHub().bindFunctions(functions)
                .getFilteredFunctions();
    }

    private void loadMainFunctions() {
        mainFunctions=MoreFunctionData.getMainFunctions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);
        ButterKnife.bind(this);

        initViews();
        loadMainFunctions();
        loadAllFunctions();
        // This must run after both loads, because the adapters take the list references current at
        // this point.
        initAdapters();


    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {

        finish();
    }

    @OnClick(R.id.tv_edit_func)
    public void onEditClick() {
        // Editing the home functions needs a login; without one the user gets a toast and nothing
        // opens.
        if (!UserLoginStore.getInstance().isLogin()) {
            ToastUtils2.showShortToastInContext(this, "登录后可编辑首页应用");
            return;
        }
        startActivity(new Intent(this, WHEditHomeFunctionsActivity.class));
    }
}

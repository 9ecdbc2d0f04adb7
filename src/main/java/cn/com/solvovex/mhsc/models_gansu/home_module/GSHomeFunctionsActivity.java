/*
 * A read-only Android screen that shows the user's pinned home functions in a horizontal row and
 * every segment's functions in a vertical list. It loads data the same way the editing screen
 * does, marking segment entries that are already pinned. The edit button opens
 * GSEditHomeFunctionsActivity for a result, or opens login when the user is not logged in. A
 * RESULT_OK coming back closes this screen too.
 */
package cn.com.solvovex.mhsc.models_gansu.home_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter.MainFuncRvAdapter;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.module.MoreFunctionData;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GSHomeFunctionsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_toolbar_left)
    TextView tvLeft;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.rv_func_icon)
    RecyclerView rvMainFunc;
    @BindView(R.id.rv_all_func)
    RecyclerView rvAllFunc;
    @BindView(R.id.tv_edit_func)
    TextView tv_edit_func;
    /**
     * Filled by loadFunctions from FunctionRegistry and handed by reference to segmentAdapter.
     */
    private List<AbsSegment> segments;
    /**
     * Shared by reference with funcAdapter; loadFunctions clears and refills it.
     */
    private List<AbsFunction> functions = new ArrayList<>();

    private MainFuncRvAdapter funcAdapter;
    private GSSegmentRvAdapter segmentAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homefunction_gs);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        tvLeft.setText("返回");
        tvLeft.setOnClickListener(this);
        tv_edit_func.setOnClickListener(this);
        tvTitle.setText("全部应用");
        // Must run before the adapters are built, since segments is assigned here and then passed
        // to GSSegmentRvAdapter.
        loadFunctions(false);
        rvMainFunc.setNestedScrollingEnabled(false);
        funcAdapter = new MainFuncRvAdapter(functions);
        // The pinned functions scroll horizontally in one row, unlike the four-column grid on the
        // editing screen.
        rvMainFunc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvMainFunc.setAdapter(funcAdapter);

        segmentAdapter = new GSSegmentRvAdapter(this, segments);
        segmentAdapter.setHasStableIds(true);
        rvAllFunc.setNestedScrollingEnabled(false);
        rvAllFunc.setLayoutManager(new LinearLayoutManager(this));
        rvAllFunc.setAdapter(segmentAdapter);
    }

    /**
     * Same as the editing screen's loader. A clearStatus of false reuses each segment's existing
     * getAbsChild() list unless that list is null. The "more" entry is removed from the list
     * returned by MoreFunctionData, and matching segment entries are marked added.
     */
    private void loadFunctions(boolean clearStatus) {
        segments = FunctionRegistry.getInstance().getPrimarySegments();
        functions.clear();
        List<AbsFunction> myfunctions = MoreFunctionData.get().getFunctions();
        if (myfunctions != null) {
            Iterator<AbsFunction> iterator = myfunctions.iterator();
            while (iterator.hasNext()) {
                AbsFunction function = iterator.next();
                if ("more".equals(function.getFunId())) {
                    iterator.remove();
                    continue;
                }
                function.setAdded(true);
                // mark the same function as added in every segment
                if (segments != null) {
                    for (int i = 0; i < segments.size(); ++i) {
                        List<AbsFunction> segFunctions = segments.get(i).getAbsChild();
                        if (segFunctions == null || clearStatus) {
                            segFunctions = new FunctionHub().bindFunctions(segments.get(i).getChild()).getFilteredFunctions();
                        }
                        if (segFunctions != null) {
                            for (AbsFunction segfun : segFunctions) {
                                if (segfun.getFunId().equals(function.getFunId())) {
                                    segfun.setAdded(true);
                                }
                            }
                        }
                        segments.get(i).setAbsChild(segFunctions);
                    }
                }
                functions.add(function);
            }
        }
    }

    /**
     * The request code is not examined, so any result with RESULT_OK closes this screen. The
     * editing screen returns that result after save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_left:
                finish();
                break;
            case R.id.tv_edit_func:
                // An anonymous user goes to login and does not reach the editing screen.
                if (!UserLoginStore.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivityForResult(new Intent(this, GSEditHomeFunctionsActivity.class), 100);
                }
                break;
        }
    }
}

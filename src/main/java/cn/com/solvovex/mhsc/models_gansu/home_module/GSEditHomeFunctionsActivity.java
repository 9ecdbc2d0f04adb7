/*
 * An Android screen for editing which functions the user has pinned to the home screen, and their
 * order. A grid at the top holds the pinned list; below it a list of segments offers every
 * available function. loadFunctions fills the pinned list from MoreFunctionData and marks matching
 * entries in the registry segments as added. Delete and add callbacks move a function between the
 * two lists and flip its added flag. Drag moves reorder the pinned list, and save writes it to
 * preferences and posts it on EventBus before closing with RESULT_OK.
 */
package cn.com.solvovex.mhsc.models_gansu.home_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter.FunctionRvAdapter;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.helper.ItemTouchHelperCallback;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.module.MoreFunctionData;
import cn.com.solvovex.mhsc.utils.log.LogUtils;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.viewmodules.editablefuctions.EditableFunctionData;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GSEditHomeFunctionsActivity extends BaseActivity implements FunctionRvAdapter.FunctionActionListener, ItemTouchHelperCallback.OnItemMoveListener {
    @BindView(R.id.tv_toolbar_left)
    TextView tvLeft;
    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.rv_main_func)
    RecyclerView rvMainFunc;
    @BindView(R.id.rv_all_func)
    RecyclerView rvAllFunc;
    @BindView(R.id.tv_drag)
    TextView tvDrag;

    /**
     * Segments come from FunctionRegistry and are shared with segmentAdapter. Add and delete
     * callbacks index into this list with the positions the adapters report.
     */
    private List<AbsSegment> segments;
    /**
     * Pinned functions in display order. These are the same AbsFunction objects taken from
     * MoreFunctionData, so setAdded and drag moves act on those objects.
     */
    private List<AbsFunction> functions = new ArrayList<>();

    private FunctionRvAdapter functionAdapter;
    private GSSegmentEditRvAdapter segmentAdapter;

    /**
     * Kept so that enterEditMode can turn on long-press dragging after the ItemTouchHelper is
     * attached.
     */
    private ItemTouchHelperCallback touchCallback;

    @OnClick(R.id.tv_toolbar_left)
    public void onCancelClick() {
        // Rebuilds each segment's function list from its child data before closing, so the added
        // flags are derived again rather than left from this editing session.
        loadFunctions(true);
        finish();
    }

    @OnClick(R.id.tv_toolbar_right)
    public void onEditClick() {
        // A user who is not logged in is sent to login and this screen stays open; only a
        // logged-in user reaches save.
        if (!UserLoginStore.getInstance().isLogin()) {
            startActivity(new Intent(GSEditHomeFunctionsActivity.this, LoginActivity.class));
        } else {
            save();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_homefunction_gs);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        tvLeft.setText("返回");
        tvTitle.setText("全部应用");
        tvDrag.setVisibility(View.INVISIBLE);

        // Must run before the adapters are built, because both adapters receive functions and
        // segments by reference.
        loadFunctions(false);
        rvMainFunc.setNestedScrollingEnabled(false);
        functionAdapter = new FunctionRvAdapter(functions, true);
        functionAdapter.setListener(this);
        rvMainFunc.setLayoutManager(new GridLayoutManager(this, 4));
        rvMainFunc.setAdapter(functionAdapter);

        touchCallback = new ItemTouchHelperCallback(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(rvMainFunc);

        segmentAdapter = new GSSegmentEditRvAdapter(this, segments);
        segmentAdapter.setHasStableIds(true);
        rvAllFunc.setNestedScrollingEnabled(false);
        rvAllFunc.setLayoutManager(new LinearLayoutManager(this));
        rvAllFunc.setAdapter(segmentAdapter);

        // Comes last because it dereferences both adapters and touchCallback, which must already
        // exist.
        enterEditMode();
    }

    private void enterEditMode() {
        functionAdapter.setEditMode(true);
        segmentAdapter.setEditMode(true);
        tvRight.setText("完成");
        tvLeft.setText("取消");
        tvDrag.setVisibility(View.VISIBLE);
        touchCallback.setLongPressDragEnabled(true);
    }

    /**
     * For each pinned function other than "more", the function is marked added and every segment
     * entry with the same funId is marked added. When clearStatus is false, a segment's existing
     * getAbsChild() list is reused. When it is true, or that list is null, the list is built again
     * from getChild() through FunctionHub and stored back with setAbsChild.
     */
    private void loadFunctions(boolean clearStatus) {
        segments = FunctionRegistry.getInstance().getPrimarySegments();
        functions.clear();
        List<AbsFunction> myfunctions = MoreFunctionData.get().getFunctions();
        if (myfunctions != null) {
            Iterator<AbsFunction> iterator = myfunctions.iterator();
            while (iterator.hasNext()) {
                AbsFunction function = iterator.next();
                // The "more" entry is removed from the list that getFunctions() returned, through
                // its iterator, and is never added to functions.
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
     * Copies each pinned function into a Function, keeping list order, and maps isEditable to "1"
     * or "0". The result is wrapped in EditableFunctionData and serialised with Gson for
     * AppPreferences. The same object is posted on EventBus. RESULT_OK lets the caller
     * GSHomeFunctionsActivity close itself as well.
     */
    private void save() {
        List<Function> tmp = new ArrayList<>();
        for (AbsFunction function : functions) {
            Function cpfun = new Function();
            cpfun.setFnid(function.getId());
            cpfun.setFnname(function.getFunName());
            cpfun.setSxh(function.getOrder());
            cpfun.setSm(function.getSm());
            cpfun.setIsweex(function.getIsWeex());
            cpfun.setWeexurl(function.getWeexUrl());
            if (function.isEditable()) {
                cpfun.setEditable("1");
            } else {
                cpfun.setEditable("0");
            }
            tmp.add(cpfun);
        }
        EditableFunctionData data = new EditableFunctionData(tmp);
        String result = new Gson().toJson(data);
        AppPreferences.setEditedFunctionList(result);
        EventBus.getDefault().post(data);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Removes the entry at funPos from the pinned grid. It then clears the added flag on matching
     * segment entries and refreshes those segment rows so they offer the function again.
     */
    @Override
    public void onDeleteClick(int funPos, AbsFunction removeFunc) {
        LogUtils.verbose("editfunc", "onDelete: funPos--" + funPos);
        removeFunc.setAdded(false);
        String removeId = removeFunc.getFunId();
        functions.remove(funPos);
        functionAdapter.notifyItemRemoved(funPos);

        int segmentIndex = -1;
        // The break leaves only the inner loop. Every segment that holds removeId is refreshed;
        // segmentIndex ends as the last of them.
        for (int i = 0; i < segments.size(); ++i) {
            AbsSegment absSegment = segments.get(i);
            for (int j = 0; j < absSegment.getAbsChild().size(); ++j) {
                AbsFunction segFun = absSegment.getAbsChild().get(j);
                if (segFun.getFunId().equals(removeId)) {
                    segFun.setAdded(false);
                    segmentIndex = i;
                    segmentAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        // The index stays -1 when no segment lists removeId. In that case no extra refresh
        // happens.
        if (segmentIndex != -1) {
            segmentAdapter.notifyItemChanged(segmentIndex);
        }
    }

    /**
     * Appends the segment's own AbsFunction object, not a copy. With 5 pinned items it lands at
     * index 5, which is the position passed to notifyItemInserted.
     */
    @Override
    public void onAddClick(int segPos, int funPos) {
        LogUtils.verbose("editfunc", "onAdd: segPos--" + segPos + " funPos--" + funPos);
        AbsFunction func = segments.get(segPos).getAbsChild().get(funPos);
        func.setAdded(true);
        functions.add(func);
        functionAdapter.notifyItemInserted(functions.size() - 1);
        segmentAdapter.notifyItemChanged(segPos);
    }

    @Override
    public void onItemMove(int oldPosition, int newPosition) {
        LogUtils.verbose("editfunc", "itemTouchOnMove: oldPosition--" + oldPosition + "  newPosition--" + newPosition);
        // The item is removed before it is reinserted. For example, [A,B,C,D] with old 0 and new 2
        // becomes [B,C,D] and then [B,C,A,D].
        functions.add(newPosition, functions.remove(oldPosition));
        functionAdapter.notifyItemMoved(oldPosition, newPosition);
    }
}

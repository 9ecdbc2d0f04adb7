/*
 * Fragment screen for arranging the user's home functions: an upper grid of the functions already
 * chosen and a lower list of every segment with its functions. loadFunctions reads both lists from
 * PolicyCache and flags which segment entries are already chosen. initData and toggleEditMode then
 * build the two adapters, the drag helper and the collapse arrow from those lists. The edit button
 * switches edit mode and saves the chosen list to PolicyCache when leaving it, while cancel
 * reloads from the cache and drops unsaved changes. Adapter callbacks add, remove and reorder
 * entries in functions and keep the segment flags in step, and onResume rebuilds the whole screen
 * when the login state has changed.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.Segment;
import cn.com.solvovex.mhsc.data.PolicyCache;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model_jinan.adapter.FunctionAdapter;
import cn.com.solvovex.mhsc.model_jinan.adapter.SegmentFunctionAdapter;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EditFunctionBean;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.helper.ItemTouchHelperCallback;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * It listens to FunctionAdapter for add and remove actions and to ItemTouchHelperCallback for drag
 * moves; each callback changes segments or functions here and then notifies the affected adapter.
 */
public class FunctionFragment extends BaseFragment implements FunctionAdapter.ItemActionListener, ItemTouchHelperCallback.OnItemMoveListener {

    private static final String TAG = "Debug_" + FunctionFragment.class.getSimpleName();

    /**
     * 取消按钮
     */
    @BindView(R.id.tv_toolbar_left)
    TextView tvLeft;

    /**
     * 编辑按钮
     */
    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;

    @BindView(R.id.toolbar)
    FakeToolbar toolbar;

    /**
     * 标题
     */
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    /**
     * 已添加区域RecyclerView
     */
    @BindView(R.id.rv_main_func)
    RecyclerView rvMainFunc;

    /**
     * 全部区域RecyclerView
     */
    @BindView(R.id.rv_all_func)
    RecyclerView rvAllFunc;

    @BindView(R.id.tv_drag)
    TextView tvDrag;

    @BindView(R.id.ll_my_function)
    LinearLayout ll_my_function;

    @BindView(R.id.segment_iv)
    ImageView segment_iv;

    private List<Segment> segments;//所有分区列表
    private List<Function> functions = new ArrayList<>();//已添加功能列表
    private FunctionAdapter functionAdapter;//已添加功能adapter
    private SegmentFunctionAdapter segmentAdapter;//所有分区adapter
    private ItemTouchHelperCallback touchCallback;//拖动控制类
    private ItemTouchHelper touchHelper;
    private boolean lastLoginState;//标示上一次登录状态 在onResume中与当前登录状态比较，若不同则再次进行初始化

    /**
     * 是否正在编辑模式
     */
    private boolean isEditing = false;

    /**
     * 已添加功能是否展开
     */
    private boolean isExpanded = false;

    /**
     * Used in pairs: 0 to -90 when the upper grid is collapsed and -90 to 0 when it is expanded.
     * Because the end angle is held, the arrow keeps pointing the way of the last call.
     */
    private void rotateSegmentIcon(float fromDegrees, float toDegrees) {
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setDuration(300);//设置动画持续时间
        rotate.setRepeatCount(0);//设置重复次数
        rotate.setFillAfter(true);// 如果设置为true，控件动画结束时，将保持动画最后时的状态
        rotate.setStartOffset(0);//执行前的等待时间
        segment_iv.setAnimation(rotate);
        segment_iv.startAnimation(rotate);
    }

    /**
     * Rebuilds both adapters from the current functions and segments and forces the upper grid
     * open. It then flips isEditing and applies the new mode to the adapters, the toolbar texts,
     * the drag hint and long-press drag, so each call switches the mode exactly once.
     */
    private void toggleEditMode() {
        /*
        * 刷新上方RecyclerView编辑状态
        */
        functionAdapter = new FunctionAdapter(functions, true, this);
        // The more action casts the host to MainActivity, so this fragment must be shown inside
        // MainActivity or the click throws ClassCastException.
        functionAdapter.setMoreListener(new FunctionAdapter.MoreListener() {
            @Override
            public void onMoreClick() {
                ((MainActivity) getActivity()).showMoreFunctions();
            }
        });
        functionAdapter.setItemActionListener(this);
        rvMainFunc.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMainFunc.setAdapter(functionAdapter);
        /*
        * 设置条目拖动控制
        */
        touchCallback = new ItemTouchHelperCallback(this);
        // Detaches the previous helper, if there is one, so only the newest helper handles touches
        // on rvMainFunc.
        if (touchHelper != null) touchHelper.attachToRecyclerView(null);
        touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(rvMainFunc);

        /*
        * 所有分区
        */
        segment_iv.setVisibility(View.VISIBLE);
        segmentAdapter = new SegmentFunctionAdapter(this, segments);
        segmentAdapter.setHasStableIds(true);
        rvAllFunc.setNestedScrollingEnabled(false);
        rvAllFunc.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAllFunc.setAdapter(segmentAdapter);
        /*
        * 已添加区域展开、收缩
        */
        rotateSegmentIcon(0f, -90f);
        rvMainFunc.setVisibility(View.GONE);
        rvMainFunc.setVisibility(View.VISIBLE);
        rotateSegmentIcon(-90f, 0f);
        isExpanded = true;
        /*
        * 取消、完成按钮、拖动文字
        */
        isEditing = !isEditing;
        functionAdapter.setEditMode(isEditing);
        segmentAdapter.setExpanded(isEditing);
        tvRight.setText(isEditing ? "完成" : "编辑");
        tvLeft.setText(isEditing ? "取消" : "");
        tvDrag.setVisibility(isEditing ? View.VISIBLE : View.INVISIBLE);
        touchCallback.setLongPressDragEnabled(isEditing);
    }

    /**
     * Guests are sent to LoginActivity and the mode never changes. For a logged-in user, a click
     * while editing saves the current order before toggleEditMode leaves edit mode; a click at any
     * other time enters edit mode.
     */
    @OnClick(R.id.tv_toolbar_right)
    public void onEditClick() {
        if (!UserLoginStore.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        if (isEditing) {
            saveFunctions();
        }
        toggleEditMode();
    }

    @OnClick(R.id.tv_toolbar_left)
    public void onCancelClick() {
        // Reloading replaces functions and segments with the stored state, which discards unsaved
        // adds, removes and moves. toggleEditMode then rebuilds the adapters on the reloaded lists
        // and leaves edit mode.
        if (isEditing) {
            loadFunctions(true);
            toggleEditMode();
        }
    }

    /**
     * A fresh PolicyCache is read on each call, so both lists are replaced, not merged, and the
     * chosen list follows the login state at the moment of the call. Segment entries must have a
     * non-null fnid, or the equals call below throws.
     */
    private void loadFunctions(boolean onlyMainFunction) {

        PolicyCache policyCache = new PolicyCache();
        segments = policyCache.getAllListBeans();
        functions.clear();
        if (UserLoginStore.getInstance().isLogin()) {
            functions = policyCache.getLoginFunctions();
        } else {
            functions = policyCache.getNoLoginFunctions();
        }

        for (Segment s : segments) {
            List<Function> fs = s.getSegment();
            if (fs == null) continue;
            boolean removed = false;
            for (Function f1 : new ArrayList<>(fs)) {
                // Only the first function per segment whose sm is "0" is removed. The loop runs
                // over a copy, so removal does not disturb its iterator.
                if (!removed && f1.getSm() != null && f1.getSm().equals("0")) {
                    fs.remove(f1);
                    removed = true;
                    continue;
                }

                // Example: chosen [X, Y] and segment [A, X]. A stays unflagged and X is flagged by
                // the fnid match. X and Y are flagged as well, because this inner loop marks every
                // chosen entry each time it runs.
                for (Function f2 : functions) {
                    if (f1.getFnid().equals(f2.getFnid())) {
                        f1.setAdd(true);
                    }
                    f2.setAdd(true);
                }
            }
        }
    }

    //本地保存编辑过的功能列表
    private void saveFunctions() {
        // Stores the chosen functions in their current grid order, so drag moves are kept. Only
        // fnid, fnname, sxh, isweex, weexurl and imageurl are copied into each EditFunctionBean.
        List<EditFunctionBean> savedFunctions = new ArrayList<>();
        for (Function f : functions) {
            EditFunctionBean saveFunction = new EditFunctionBean();
            saveFunction.setFnid(f.getFnid());
            saveFunction.setFnname(f.getFnname());
            saveFunction.setSxh(f.getSxh());
            saveFunction.setIsweex(f.getIsweex());
            saveFunction.setWeexurl(f.getWeexurl());
            saveFunction.setImageurl(f.getImageurl());

            savedFunctions.add(saveFunction);
        }

        new PolicyCache().setLoginEditedFunctionBeans(savedFunctions);
        functionAdapter.setEditMode(false);
        segmentAdapter.setExpanded(false);
    }

    /**
     * Runs on first setup and again from onResume after a login change. It resets the toolbar
     * texts and the drag hint, reloads both lists and rebuilds the adapters and the drag helper,
     * starting with the upper grid collapsed.
     */
    @Override
    protected void initData() {

        UserLoginStore userLoginStore = new UserLoginStore(getContext());

        // The dp value is converted with the screen density; for example, 20dp is 60 px at density
        // 3.0.
        if (Flavor.binZhou.match()) {
            float toolbarPaddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, viewActivity.getResources().getDisplayMetrics());
            toolbar.setPadding(0, (int) toolbarPaddingTop, 0, 0);
        }

        lastLoginState = userLoginStore.isLogin();
        tvLeft.setText("");
        tvRight.setText("编辑");
        tvTitle.setText("全部应用");
        tvDrag.setVisibility(View.INVISIBLE);

        /*
        * 刷新上方RecyclerView编辑状态
        */
        loadFunctions(false);
        rvMainFunc.setNestedScrollingEnabled(false);
        functionAdapter = new FunctionAdapter(functions, true, this);
        functionAdapter.setMoreListener(new FunctionAdapter.MoreListener() {
            @Override
            public void onMoreClick() {
                ((MainActivity) getActivity()).showMoreFunctions();
            }
        });
        functionAdapter.setItemActionListener(this);
        rvMainFunc.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMainFunc.setAdapter(functionAdapter);
        touchCallback = new ItemTouchHelperCallback(this);
        if (touchHelper != null) touchHelper.attachToRecyclerView(null);
        touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(rvMainFunc);

        /*
        * 所有分区
        */
        segment_iv.setVisibility(View.VISIBLE);
        segmentAdapter = new SegmentFunctionAdapter(this, segments);
        segmentAdapter.setHasStableIds(true);
        rvAllFunc.setNestedScrollingEnabled(false);
        rvAllFunc.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAllFunc.setAdapter(segmentAdapter);
        /*
        * 已添加收起
        */
        rotateSegmentIcon(0f, -90f);
        rvMainFunc.setVisibility(View.GONE);

        // Tapping the header changes only the grid's visibility and the arrow's angle, and
        // isExpanded records which of the two states is shown.
        ll_my_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpanded) {
                    rvMainFunc.setVisibility(View.GONE);
                    rotateSegmentIcon(0f, -90f);
                } else {
                    rvMainFunc.setVisibility(View.VISIBLE);
                    rotateSegmentIcon(-90f, 0f);
                }
                isExpanded = !isExpanded;
            }
        });

    }

    @Override
    protected View createView() {
        View root = View.inflate(attachedActivity, R.layout.activity_edit_homefunction_wh, null);
        ButterKnife.bind(this, root);
        AutoUtils.auto(root);
        return root;
    }

    /**
     * Moves one entry by removing it and reinserting it at the target index. For [A, B, C], a move
     * from 0 to 2 gives [B, C] and then [B, C, A]. The list changes before notifyItemMoved, so the
     * adapter sees the new order.
     */
    @Override
    public void onItemMove(int oldPosition, int newPosition) {
        LogUtils2.Logger2.verbose("editfunc", "itemTouchOnMove: oldPosition--" + oldPosition + "  newPosition--" + newPosition);
        functions.add(newPosition, functions.remove(oldPosition));
        functionAdapter.notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserLoginStore userLoginStore = new UserLoginStore(getContext());
        /*
            当前登录状态与前一次状态不相同时，需要重新加载数据
         */
        if (lastLoginState != userLoginStore.isLogin()) {
            initData();
            lastLoginState = userLoginStore.isLogin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onAddFunction(int segPos, int funPos) {
        LogUtils2.Logger2.verbose("editfunc", "onAdd: segPos--" + segPos + " funPos--" + funPos);
        // segPos indexes segments and funPos indexes that segment's list. The entry is flagged,
        // appended to functions and inserted as the grid's last item, and the whole lower list is
        // redrawn so the new flag shows.
        Function function = segments.get(segPos).getSegment().get(funPos);
        function.setAdd(true);
        functions.add(function);
        functionAdapter.notifyItemInserted(functions.size() - 1);
        segmentAdapter.notifyDataSetChanged();

    }

    /**
     * funPos is the index in functions. After that entry is removed, the first entry with the same
     * fnid in each segment has its add flag cleared. The break leaves only the inner loop, so a
     * function listed in several segments is cleared in all of them, and the lower list is redrawn
     * only when some entry matched.
     */
    @Override
    public void onRemoveFunction(int funPos, EditFunctionBean removeFunc) {
        LogUtils2.Logger2.verbose("editfunc", "onDelete: funPos--" + funPos);
        removeFunc.setAdd(false);
        String fnid = removeFunc.getFnid();
        functions.remove(funPos);
        functionAdapter.notifyItemRemoved(funPos);

        //联动更新下方
        boolean isNeedUpdate = false;
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = segments.get(i);
            List<Function> fs = segment.getSegment();
            if (fs == null) continue;
            for (int j = 0; j < fs.size(); j++) {
                Function f = fs.get(j);
                if (f.getFnid().equals(fnid)) {
                    f.setAdd(false);
                    isNeedUpdate = true;
                    break;
                }
            }
        }
        if (isNeedUpdate)
            segmentAdapter.notifyDataSetChanged();

    }
}

/*
 * Lets the user arrange the functions shown on the home page. loadFunctions takes the primary
 * segments from FunctionRegistry and caches each segment's FunctionHub-filtered children in
 * absChild. It then builds addedFunctions from MoreFunctionData and marks the matching segment
 * children as added. A four-column grid shows addedFunctions with drag-to-reorder, and a vertical
 * list of segments shows every function. The right toolbar button toggles edit mode and saves when
 * leaving it, the left button cancels or closes, and the adapter callbacks change addedFunctions
 * in place and notify the adapters.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.activity;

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
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter.SegmentRvAdapter;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.helper.ItemTouchHelperCallback;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.module.MoreFunctionData;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.viewmodules.editablefuctions.EditableFunctionData;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WHEditHomeFunctionsActivity extends BaseActivity implements
        FunctionRvAdapter.FunctionActionListener,
        ItemTouchHelperCallback.OnItemMoveListener {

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

    private FunctionRvAdapter functionAdapter;
    private SegmentRvAdapter segmentAdapter;

    //首页应用
    private List<AbsFunction> addedFunctions=new ArrayList<>();
    //所有功能板块的功能列表
    private List<AbsSegment> segments;

    //编辑模式标识
    private boolean editing = false;

    /**
     * This is kept so toggleEditMode can switch long-press drag on and off through it.
     */
    private ItemTouchHelperCallback touchCallback;

    private void initViews(){
        tvLeft.setText("返回");
        tvRight.setText("编辑");
        tvTitle.setText("全部应用");
        tvDrag.setVisibility(View.INVISIBLE);
        // Loading happens before the adapters are made, because FunctionRvAdapter is given the
        // addedFunctions list itself and SegmentRvAdapter gets the segments reference current at
        // this point.
        loadFunctions(false);
        //首页应用展示
        rvMainFunc.setNestedScrollingEnabled(false);
        functionAdapter = new FunctionRvAdapter(addedFunctions,true);
        functionAdapter.setListener(this);
        // The grid positions that onItemMove receives index directly into addedFunctions, in the
        // same order.
        rvMainFunc.setLayoutManager(new GridLayoutManager(this,4));
        rvMainFunc.setAdapter(functionAdapter);
        //事件帮助类，管理拖放功能
        touchCallback = new ItemTouchHelperCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(rvMainFunc);
        //所有功能展示
        segmentAdapter = new SegmentRvAdapter(this, segments);
        segmentAdapter.setHasStableIds(true);
        rvAllFunc.setNestedScrollingEnabled(false);
        rvAllFunc.setLayoutManager(new LinearLayoutManager(this));
        rvAllFunc.setAdapter(segmentAdapter);
    }


    private void toggleEditMode(){
        // Every edit-mode flag is flipped together here (adapters, toolbar labels, drag hint and
        // drag enablement) so they all stay in step.
        editing=!editing;
        functionAdapter.setEditMode(editing);
        segmentAdapter.setEditable(editing);
        tvRight.setText(editing ? "完成" : "编辑");
        tvLeft.setText(editing ? "取消" : "返回");
        tvDrag.setVisibility(editing? View.VISIBLE:View.INVISIBLE);
        touchCallback.setLongPressDragEnabled(editing);
    }


    /**
     *  加载首页应用和所有应用
     * @param isForce  是否重新经 FunctionHub 过滤各个 AbsSegment 的
     *                功能清单；
     *                否则直接从缓存，也就是从各个 AbsSegment 对象内
     *                去直接取 absChild。
     */
    private void loadFunctions(boolean isForce){

        // segments is replaced on each call. addedFunctions is instead cleared and refilled, so
        // the adapter holding that list sees the new contents.
        segments = FunctionRegistry.getInstance().getPrimarySegments();
        addedFunctions.clear();
        List<AbsFunction> preFunc = MoreFunctionData.get().getFunctions();
        if(segments!=null){
            for(int i=0;i<segments.size();i++){
                List<AbsFunction> child = segments.get(i).getAbsChild();
                // With isForce false, a cached absChild is kept. Cancel passes true, so each
                // segment's list is rebuilt through FunctionHub rather than reusing the list
                // edited in this session.
                if(child==null || isForce){
                    child = new FunctionHub().bindFunctions(segments.get(i).getChild())
                            .getFilteredFunctions();
                }
                segments.get(i).setAbsChild(child);
            }
        }
        if(preFunc!=null){

            // An explicit Iterator is used so it.remove can drop entries during the loop without a
            // ConcurrentModificationException.
            Iterator<AbsFunction> it = preFunc.iterator();
            while(it.hasNext()){
                AbsFunction f = it.next();
                // Calling equals on the literal keeps this check null-safe when getFunId returns
                // null.
                if("more".equals(f.getFunId())){
                    //如果首页应用中包含“更多”，将“更多”过滤掉。
                    it.remove();
                    continue;
                }
                //已添加的模块标记为"已添加"
                f.setAdded(true);
                // Segment children are filtered and cached before this loop; here matching entries
                // are marked.
                if(segments!=null){
                    for(int i=0;i<segments.size();i++){
                        List<AbsFunction> child = segments.get(i).getAbsChild();
                        // A cached absChild is reused unless it is null.
                        if(child==null){
                            //absChild为空。
                            child = new FunctionHub().bindFunctions(segments.get(i).getChild())
                                    .getFilteredFunctions();

                        }
                        if(child!=null){
                            for(AbsFunction c:child){
                                // Every child with the same funId is marked in all segments, so a
                                // function listed in two segments shows as added in both.
                                if(c.getFunId().equals(f.getFunId())){
                                    c.setAdded(true);
                                }
                            }

                        }
                        //缓存相应的过滤结果。
                        segments.get(i).setAbsChild(child);
                    }
                }

                // Entries keep the MoreFunctionData order minus "more". For example, [a, more, b]
                // becomes [a, b], with both marked added.
                addedFunctions.add(f);
            }
        }

    }
    /**
     * 保存上一次编辑结果
     */
    private void save(){
        // Each home entry is converted into the Function form for storage. Fields are copied one
        // to one, and editable becomes the string "1" or "0".
        List<Function> lst = new ArrayList<>();
        for(AbsFunction f: addedFunctions){
            Function function=new Function();
            function.setFnid(f.getId());
            function.setFnname(f.getFunName());
            function.setSxh(f.getOrder());
            function.setSm(f.getSm());
            function.setIsweex(f.getIsWeex());
            function.setWeexurl(f.getWeexUrl());
            if(f.isEditable()){
                function.setEditable("1");
            }else{
                function.setEditable("0");
            }
            lst.add(function);
        }
        EditableFunctionData data = new EditableFunctionData(lst);
        Gson gson = new Gson();
        // The saved JSON and the posted event come from the same EditableFunctionData, so a
        // subscriber gets the list in the order just saved.
        String json = gson.toJson(data);
        //保存到本地
        AppPreferences.setEditedFunctionList(json);
        //用EventBus分发。
        EventBus.getDefault().post(data);

    }
    /**
     * ItemTouchHelperCallback.OnItemMoveListener 的实现
     */
    @Override
    public void onItemMove(int oldPosition, int newPosition) {
        LogUtils2.Logger2.verbose("editfunc", "itemTouchOnMove: oldPosition--" + oldPosition + "  newPosition--" + newPosition);
        //itemtouch 移动的位置
        addedFunctions.add(newPosition,addedFunctions.remove(oldPosition));
        functionAdapter.notifyItemMoved(oldPosition,newPosition);
    }

    @OnClick(R.id.tv_toolbar_left)
    public void onCancelClick(){

        if(editing){
            // Cancelling rebuilds addedFunctions and every segment list from MoreFunctionData and
            // FunctionHub before leaving edit mode.
            loadFunctions(true);
            toggleEditMode();
        }else{
            finish();
        }
    }

    @OnClick(R.id.tv_toolbar_right)
    public void onEditClick(){
        // Without a login, the login screen opens and edit mode stays as it was.
        if(!UserLoginStore.getInstance().isLogin()){
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // save runs only when leaving edit mode, before the toggle flips editing to false.
        if(editing){
            save();
        }
        toggleEditMode();
    }



    /**
     * 删除首页功能的时候
     */
    @Override
    public void onDeleteClick(int position,AbsFunction func ) {

        LogUtils2.Logger2.verbose("editfunc", "onDelete: funPos--" + position);

        //更新所有模块中对应的功能
        func.setAdded(false);
        String funcId = func.getFunId();
        // position must be the entry's current index in addedFunctions, as the adapter reports it.
        addedFunctions.remove(position);
        functionAdapter.notifyItemRemoved(position);
        int segMentIndex=-1;

        // Expects every segment's absChild to be set. The break ends only that segment's scan, and
        // every segment holding funcId is refreshed.
        for(int i=0;i<segments.size();i++){
            AbsSegment segment = segments.get(i);
            for(int j=0;j<segment.getAbsChild().size();j++){
                AbsFunction f = segment.getAbsChild().get(j);
                if(f.getFunId().equals(funcId)){

                    f.setAdded(false);
                    segMentIndex=i;
                    // Each matching segment row is redrawn so it shows the function as addable
                    // again.
                    segmentAdapter.notifyItemChanged(i);
                    break;
                }
            }

        }
        if (segMentIndex!=-1){
            segmentAdapter.notifyItemChanged(segMentIndex);

        }

    }
    /**
     * 把所有功能页中"添加"到首页应用
     */

    @Override
    public void onAddClick(int segmentPos,int funPos) {

        LogUtils2.Logger2.verbose("editfunc", "onAdd: segPos--" + segmentPos + " funPos--" + funPos);

        // segmentPos and funPos index the cached absChild lists, so the same object is shared by
        // the segment row and the home grid, and its added flag shows in both.
        AbsFunction fun =segments.get(segmentPos).getAbsChild().get(funPos);
        fun.setAdded(true);
        // Added functions go to the end. For example, with 5 entries the new one lands at index 5,
        // which is size-1 after the add.
        addedFunctions.add(fun);
        functionAdapter.notifyItemInserted(addedFunctions.size()-1);
        segmentAdapter.notifyItemChanged(segmentPos);
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_homefunction_wh);
        // Bind before initViews, which reads the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

/*
 * Builds the main service screen as a vertical list of sections inside containerLayout.
 * onCreateView binds the views, hands the message icon to callback when one is set, and then picks
 * one of two builders. With medical tabs it attaches prebuilt segments from FunctionRegistry;
 * otherwise addFunctionViews turns the loaded function list into titled icon grids. A tap on a
 * grid item passes the item's function id and login flag to Navigator, with this fragment as the
 * source. initData sets whether the message and plus icons are shown, based on flavor and tab
 * setup.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.constents.AllFunction;
import cn.com.solvovex.mhsc.constents.Commonfunction;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.constents.ConstantRuningFunction;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.main.tabs.MainTabController;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EmPolicyGridBean;
import cn.com.solvovex.mhsc.models.employment_policy.grid.EmPolicyGridAdapter;
import cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard.EmedicalCardLauncher;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.gridview.NoScrollGridView;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class SiFragment extends BaseFragment {


    @BindView(R.id.layout_container)
    LinearLayout containerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_msg)
    ImageView msgIv;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.layout_root)
    FrameLayout rootLayout;
    @BindView(R.id.iv_plus)
    ImageView iv_plus;

    private Handler handler = new Handler();
    /**
     * Starts as an empty list and is replaced by the registry's list in loadSegments.
     */
    private List<AbsSegment> segments;
    private String tag="Debug_" + SiFragment.class.getSimpleName();

    public SiFragment() {
        segments = new ArrayList<>();
    }

    private void loadSegments() {
        // The Zhangqiu medical flavor gets its own segment set, and every other flavor uses the
        // primary segments. Each segment gets this fragment's context and is then attached to
        // containerLayout in list order.
        if (Flavor.zhangQiuMedical.match()) {
           segments= FunctionRegistry.getInstance().getZhangqiuSegmentsA();
        } else {
            segments = FunctionRegistry.getInstance().getPrimarySegments();
        }
        for (AbsSegment segment : segments) {
            segment.setContext(getContext());
            segment.attachToParent(containerLayout);
        }
    }

    public static SiFragment newInstance() {
        return new SiFragment();
    }

    @Override
    protected void initData() {
        if (MainTabController.showsHomeTab()) {
            msgIv.setVisibility(View.VISIBLE);
        } else {
            msgIv.setVisibility(View.GONE);
        }

        // Only the Shaoxing medical flavor shows the plus icon and wires its click. The click
        // opens the e-medical card launcher, with the host activity cast to BaseActivity.
        if (Flavor.shaoXingMedical.match()) {
            iv_plus.setVisibility(View.VISIBLE);
            iv_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 直接跳转
                    new EmedicalCardLauncher().launch(((BaseActivity) getActivity()));
                }
            });
        }
    }

    @Override
    protected View createView() {
        View root = View.inflate(attachedActivity, R.layout.fragment_si, null);
        return root;
    }

    /**
     * Adds one section: a title and a grid of the given items, which are sorted in place by sxh. A
     * null or empty list adds nothing, not even the title.
     */
    private void addSegmentViews(String item_name,List<EmPolicyGridBean> gridItems) {
        Logger2.verbose(tag,"addSementViews:"+gridItems);
        if (gridItems==null||gridItems.size()==0){
            return;
        }
        if(gridItems!=null&&gridItems.size()>0){
            // 按顺序号排序：都是数字时按数值，否则按字符串
            class SxhComparator implements Comparator<EmPolicyGridBean> {

                public int compare(EmPolicyGridBean p1, EmPolicyGridBean p2) {
                   String  sxh1=p1.getSxh();
                   String  sxh2=p2.getSxh();
                   // Here -1 means "not parsed". If sxh1 fails to parse, sxh2 is never parsed and
                   // also stays -1. A real value of "-1" also falls through to string comparison.
                   int num1=-1;
                   int num2=-1;
                    try {
                        num1=Integer.parseInt(sxh1) ;
                        num2=Integer.parseInt(sxh2) ;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Non-numeric or mixed pairs compare as strings, with null treated as "", so
                    // "10" sorts before "9". Numeric pairs such as "2" and "10" give 2 - 10 = -8,
                    // which keeps 2 first.
                    if(num1==-1||num2==-1){
                        return (sxh1==null?"":sxh1).compareTo(sxh2==null?"":sxh2);
                    }

                    return num1-num2;
                }
            }
            Collections.sort(gridItems,new SxhComparator());
        }
        Logger2.verbose(tag,"addSementViews:"+gridItems);
        // Every section is added using containerLayout's own layout params.
        ViewGroup.LayoutParams contentParams = containerLayout.getLayoutParams();
        View item_segment_grid = LayoutInflater.from(attachedActivity).inflate(R.layout.item_segment_grid, null, false);
        final TextView txt_title = (TextView) item_segment_grid.findViewById(R.id.txt_title);
        final GridView gv_segment = (NoScrollGridView) item_segment_grid.findViewById(R.id.gv_segment);
        txt_title.setText(item_name+"");
        containerLayout.addView(item_segment_grid, contentParams);
        final EmPolicyGridAdapter adapter = new EmPolicyGridAdapter(attachedActivity,gridItems);
        gv_segment.setAdapter(adapter);
        gv_segment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                DebugLog.logDebug(tag,"id"+id+"position"+position);
                // The tapped item is read back from the adapter by position. Its objectId and
                // isLogin value go to Navigator, after this fragment is set as the source.
                EmPolicyGridBean item = (EmPolicyGridBean) adapter.getItem(position);
                String objectId=item.getObjectId();
                boolean isLogin=item.isLogin();
                Navigator navigator = Navigator.from(attachedActivity);
                navigator.setSourceFragment(SiFragment.this);
                navigator.navigateTo(objectId, isLogin);

            }
        });

    }


    /**
     * Rebuilds every section from ConstantRuningFunction.allfunctionList. Clearing containerLayout
     * first means repeated calls do not stack duplicate sections. A function is skipped if its
     * segid is null or not in the case list.
     */
    public void addFunctionViews(){
        containerLayout.removeAllViews();
        for(int functionIndex=0;functionIndex<ConstantRuningFunction.allfunctionList.size();functionIndex++){
            AllFunction allFunction=ConstantRuningFunction.allfunctionList.get(functionIndex);
            if(allFunction.getSegid()!=null){

                switch (allFunction.getSegid()){
                    case "S001":
                    case "S002":
                    case "S003":
                    case "6105S002":
                    case "6105S003":
                    case "6105S001":
                    case "3706S001":
                    case "3706S002":
                    case "3706S003":
                    case "371721S001":
                    case "371721S002":
                    case "3717S001":
                    case "1403S001":
                    case "1403S002":
                    case "3305S001":
                    case "3305S002":
                    case "3716S014":
                    case "3716S003":
                    case "3716S001":
                    case "3716S023":
                    case "3716F02008":
                        List<Commonfunction> commonfunctionList=allFunction.getSegment();
                        if(commonfunctionList!=null){
                            // A Commonfunction is kept only if its id appears in
                            // Constant.FUNCTION_IDS. The first matching index j picks the icon
                            // resource and login flag from the parallel FUNCTION_RESOURCES and
                            // FUNCTION_NEED_LOGIN arrays; the name, sxh and image URL come from
                            // the function itself. Null entries and unmatched ids are dropped.
                            List<EmPolicyGridBean> gridItems=new LinkedList<>();
                         for(int i=0;i<commonfunctionList.size();i++){
                             Commonfunction t=commonfunctionList.get(i);
                             if(t!=null){
                                 String id=t.getId();
                                 String sxh=t.getSxh();
                                 for(int j=0;j<Constant.FUNCTION_IDS.length;j++){
                                     if(id!=null&&id.equals(Constant.FUNCTION_IDS[j])){
                                         EmPolicyGridBean emPolicyGridBean=new EmPolicyGridBean();
                                         emPolicyGridBean.setResource(Constant.FUNCTION_RESOURCES[j]);
                                         emPolicyGridBean.setName(t.getName());
                                         emPolicyGridBean.setObjectId(id);
                                         emPolicyGridBean.setSxh(sxh);
                                         emPolicyGridBean.setImageurl(t.getImageurl());
                                         emPolicyGridBean.setLogin(Constant.FUNCTION_NEED_LOGIN[j]);
                                         gridItems.add(emPolicyGridBean);
                                         break;
                                     }
                                 }
                             }
                         }
                            // The segment name becomes the section title; an empty gridItems list
                            // adds no section.
                            addSegmentViews(allFunction.getSegname(),gridItems);
                        }
                        break;
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the callback and the section builders, because both use the
        // bound fields.
        ButterKnife.bind(this, view);
        if (null != callback) {
            callback.bindFragment(this, msgIv);
        }
        // Medical tabs show the toolbar and use the segment classes; otherwise the toolbar is
        // hidden and sections come from the function list.
        if (MainTabController.hasMedicalTabs()) {
            toolbar.setVisibility(View.VISIBLE);
            loadSegments();
        } else {
            toolbar.setVisibility(View.GONE);
            addFunctionViews();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Matches bindFragment in onCreateView, so the callback drops this fragment when it is
        // destroyed.
        if (null != callback) {
            callback.detachFragment(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // The badge is refreshed on every resume, before super.onResume runs.
        if (null != callback) {
            callback.updateBadge(this);
        }
        super.onResume();
    }

}

/*
 * Builds a grid menu from the static ConstantRuningFunction.allfunctionList. loadGridItems takes
 * the segments of every entry whose segid is S007 and keeps those whose id appears in
 * Constant.FUNCTION_IDS. It then sorts them by sxh with SxhComparator. onCreate inflates the
 * layout and calls initView, which fills the list and gives it to the grid adapter. Tapping a cell
 * sends the item's id and login flag to Navigator, and onDestroy empties and drops the list.
 */
package cn.com.solvovex.mhsc.models.government_through.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.constents.AllFunction;
import cn.com.solvovex.mhsc.constents.Commonfunction;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.constents.ConstantRuningFunction;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EmPolicyGridBean;
import cn.com.solvovex.mhsc.models.employment_policy.grid.EmPolicyGridAdapter;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * 政务直通页面
 */
public class GovernmentThroughActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    private static final String logTag = "Debug_" + GovernmentThroughActivity.class.getSimpleName();

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gridv_contioner)
    GridView contionerGridv;

    String[] menuTitles = new String[]{"公积金查询", "民政政策", "问题咨询", "知识问答"};
    // 栅格适配器
    private EmPolicyGridAdapter gridAdapter;
    /**
     * Null after onDestroy; loadGridItems checks it at each step, so a later call adds nothing.
     */
    private List<EmPolicyGridBean> gridItems;// 栅格数据

    private void initView() {
        ButterKnife.bind(this);
        labelToolbarCenter.setText("政务直通");

        gridItems = new LinkedList<>();
        // Runs before the adapter is built, so the adapter receives the filled and sorted list.
        loadGridItems();// 初始化菜单数据
        gridAdapter = new EmPolicyGridAdapter(this, gridItems);
        contionerGridv.setAdapter(gridAdapter);
        contionerGridv.setOnItemClickListener(this);
    }

    /**
     * 初始化栅格数据
     */
    public void loadGridItems() {
        // Cleared first so that a repeat call rebuilds the list instead of appending duplicates.
        if (gridItems != null) {
            gridItems.clear();
        }

        for (int i = 0; i < ConstantRuningFunction.allfunctionList.size(); i++) {
            AllFunction allFunction = ConstantRuningFunction.allfunctionList.get(i);
            DebugLog.logDebug(logTag, "initGrid:allFunction:"+allFunction);
            if (allFunction.getSegid() != null) {
                // Only segments under segid S007 reach this grid; entries with another or a null
                // segid are skipped.
                switch (allFunction.getSegid()) {
                    case "S007":
                        DebugLog.logDebug(logTag, "initGrid:allFunction:S006");
                        List<Commonfunction> commonfunctions = allFunction.getSegment();
                        if (commonfunctions != null) {
                            // Cells for one entry are gathered here and appended to gridItems
                            // after its segment loop.
                            List<EmPolicyGridBean> items = new LinkedList<>();
                            for (int j = 0; j < commonfunctions.size(); j++) {
                                Commonfunction commonfunction = commonfunctions
                                        .get(j);
                                DebugLog.logDebug(logTag, "initGrid:allFunction:commonfunction:"+commonfunction);
                                if (commonfunction != null) {
                                    String id = commonfunction.getId();
                                    String sxh = commonfunction.getSxh();
                                    // FUNCTION_IDS, FUNCTION_ICONS and FUNCTION_LOGIN are read at
                                    // the same index k, so they must stay aligned. A segment whose
                                    // id is not in FUNCTION_IDS gets no cell, and break keeps only
                                    // the first match.
                                    for (int k = 0; k < Constant.FUNCTION_IDS.length; k++) {
                                        if (id != null && id.equals(Constant.FUNCTION_IDS[k])) {
                                            EmPolicyGridBean item = new EmPolicyGridBean();
                                            item.setResource(Constant.FUNCTION_ICONS[k]);// 图片
                                            item.setName(commonfunction.getName());// 名称
                                            item.setObjectId(id);// id
                                            item.setSxh(sxh);// 顺序号
                                            item.setLogin(Constant.FUNCTION_LOGIN[k]);// login
                                            // 加入数组
                                            items.add(item);
                                            break;
                                        }
                                    }
                                }
                            }
                            if (gridItems != null) {
                                gridItems.addAll(items);
                            }
                        }
                        break;
                }
            }
        }

        // 设置grid显示项
        if (gridItems != null && gridItems.size() > 0) {
            // 根据sxh排序
            Collections.sort(gridItems, new SxhComparator());
        }
    }

    /**
     * sxh排序
     */
    class SxhComparator implements Comparator<EmPolicyGridBean> {
        /**
         * Compares sxh as integers when both parse, so "2" comes before "10" because 2 - 10 = -8.
         * If either is null or not a number, it falls back to string order with null treated as
         * empty, which puts "10" before "9".
         */
        @Override
        public int compare(EmPolicyGridBean o1, EmPolicyGridBean o2) {
            String sxh1 = o1.getSxh();
            String sxh2 = o2.getSxh();
            int s1 = -1;
            int s2 = -1;
            try {
                s1 = Integer.parseInt(sxh1);
                s2 = Integer.parseInt(sxh2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // -1 also marks a failed parse, so a real sxh of -1 takes the string path too.
            if (s1 != -1 && s2 != -1) {
                return s1 - s2;
            }
            return (sxh1 == null ? "" : sxh1).compareTo(sxh2 == null ? "" : sxh2);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the bound views are looked up in it.
        setContentView(R.layout.activity_government_through);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gridItems != null) {
            gridItems.clear();
            gridItems = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.logDebug(logTag, "onItemClick-position:" + position);
        // The adapter item at this position is cast back to the bean type the list was built with.
        EmPolicyGridBean item = (EmPolicyGridBean) gridAdapter.getItem(position);
        String objectId = item.getObjectId();
        boolean isLogin = item.isLogin();// 是否登陆
        // The login flag comes from FUNCTION_LOGIN at the index where the id matched.
        Navigator.getInstance(this).openFunction(objectId, isLogin);
    }
}

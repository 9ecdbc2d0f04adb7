/*
 * Builds the policy consultation menu as a grid of function tiles. initView fills gridItems from
 * the shared static ConstantRuningFunction.allfunctionList, keeping only segments whose segid is
 * "S004" and entries whose id appears in Constant.POLICY_FUNCTION_IDS, and then sorts the tiles by
 * sequence number. The same list instance is handed to EmPolicyGridAdapter, and a tap looks up the
 * tile by grid position and asks Navigator to open that function id. onDestroy empties the list
 * and drops it.
 */
package cn.com.solvovex.mhsc.models.social_security.activity;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.constents.AllFunction;
import cn.com.solvovex.mhsc.constents.Commonfunction;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.constents.ConstantRuningFunction;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EmPolicyGridBean;
import cn.com.solvovex.mhsc.models.employment_policy.grid.EmPolicyGridAdapter;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * 社保政策咨询界面
 */
public class SocialSecurityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String logTag = "Debug_" + SocialSecurityActivity.class.getSimpleName();
    /**
     * 页面标题
     */
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Label and icon pairs, filled in a fixed order in onCreate after initView has run.
     */
    private List<Pair<String, Integer>> tabItems = new ArrayList<>();
    String tabNames[] = new String[]{"法律法规", "社保时空", "常见问题", "知识问答"};

    @BindView(R.id.gridv_contioner)
    GridView contionerGridv;
    private EmPolicyGridAdapter adapter;
    //数据结构
    private List<EmPolicyGridBean> gridItems;

    /**
     * 初始化控件方法
     */
    private void initView() {
        ButterKnife.bind(this);
        labelToolbarCenter.setText("社保政策咨询");
        gridItems = new LinkedList<EmPolicyGridBean>();
        // The list must be filled before the adapter is built from it.
        loadGridItems();
        DebugLog.logDebug(logTag, "initView:" + gridItems);
        adapter = new EmPolicyGridAdapter(this, gridItems);
        contionerGridv.setAdapter(adapter);
        contionerGridv.setOnItemClickListener(this);

    }

    /**
     * Precondition: gridItems must be non-null, which initView ensures. After onDestroy has set it
     * to null, this method throws. Each call clears the list and rebuilds it from scratch.
     */
    public void loadGridItems() {
        gridItems.clear();
        // 按顺序号排序，能解析为整数时按数值比较，否则按字符串比较
        class GridItemComparator implements Comparator<EmPolicyGridBean> {

            @Override
            public int compare(EmPolicyGridBean t1, EmPolicyGridBean t2) {
                String str1 = t1.getSxh();
                String str2 = t2.getSxh();
                int val1 = -1;
                int val2 = -1;
                try {
                    val1 = Integer.parseInt(str1);
                    val2 = Integer.parseInt(str2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A literal "-1" is indistinguishable from a parse failure, so it is also compared
                // as a string. If the first value fails to parse, the second is never parsed.
                if (val1 == -1 || val2 == -1)
                    return str1 == null ? (str2 == null ? 0 : -1) : (str2 == null ? 1 : str1.compareTo(str2));
                else
                    return val1 - val2;
            }
        }

        // An empty shared function list leaves the grid empty.
        for (int i = 0; i < ConstantRuningFunction.allfunctionList.size(); i++) {
            AllFunction allFunction = ConstantRuningFunction.allfunctionList.get(i);
            DebugLog.logDebug(logTag, "initGrid:allFunction:" + allFunction.getSegid() + "|"
                    + "\r\n" + allFunction);
            // Switching on a null String would throw NullPointerException, so entries with a null
            // segid are skipped first.
            if (allFunction.getSegid() == null)
                continue;
            switch (allFunction.getSegid()) {
                case "S004":
                    DebugLog.logDebug(logTag, "initGrid:allFunction:S004");
                    List<Commonfunction> segment = allFunction.getSegment();
                    if (segment != null) {
                        List<EmPolicyGridBean> tempList = new LinkedList<>();
                        for (int j = 0; j < segment.size(); j++) {
                            Commonfunction commonfunction = segment.get(j);
                            DebugLog.logDebug(logTag, "initGrid:allFunction:commonfunction:" + commonfunction);
                            if (commonfunction == null)
                                continue;
                            String id = commonfunction.getId();
                            String sxh = commonfunction.getSxh();
                            // The index of the matching id also selects the icon and the login
                            // flag, so POLICY_FUNCTION_ICONS and POLICY_FUNCTION_NEED_LOGIN must
                            // have at least as many entries as POLICY_FUNCTION_IDS. Entries with
                            // no matching id are dropped, and break means a repeated id in the
                            // array uses its first position.
                            for (int sp = 0; sp < Constant.POLICY_FUNCTION_IDS.length; sp++) {
                                if (id != null
                                        && id.equals(Constant.POLICY_FUNCTION_IDS[sp])) {
                                    EmPolicyGridBean item = new EmPolicyGridBean();
                                    item.setResource(Constant.POLICY_FUNCTION_ICONS[sp]);
                                    item.setName(commonfunction.getName());
                                    item.setObjectId(id);
                                    item.setSxh(sxh);
                                    item.setLogin(Constant.POLICY_FUNCTION_NEED_LOGIN[sp]);
                                    tempList.add(item);
                                    break;
                                }
                            }
                        }
                        // If several "S004" segments exist, their tiles are all appended in
                        // encounter order.
                        gridItems.addAll(tempList);
                    }
                    break;
                default:
                    //未知segid
                    break;
            }

        }
        Logger2.verbose(logTag, "initGrid:allFunction:list:" + gridItems);
        if (gridItems != null && gridItems.size() > 0) {
            // Collections.sort is stable, so tiles with equal sxh keep the order in which they
            // were collected.
            Collections.sort(gridItems, new GridItemComparator());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_security);
        ButterKnife.bind(this);
        initView();
        Pair<String, Integer> pair0 = new Pair<>("法律法规", R.mipmap.icon_sb_laws_regulations);
        Pair<String, Integer> pair1 = new Pair<>("社保时空", R.mipmap.icon_sb_employment_space);
        Pair<String, Integer> pair2 = new Pair<>("常见问题", R.mipmap.icon_sb_question_answering);
        Pair<String, Integer> pair3 = new Pair<>("知识问答", R.mipmap.icon_sb_question_consulting);
        tabItems.add(pair0);
        tabItems.add(pair1);
        tabItems.add(pair2);
        tabItems.add(pair3);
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes gridItems directly, which relies on the adapter showing items in
        // list order.
        EmPolicyGridBean itemBean = gridItems.get(position);
        if (itemBean != null) {
            String objectId = itemBean.getObjectId();
            DebugLog.logDebug(logTag, "onItemClick-position:" + position + "|" + "objectId:" + objectId);
            Navigator.getInstance(this).openFunction(objectId, false);
        }
    }
}

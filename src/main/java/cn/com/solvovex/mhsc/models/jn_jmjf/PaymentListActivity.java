/*
 * Shows the functions of one segment, chosen by the "segid" intent extra, as a one-column grid
 * under a banner. onCreate binds views, sets the toolbar title from the "title" extra and calls
 * initView, which has initGrid fill gridBeans before handing that same list to PaymentGridAdapter.
 * initGrid takes the entries of ConstantRuningFunction.allfunctionList whose segid matches, maps
 * each function id to an icon and login flag through the parallel arrays in Constant, and sorts
 * the result by sxh. A tap opens the tapped item's objectId through Navigator.
 */
package cn.com.solvovex.mhsc.models.jn_jmjf;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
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
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class PaymentListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.gridv_contioner)
    GridView contionerGridv;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_more)
    TextView moreTv;
    private static final String tag = "Debug_" + PaymentListActivity.class.getSimpleName();
    private List<EmPolicyGridBean> gridBeans;
    private PaymentGridAdapter gridAdapter;
    private String segId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_list_jn);
        ButterKnife.bind(this);
        // A single column makes the grid lay its cells out as a vertical list.
        contionerGridv.setNumColumns(1);
        if (Build.VERSION.SDK_INT >= 21) {
            // setNestedScrollingEnabled exists only from API 21, hence the version check.
            contionerGridv.setNestedScrollingEnabled(false);
        }
        String title = getIntent().getStringExtra("title");
        labelToolbarCenter.setText(title);
        segId = getIntent().getStringExtra("segid");
        initView();
    }

    private void initView() {
        // The list must exist before initGrid, which clears and fills it in place; the adapter
        // then holds this same instance.
        gridBeans = new LinkedList<>();
        initGrid();
        DebugLog.logDebug(tag, "initView:" + gridBeans);
        gridAdapter = new PaymentGridAdapter(this, gridBeans);
        contionerGridv.setAdapter(gridAdapter);
        contionerGridv.setOnItemClickListener(this);
        // Reached for a segment with no matching functions, including 3701S013, for which initGrid
        // returns before adding any.
        if (gridBeans == null || gridBeans.isEmpty()) {
            moreTv.setText("本功能正在建设中");

        }
        if ("3701S012".equals(segId)) moreTv.setVisibility(View.GONE);
    }

    public void initGrid() {
        gridBeans.clear();
        // This segment gets only its own banner and no items, so the list stays empty.
        if (segId.equals("3701S013")) {
            ivBanner.setImageResource(R.mipmap.bg_sbkyl_banner);
            return;
        }
        ivBanner.setImageResource(R.mipmap.bg_jmjf_banner);
        List<AllFunction> allfunctionList = ConstantRuningFunction.allfunctionList;
        for (int i = 0; i < allfunctionList.size(); i++) {
            AllFunction allFunction = allfunctionList.get(i);
            DebugLog.logDebug(tag, "initGrid:allFunction:" + allFunction.getSegid() + "|\r\n" + allFunction);
            // Every entry with a matching segid adds its items, in list order, before the single
            // sort below.
            if (allFunction.getSegid() != null && allFunction.getSegid().equals(segId)) {
                List<Commonfunction> list = allFunction.getSegment();
                if (list != null) {
                    List<EmPolicyGridBean> list2 = new LinkedList<>();
                    for (int j = 0; j < list.size(); j++) {
                        Commonfunction commonfunction = list.get(j);
                        DebugLog.logDebug(tag, "initGrid:allFunction:commonfunction:" + commonfunction);
                        if (commonfunction != null) {
                            String id = commonfunction.getId();
                            String sxh = commonfunction.getSxh();
                            // functionIds, functionIcons and functionLogins are read at the same
                            // index k, so the three arrays must stay aligned; a Commonfunction
                            // whose id is not in functionIds is dropped, and the break keeps only
                            // the first matching index.
                            for (int k = 0; k < Constant.functionIds.length; k++) {
                                if (id != null && id.equals(Constant.functionIds[k])) {
                                    EmPolicyGridBean emGridBean = new EmPolicyGridBean();
                                    emGridBean.setResource(Constant.functionIcons[k]);
                                    emGridBean.setName(commonfunction.getName());
                                    emGridBean.setObjectId(id);
                                    emGridBean.setSxh(sxh);
                                    emGridBean.setLogin(Constant.functionLogins[k]);
                                    list2.add(emGridBean);
                                    break;
                                }
                            }
                        }
                    }
                    gridBeans.addAll(list2);
                }
            }
        }
        Logger2.verbose(tag, "initGrid:allFunction:list:" + gridBeans);
        if (gridBeans != null && gridBeans.size() > 0) {
            // Order by sxh, numerically when both values parse as integers
            Collections.sort(gridBeans, new Comparator<EmPolicyGridBean>() {
                @Override
                public int compare(EmPolicyGridBean arg0, EmPolicyGridBean arg1) {
                    String sxh0 = arg0.getSxh();
                    String sxh1 = arg1.getSxh();
                    int int0 = -1, int1 = -1;
                    try {
                        int0 = Integer.parseInt(sxh0);
                        int1 = Integer.parseInt(sxh1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If a parse throws, the failed value keeps -1 (and sxh1 is not parsed at all
                    // when sxh0 fails), so the pair falls back to string order with null taken as
                    // empty: "2" vs "10" gives 2 - 10 = -8 and "2" comes first, while "2" vs "x"
                    // compares as strings.
                    if (int0 != -1 && int1 != -1) {
                        return int0 - int1;
                    } else {
                        return (sxh0 == null ? "" : sxh0).compareTo(sxh1 == null ? "" : sxh1);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter holds this same list instance, so clearing it also empties what the grid
        // would draw.
        if (gridBeans != null) {
            gridBeans.clear();
            gridBeans = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes gridBeans directly, which matches the cell tapped because the
        // adapter shows this same list in the same order.
        EmPolicyGridBean emGridBean = gridBeans.get(position);
        if (emGridBean != null) {
            String objectId = emGridBean.getObjectId();
            DebugLog.logDebug(tag, "onItemClick-position:" + position + "|objectId:" + objectId);
            Navigator.getInstance(this).openFunction(objectId, false);
        }
    }
}

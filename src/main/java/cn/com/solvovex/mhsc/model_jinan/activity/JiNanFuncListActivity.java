/*
 * Shows a one-column list of the functions that belong to one category id, which arrives as the
 * "segid" intent extra. onCreate binds the views, reads the title and segid, and then calls
 * initView, which creates the item list, fills it through loadFunctions and attaches the adapter.
 * loadFunctions goes through the global ConstantRuningFunction.allfunctionList, keeps the entries
 * whose ids appear in Constant.FUNCTION_IDS, and sorts them by their sxh order value. A tap passes
 * the chosen id and its login flag to Navigator. segId must be set before initView runs, because
 * loadFunctions reads it at once.
 */
package cn.com.solvovex.mhsc.model_jinan.activity;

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
import cn.com.solvovex.mhsc.constents.AllFunction;
import cn.com.solvovex.mhsc.constents.Commonfunction;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.constents.ConstantRuningFunction;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EmPolicyGridBean;
import cn.com.solvovex.mhsc.models.jn_jmjf.PaymentGridAdapter;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class JiNanFuncListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String logTag = "Debug_" + JiNanFuncListActivity.class.getSimpleName();

    @BindView(R.id.gridv_contioner)
    GridView contionerGridv;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_more)
    TextView moreTv;

    /**
     * Filled by loadFunctions, passed to the grid adapter in initView, and emptied and set to null
     * in onDestroy.
     */
    private List<EmPolicyGridBean> items;
    private PaymentGridAdapter adapter;
    /**
     * Category id read from the "segid" extra; it picks both the banner and the entries that are
     * kept.
     */
    private String segId;



    private void initView() {
        // The list must exist before loadFunctions runs, because that method starts by clearing
        // it.
        items = new LinkedList<>();
        loadFunctions();

        DebugLog.logDebug(logTag, "initView:" + items);
        adapter = new PaymentGridAdapter(this, items);
        contionerGridv.setAdapter(adapter);
        contionerGridv.setOnItemClickListener(this);
        // An empty list here means no category matched segId, or none of its ids were found in
        // Constant.FUNCTION_IDS; in that case moreTv shows a fixed notice text.
        if (items == null || items.isEmpty()) {
            moreTv.setText("本功能正在建设中");
        }
        // For this one category id, moreTv is hidden entirely, even when the notice text above was
        // set.
        if ("3701S012".equals(this.segId)) {
            moreTv.setVisibility(View.GONE);
        }
    }

    /**
     * 加载对应的功能子列表
     */
    public void loadFunctions() {
        // Clearing first means a repeated call rebuilds the list from scratch rather than adding
        // to it.
        items.clear();
        // 按分类id设置顶部横幅
        if (segId.equals("3701S005")) {
            // Only these four ids change the banner; for any other id the image stays as the
            // layout defines it.
            ivBanner.setImageResource(R.mipmap.bg_ywbl_banner);
        }

        if (segId.equals("3701S013")) {
            ivBanner.setImageResource(R.mipmap.bg_sbkyl_banner);
        }

        if (segId.equals("3701S015")) {
            ivBanner.setImageResource(R.mipmap.bg_qyfw_banner);
        }
        if (segId.equals("3701S016")) {
            ivBanner.setImageResource(R.mipmap.bg_banner_sbk_jinan);
        }


        // Every category is checked; if more than one has the same segid, all of their functions
        // are put into the list.
        for (int i = 0; i < ConstantRuningFunction.allfunctionList.size(); i++) {
            AllFunction allFunction = ConstantRuningFunction.allfunctionList.get(i);
            DebugLog.logDebug(logTag, "initGrid:allFunction:" + allFunction.getSegid() + "|\r\n" + allFunction);
            // Categories with a null segid are skipped as well as ones that do not match.
            if (allFunction.getSegid() == null || !allFunction.getSegid().equals(segId)) {
                continue;
            }
            List<Commonfunction> ds = allFunction.getSegment();
            if (ds == null) {
                continue;
            }
            List<EmPolicyGridBean> blist = new LinkedList<>();
            for (int j = 0; j < ds.size(); j++) {
                Commonfunction commonfunction = ds.get(j);
                DebugLog.logDebug(logTag, "initGrid:allFunction:commonfunction:" + commonfunction);
                if (commonfunction == null) {
                    continue;
                }
                String id = commonfunction.getId();
                String sxh = commonfunction.getSxh();
                // Each function id is searched for linearly in Constant.FUNCTION_IDS, and the same
                // index k then reads FUNCTION_ICONS and FUNCTION_NEED_LOGIN, so all three arrays
                // must stay in the same order and be the same length.
                for (int k = 0; k < Constant.FUNCTION_IDS.length; k++) {
                    if (id != null && id.equals(Constant.FUNCTION_IDS[k])) {
                        EmPolicyGridBean gridBean = new EmPolicyGridBean();
                        gridBean.setResource(Constant.FUNCTION_ICONS[k]);
                        gridBean.setName(commonfunction.getName());
                        gridBean.setObjectId(id);
                        gridBean.setSxh(sxh);
                        gridBean.setLogin(Constant.FUNCTION_NEED_LOGIN[k]);
                        gridBean.setImageurl(commonfunction.getImageurl());

                        blist.add(gridBean);
                        // The search stops at the first match; a function whose id is missing from
                        // the table is dropped without notice.
                        break;
                    }
                }
            }
            items.addAll(blist);

        }

        Logger2.verbose(logTag, "initGrid:allFunction:list:" + items);
        if (items != null && items.size() > 0) {
            // Orders entries by sxh as numbers when both values parse: "2" against "10" gives 2 -
            // 10 = -8, so "2" comes first. If either value fails to parse, or parses to -1, the
            // values are compared as strings with null taken as the empty string, so a null sxh
            // sorts before "3".
            class SxhComparator implements Comparator<EmPolicyGridBean> {
                @Override
                public int compare(EmPolicyGridBean odl, EmPolicyGridBean nes) {
                    String odlSxh = odl.getSxh();
                    String nesSxh = nes.getSxh();
                    int odlSxhInt = -1;
                    int nesSxhInt = -1;
                    try {
                        odlSxhInt = Integer.parseInt(odlSxh);
                        nesSxhInt = Integer.parseInt(nesSxh);
                    } catch (Exception e) {
                        // A failed parse only prints the stack trace; the value that could not be
                        // parsed stays -1, which selects the string comparison below.
                        e.printStackTrace();
                    }
                    if (odlSxhInt == -1 || nesSxhInt == -1) {
                        return (odlSxh == null ? "" : odlSxh).compareTo(nesSxh == null ? "" : nesSxh);
                    }
                    return odlSxhInt - nesSxhInt;
                }
            }
            // Collections.sort is stable, so entries with equal sxh keep the order in which the
            // categories and segments produced them.
            Collections.sort(items, new SxhComparator());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinan_funclist);
        ButterKnife.bind(this);

        // The grid is forced to a single column, so it appears as a plain vertical list.
        contionerGridv.setNumColumns(1);
        // setNestedScrollingEnabled exists only from API 21 on, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            contionerGridv.setNestedScrollingEnabled(false);
        }

        //标题
        String title = getIntent().getStringExtra("title");
        labelToolbarCenter.setText(title);
        //功能的id
        segId = getIntent().getStringExtra("segid");
        // This must run after segId is read, because loadFunctions depends on it.
        this.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is cleared and dropped when the activity is destroyed.
        if (items != null) {
            items.clear();
            items = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used as an index into items, the list that was passed to the adapter in
        // initView.
        EmPolicyGridBean gridBean = items.get(position);
        if (gridBean == null) {
            return;
        }
        String objectId = gridBean.getObjectId();
        DebugLog.logDebug(logTag, "onItemClick-position:" + position + "|objectId:" + objectId);
        // The login flag comes from Constant.FUNCTION_NEED_LOGIN by way of the bean, and Navigator
        // receives it together with the function id.
        boolean isLogin = gridBean.isLogin();
        Navigator.getInstance(this).openFunction(objectId, isLogin);

    }
}

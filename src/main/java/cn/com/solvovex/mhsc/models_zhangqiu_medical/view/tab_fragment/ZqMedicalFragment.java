/*
 * Builds the medical tab as a scrolling column of function segments inside containerLayout. With
 * medical tabs, onCreateView shows the toolbar and lets each registry segment attach itself.
 * Otherwise it hides the toolbar, and buildSegmentViews turns
 * ConstantRuningFunction.allfunctionList into one titled grid for each whitelisted segment. In
 * that path each function id is looked up in the Constant tables for its icon and login flag,
 * addSegmentViews sorts the kept items by sxh, and a tap hands the id and the flag to Navigator.
 * The inherited callback is bound when the view is created, asked to update the badge on each
 * resume and detached on destroy.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.tab_fragment;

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
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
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
import cn.com.solvovex.mhsc.view.fragment.main.SiFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ZqMedicalFragment extends BaseFragment {

    @BindView(R.id.layout_container)
    LinearLayout containerLayout;
    @BindView(R.id.iv_msg)
    ImageView msgIv;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    @BindView(R.id.layout_root)
    FrameLayout rootLayout;

    @BindView(R.id.iv_plus)
    ImageView iv_plus;

    private String tag = "Debug_" + SiFragment.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced by loadSegments with the registry's list for the current flavor.
     */
    private List<AbsSegment> segments = new ArrayList<>();

    @BindView(R.id.label_toolbar_center)
    TextView tvTille;

    public ZqMedicalFragment() {
        new Handler();
    }

    private void addSegmentViews(String segmentName, List<EmPolicyGridBean> stringList) {
        Logger2.verbose(tag, "addSementViews:" + stringList);

        // A null or empty list adds no view at all, so a segment whose functions all failed the id
        // lookup shows no title either.
        if (stringList == null || stringList.size() == 0) {
            // 没有满足条件的功能
            return;
        }
        /**
         * 按照sxh排序后显示segmentGridItem
         * 如果sxh为数值型 则按照数值大小比较
         * 否则按照字典序排列进行比较
         */
        if (stringList != null && stringList.size() > 0) {
            // Sorts the caller's list in place. When both keys parse as ints the order is numeric:
            // "2" against "10" gives 2 - 10 = -8, so 2 comes first. If either key fails to parse,
            // or is missing and becomes "", both fall back to String.compareTo, where "10" sorts
            // before "2". A key that parses to -1 is treated as non-numeric.
            Collections.sort(stringList, new Comparator<EmPolicyGridBean>() {
                @Override
                public int compare(EmPolicyGridBean lhs, EmPolicyGridBean rhs) {
                    String lhsKey = lhs.getSxh() == null ? "" : lhs.getSxh();
                    String rhsKey = rhs.getSxh() == null ? "" : rhs.getSxh();
                    int lhsNum = -1;
                    int rhsNum = -1;
                    try {
                        lhsNum = Integer.parseInt(lhsKey);
                        rhsNum = Integer.parseInt(rhsKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (lhsNum == -1 || rhsNum == -1) {
                        return lhsKey.compareTo(rhsKey);
                    } else {
                        return lhsNum - rhsNum;
                    }
                }
            });
        }
        Logger2.verbose(tag, "addSementViews:" + stringList);
        LayoutInflater mInflater = LayoutInflater.from(attachedActivity);
        // The container's own layout params are reused for every segment view added to it.
        ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();

        // Inflated without a parent, so the XML layout params of the root are not applied. The
        // params passed to addView are used instead.
        View segmentItemView = mInflater.inflate(R.layout.item_segment_grid,
                null, false);

        TextView txtTitle = (TextView) segmentItemView
                .findViewById(R.id.txt_title);
        GridView gridView = (NoScrollGridView) segmentItemView
                .findViewById(R.id.gv_segment);
        txtTitle.setText("" + segmentName);
        // Segments appear in the order addSegmentViews is called, below any views already in the
        // container.
        containerLayout.addView(segmentItemView, layoutParams);
        final EmPolicyGridAdapter adapter = new EmPolicyGridAdapter(attachedActivity,
                stringList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                DebugLog.logDebug(tag, "id" + id + "position" + position);
                // The item is read from the adapter at the tapped position, which follows the
                // sorted list. Its objectId and login flag decide what Navigator opens.
                EmPolicyGridBean infoValue = (EmPolicyGridBean) adapter.getItem(position);
                String objectId = infoValue.getObjectId();
                boolean isLogin = infoValue.isLogin();
                Navigator navigator = Navigator.from(attachedActivity);
                navigator.setFragment(ZqMedicalFragment.this);
                navigator.open(objectId, isLogin);
            }
        });
    }

    private void loadSegments() {
        // The zhangQiuMedical flavor uses the Zhangqiu B segment list, and every other flavor uses
        // the primary segments.
        if (Flavor.zhangQiuMedical.match()) {
            segments = FunctionRegistry.getInstance().getZhangqiuSegmentsB();
        } else {
            segments = FunctionRegistry.getInstance().getPrimarySegments();
        }
        for (AbsSegment segment : segments) {
            // Each segment adds its own views. The container is not cleared here, unlike in
            // buildSegmentViews.
            segment.attachToParent(containerLayout);
        }
    }

    public static ZqMedicalFragment newInstance() {
        // The arguments Bundle is set but holds no entries.
        Bundle args = new Bundle();
        ZqMedicalFragment medicalFragment = new ZqMedicalFragment();
        medicalFragment.setArguments(args);
        return medicalFragment;
    }

    @Override
    protected void initData() {
        // The message icon is shown only when the main tabs include a home tab.
        if (MainTabController.showsHomeTab()) {
            msgIv.setVisibility(View.VISIBLE);
        } else {
            msgIv.setVisibility(View.GONE);
        }
        // Only the shaoXingMedical flavor shows iv_plus and gives it a click listener. In other
        // flavors it keeps its layout visibility and has no listener.
        if (Flavor.shaoXingMedical.match()) {
            iv_plus.setVisibility(View.VISIBLE);
            iv_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host activity must be a BaseActivity, or the cast throws
                    // ClassCastException when the icon is tapped.
                    new EmedicalCardLauncher()
                            .launch((BaseActivity) getActivity());
                }
            });
        }
        tvTille.setText(getString(R.string.label_medhealth));
    }

    @Override
    protected View createView() {
        return View.inflate(attachedActivity, R.layout.fragment_si, null);
    }


    public void buildSegmentViews() {
        // 先清空Container上原有的view
        containerLayout.removeAllViews();
        for (int i = 0; i < ConstantRuningFunction.allfunctionList.size(); i++) {
            AllFunction allfunction = ConstantRuningFunction.allfunctionList.get(i);
            if (allfunction.getSegid() == null) {
                // segId为空 直接不用处理
                continue;
            }
            // Only the segment ids listed below produce a grid. Any other segid falls to default
            // and is skipped.
            switch (allfunction.getSegid()) {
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
                    List<Commonfunction> segment = allfunction.getSegment();
                    // A whitelisted entry with no function list is skipped without adding a view.
                    if (segment == null) {
                        continue;
                    }
                    // Example: in a segment holding ids A and B where only B appears in
                    // FUNCTION_IDS, the list gets one bean for B with its icon, name, sxh and
                    // login flag.
                    List<EmPolicyGridBean> emPolicyGridBeList = new LinkedList<>();
                    for (int j = 0; j < segment.size(); j++) {
                        Commonfunction object = segment.get(j);
                        if (object != null) {
                            String objectId = object.getId();
                            String sxh = object.getSxh();

                            // An item is kept only if its objectId equals an entry of Constant.FUNCTION_IDS.
                            // The first matching index k also picks values from Constant.FUNCTION_ICONS and
                            // Constant.FUNCTION_NEED_LOGIN. Null or unmatched ids are dropped.
                            for (int k = 0; k < Constant.FUNCTION_IDS.length; k++) {
                                // objectId 为空时不匹配
                                if (objectId == null) {
                                    break;
                                }
                                if (objectId.equals(Constant.FUNCTION_IDS[k])) {
                                    // sxh 用于排序
                                    EmPolicyGridBean emPolicyGridBean = new EmPolicyGridBean();
                                    emPolicyGridBean.setResource(Constant.FUNCTION_ICONS[k]);
                                    emPolicyGridBean.setName(object.getName());
                                    emPolicyGridBean.setObjectId(objectId);
                                    emPolicyGridBean.setSxh(sxh);
                                    emPolicyGridBean.setLogin(Constant.FUNCTION_NEED_LOGIN[k]);

                                    emPolicyGridBeList.add(emPolicyGridBean);
                                    break;
                                }
                            }

                        }
                    }
                    // Titled with segname. addSegmentViews sorts the list and returns early if it
                    // is empty.
                    addSegmentViews(allfunction.getSegname(), emPolicyGridBeList);
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        // callback is null-checked here, in onResume and in onDestroy, so the fragment also works
        // without one.
        if (callback != null) {
            callback.bindFragment(this, msgIv);
        }
        // Needs the binding above, because both paths use toolbar and containerLayout.
        if (MainTabController.hasMedicalTabs()) {
            toolbar.setVisibility(View.VISIBLE);
            loadSegments();
        } else {
            toolbar.setVisibility(View.GONE);
            buildSegmentViews();
        }

        return v;
    }

    @Override
    public void onDestroy() {
        if (callback != null) {
            // Detached before super.onDestroy, so the callback stops referring to this fragment.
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
        if (callback != null) {
            // Asks the callback to refresh the badge for this fragment on every resume.
            callback.updateBadge(this);
        }
        super.onResume();
    }
}

/*
 * Builds the home page: a banner pager, six fixed business entries, four segment entries, and
 * grids of functions and segments. Entries are matched by display name. Functions come from
 * Constant's parallel arrays of ids, names, icons and login flags and are opened through
 * Navigator. Segments are looked up by name in FunctionRegistry and handle the click themselves.
 * refresh reloads the banners from the server and refills both grid lists in place. It does
 * nothing until createView has bound the views.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.api2.SystemInfoApi;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.main.tabs.Refreshable;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.adapter.HomeBannerAdapter;
import cn.com.solvovex.mhsc.view.adapter.HomeSegmentGridAdapter;
import cn.com.solvovex.mhsc.view.bean.BannerBean;
import cn.com.solvovex.mhsc.view.bean.HomeSegmentGridBean;
import cn.com.solvovex.mhsc.view.customview.gridview.NoScrollGridView;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页(未单独定制首页的渠道)：轮播图、常用业务入口、功能栏目，以及常用功能和栏目的宫格。
 */
public class HomeFragment extends BaseFragment implements Refreshable {

    @BindView(R.id.vp_banner)
    ViewPager bannerPager;
    @BindView(R.id.indicator_banner)
    LinePageIndicator bannerIndicator;
    @BindView(R.id.llayout_grqy)
    LinearLayout llayoutGrqy;
    @BindView(R.id.llayout_skjl)
    LinearLayout llayoutSkjl;
    @BindView(R.id.llayout_jbxx)
    LinearLayout llayoutJbxx;
    @BindView(R.id.llayout_jmyiliao)
    LinearLayout llayoutJmyiliao;
    @BindView(R.id.llayout_jmyanglao)
    LinearLayout llayoutJmyanglao;
    @BindView(R.id.llayout_dtjf)
    LinearLayout llayoutDtjf;
    @BindView(R.id.rlayout_sbzc)
    RelativeLayout rlayoutSbzc;
    @BindView(R.id.rlayout_jyzc)
    RelativeLayout rlayoutJyzc;
    @BindView(R.id.rlayout_bmfw)
    RelativeLayout rlayoutBmfw;
    @BindView(R.id.rlayout_zwzt)
    RelativeLayout rlayoutZwzt;
    @BindView(R.id.gv_contioner)
    NoScrollGridView homeGridView;
    @BindView(R.id.gv_segment_contioner)
    NoScrollGridView segmentGridView;

    /**
     * The grid adapters hold these same lists. refresh clears and refills them rather than
     * replacing them, so the adapters and the click handlers index the same data.
     */
    private final List<HomeSegmentGridBean> functionBeans = new ArrayList<>();
    private final List<HomeSegmentGridBean> segmentBeans = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected View createView() {
        // ButterKnife fills the @BindView fields here; that must happen before the entries and
        // grids below are wired.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_common, null, false);
        ButterKnife.bind(this, view);
        // Each label must match the end of a name in Constant.getFunctionStr(), or the tap shows
        // the unsupported toast.
        bindFunction(llayoutGrqy, "个人权益");
        bindFunction(llayoutSkjl, "社保交易记录");
        bindFunction(llayoutJbxx, "基本信息维护");
        bindFunction(llayoutJmyiliao, "居民医疗缴费");
        bindFunction(llayoutJmyanglao, "居民养老缴费");
        bindFunction(llayoutDtjf, "托管人员缴费");
        // Each label must equal a segment name in FunctionRegistry exactly.
        bindSegment(rlayoutSbzc, "社保服务");
        bindSegment(rlayoutJyzc, "就业业务");
        bindSegment(rlayoutBmfw, "便民服务");
        bindSegment(rlayoutZwzt, "政府直通车");
        homeGridView.setAdapter(new HomeSegmentGridAdapter(getActivity(), functionBeans));
        homeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes functionBeans directly, which holds because the adapter renders
                // this very list.
                HomeSegmentGridBean bean = functionBeans.get(position);
                // The login flag copied from Constant.getLoginJudge() is passed to Navigator
                // together with the function id.
                Navigator.with(attachedActivity).open(bean.getObjectId(), bean.isLogin());
            }
        });
        segmentGridView.setAdapter(new HomeSegmentGridAdapter(getActivity(), segmentBeans));
        segmentGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Segment cells open by name, using the same lookup as the fixed segment entries,
                // not by the object id stored in the bean.
                openSegment(view, segmentBeans.get(position).getName());
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        // The local images in BaseApplication.bannerImageIds show first; loadBanners replaces this
        // adapter only when the server returns at least one banner.
        bannerPager.setAdapter(new HomeBannerAdapter(BaseApplication.bannerImageIds, attachedActivity));
        bannerIndicator.setViewPager(bannerPager);
        // Fills the grids and requests the server banners.
        refresh();
    }

    /**
     * 重新加载轮播图和宫格
     */
    @Override
    public void refresh() {
        // bannerPager is null before ButterKnife binds it, so a call that early returns without
        // touching views or adapters.
        if (bannerPager == null) {
            return;
        }
        loadBanners();
        functionBeans.clear();
        // The four Constant arrays are read with the same index, so each must be at least as long
        // as ids. For example, entry 2 takes ids[2], getFunctionStr()[2], getFunctionResource()[2]
        // and getLoginJudge()[2].
        String[] ids = Constant.getFunctionId();
        for (int i = 0; i < ids.length; i++) {
            HomeSegmentGridBean bean = new HomeSegmentGridBean();
            bean.setObjectId(ids[i]);
            bean.setName(Constant.getFunctionStr()[i]);
            bean.setResource(Constant.getFunctionResource()[i]);
            bean.setLogin(Constant.getLoginJudge()[i]);
            functionBeans.add(bean);
        }
        segmentBeans.clear();
        // The grid shows segments in the order the registry lists them; the beans carry no login
        // flag.
        for (AbsSegment segment : FunctionRegistry.getInstance().getSegmentList()) {
            HomeSegmentGridBean bean = new HomeSegmentGridBean();
            bean.setObjectId(segment.getSegid());
            bean.setName(segment.getSegname());
            bean.setResource(segment.segmentIcon());
            segmentBeans.add(bean);
        }
        ((HomeSegmentGridAdapter) homeGridView.getAdapter()).notifyDataSetChanged();
        ((HomeSegmentGridAdapter) segmentGridView.getAdapter()).notifyDataSetChanged();
    }

    private void loadBanners() {
        Map<String, String> params = new HashMap<>();
        params.put("classid", "99001");
        SystemInfoApi.create(attachedActivity).getShufflingFigureList(params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                List<BannerBean> banners = new ArrayList<>();
                try {
                    // The banners sit in the "ds" array. A missing array gives an empty list, and
                    // an exception partway keeps the banners parsed before it.
                    ArrayList ds = DataObject.parseJSON(responseString).getDataStore("ds");
                    for (int i = 0; ds != null && i < ds.size(); i++) {
                        DataObject data = (DataObject) ds.get(i);
                        BannerBean bean = new BannerBean();
                        bean.setFigureurl(data.getString("figureurl"));
                        bean.setAndroclickevent(data.getString("androclickevent"));
                        banners.add(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no banners, or once bannerPager is null, the current adapter stays, so the
                // local images remain.
                if (banners.isEmpty() || bannerPager == null) {
                    return;
                }
                HomeBannerAdapter adapter = new HomeBannerAdapter(attachedActivity, banners);
                adapter.setOnImageClickListener(new HomeBannerAdapter.OnBannerClickListener() {
                    @Override
                    public void onBannerClick(String url) {
                        // The clicked banner's url is handed to BannerDetailActivity as the "url"
                        // extra.
                        Intent intent = new Intent(attachedActivity, BannerDetailActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
                bannerPager.setAdapter(adapter);
            }

            // Errors and cancels leave the banners already shown.
            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 入口打开同名的功能
     */
    private void bindFunction(View entry, final String name) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names are read at click time. The first name that ends with the label wins,
                // so a stored name made of any prefix plus "居民医疗缴费" matches that entry.
                String[] names = Constant.getFunctionStr();
                for (int i = 0; i < names.length; i++) {
                    if (names[i].endsWith(name)) {
                        Navigator.with(attachedActivity).open(Constant.getFunctionId()[i], Constant.getLoginJudge()[i]);
                        return;
                    }
                }
                // Reached only when no function name ends with the label.
                ToastUtils2.showShortToastInContext(v.getContext(), "该版本暂不支持此功能，请尝试更新版本");
            }
        });
    }

    /**
     * 入口打开同名的功能栏目
     */
    private void bindSegment(View entry, final String name) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSegment(v, name);
            }
        });
    }

    private void openSegment(View view, String name) {
        // The match is exact and the first one wins; with no match, the same unsupported toast
        // appears.
        for (AbsSegment segment : FunctionRegistry.getInstance().getSegmentList()) {
            if (name.equals(segment.getSegname())) {
                segment.onClick(view);
                return;
            }
        }
        ToastUtils2.showShortToastInContext(view.getContext(), "该版本暂不支持此功能，请尝试更新版本");
    }
}

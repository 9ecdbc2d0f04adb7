/*
 * Home tab screen. It shows a banner carousel that scrolls by itself, starting with bundled images
 * and then switching to a server list sorted by its xh field. It also renders home modules into
 * two containers and hosts a segment fragment of functions. BaseFragment runs initViews (toolbar,
 * banner, refresh setup) and then loadData (module fetch, segment, stop the spinner, mark as
 * started). loadData runs again in onResume, when the tab becomes visible after the first start,
 * and after a successful pull-to-refresh fetch. A Timer thread moves the banner every three
 * seconds on the UI thread. The timer is cancelled when the view or the fragment is destroyed.
 */
package cn.com.solvovex.mhsc_binzhou.view.fragment.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.solvovex.library.android.views.loadingview.LoadingView;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.api2.SystemInfoApi;
import cn.com.solvovex.mhsc.base.homemodule.HomeModuleInfoFetcher;
import cn.com.solvovex.mhsc.base.homemodule.HomeModuleViewLoader;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.main.tabs.Refreshable;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.message.activity.MessageActivity;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;
import cn.com.solvovex.mhsc.view.adapter.HomeBannerAdapter;
import cn.com.solvovex.mhsc.view.bean.BannerBean;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;
import cn.com.solvovex.mhsc.view.fragment.main.BannerDetailActivity;
import cn.com.solvovex.mhsc.view.fragment.main.MeFragment;
import cn.com.solvovex.mhsc_binzhou.R;
import cn.com.solvovex.mhsc_binzhou.models.JNMoreFunctionData;
import cn.com.solvovex.mhsc_binzhou.view.fragment.BaseFragment;
import cn.com.solvovex.mhsc_binzhou.view.fragment.segment.view.SegmentFragment;

import com.solvovex.framework.util.DataObject;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment implements Refreshable,SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "Debug_" + HomeFragment.class.getSimpleName();
    @BindView(R.id.vp_banner)
    ViewPager bannerPager;
    @BindView(R.id.indicator_banner)
    CirclePageIndicator bannerIndicator;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    FakeToolbar toolbar;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolBarCenter;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolBarNews;
    @BindView(R.id.layout_container)
    LinearLayout parent;
    @BindView(R.id.layout_message_container)
    LinearLayout messageParent;

    @BindView(R.id.layout_root)
    SwipeRefreshLayout refreshLayout;

    /**
     * Server-backed adapter set by loadBanners. initBanner uses a local adapter of the same name
     * for the bundled images.
     */
    HomeBannerAdapter bannerAdapter;
    /**
     * Becomes true at the end of the first loadData. It stops setUserVisibleHint from loading
     * before the views exist.
     */
    private boolean started = false;
    private Timer bannerTimer;
    /**
     * Replaced by a new empty list on each loadBanners call. While it is empty, the timer counts
     * pages from the bundled images.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * The page the timer shows next. Both the timer runnable and the page listener change it, and
     * both run on the UI thread.
     */
    private int bannerIndex = 0;
    /**
     * False while the user drags the pager, true once it settles or goes idle.
     */
    private boolean bannerSettled = false;
    /**
     * A new Timer starts on each initBanner call. The first tick comes after 3000 ms and then one
     * every 3000 ms. Timer runs its tasks on its own thread, so the page change is posted to the
     * UI thread.
     */
    private void startBannerTimer() {
        bannerTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int datasize = 0;
                        if(bannerList != null && bannerList.size()>0){
                            datasize = bannerList.size();
                        }else{
                            datasize = BaseApplication.bannerImageIds.length;
                        }

                        // The index wraps at the last page. With 4 banners it goes 0, 1, 2, 3, 0.
                        if (bannerIndex < datasize - 1) {
                            bannerIndex++;
                        } else {
                            bannerIndex = 0;
                        }
                        if (bannerPager != null) {
                            bannerPager.setCurrentItem(bannerIndex, true);
                        }
                    }
                });
            }
        };

        bannerTimer.schedule(timerTask, 3000L, 3000L);
    }
    //判断是否大于
    private boolean isXhGreater(BannerBean bb1,BannerBean bb2){
        boolean isGreater = false;

        int xh1 = 0;
        int xh2 = 0;

        try{
            if(!StringUtils2.isEmptyOrNull(bb1.getXh()))
                xh1 = Integer.parseInt(bb1.getXh());

        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        try{
            if(!StringUtils2.isEmptyOrNull(bb2.getXh()))
                xh2 = Integer.parseInt(bb2.getXh());

        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        if(xh1 > xh2)
            isGreater = true;

        return isGreater;
    }

    /**
     * Requests the figure list for classid 99001. On success it builds one BannerBean per row of
     * the "ds" data store, sorts them by xh and installs a new adapter on the pager. A missing or
     * empty ds returns early and leaves the bundled images showing. Errors and cancels are
     * ignored, and parse exceptions are only printed.
     */
    private void loadBanners() {
        bannerList = new ArrayList<>();
        SystemInfoApi systemInfoApi = SystemInfoApi.create(activity);

        Map<String,String> params = new HashMap<String, String>();
        params.put("classid", "99001");

        systemInfoApi.getShufflingFigureList(params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String message) {
                DataObject obj = null;
                Logger2.verbose(TAG, "ress:" + message);
                try
                {
                    obj = DataObject.parseJSON(message);
                    ArrayList dsList = obj.getDataStore("ds");
                    if(dsList == null || dsList.size() == 0)
                        return;

                    for(int i = 0;i<dsList.size();i++)
                    {
                        DataObject data = (DataObject)dsList.get(i);
                        String androidurl = data.getString("androclickevent");
                        // String concatenation turns a null value into the text "null".
                        // isXhGreater then treats that as 0.
                        String xh = "" + data.get("xh");
                        String clicktag = "" + data.get("clicktag");
                        String figureurl = data.getString("figureurl");
                        String clicktype = "" + data.get("clicktype");

                        BannerBean bb = new BannerBean();
                        bb.setAndroclickevent(androidurl);
                        bb.setClicktag(clicktag);
                        bb.setXh(xh);
                        bb.setClicktype(clicktype);
                        bb.setFigureurl(figureurl);

                        bannerList.add(bb);
                    }

                    //order banners by xh
                    sortBanners();

                    bannerAdapter = new HomeBannerAdapter(activity,bannerList);
                    // A banner click opens BannerDetailActivity and passes the banner's url under
                    // the "url" key.
                    bannerAdapter.setOnImageClickListener(new HomeBannerAdapter.OnBannerClickListener() {
                        @Override
                        public void onBannerClick(String url) {

                            Intent intent = new Intent(activity,BannerDetailActivity.class);
                            intent.putExtra("url",url);
                            startActivity(intent);
                        }
                    });

                    bannerPager.setAdapter(bannerAdapter);
                    bannerAdapter.notifyDataSetChanged();

                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Fetches module info with viewActivity from the superclass. It lays out the modules on
     * success and shows the error text as a toast on error. Exceptions are ignored.
     */
    private void loadHomeModules() {
        HomeModuleInfoFetcher.fetch(viewActivity, false, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                layoutHomeModules();
            }

            @Override
            public void onError(Object error) {
                ToastUtils2.showShortToastInContext(viewActivity, error + "");
            }

            @Override
            public void onException(Object error) {

            }
        });
    }

    /**
     * The bundled-image adapter goes in first, so the pager has pages and the indicator has
     * something to attach to before the server reply arrives.
     */
    private void initBanner(){

        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }

        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(BaseApplication.bannerImageIds,activity);
        bannerPager.setAdapter(bannerAdapter);
        bannerIndicator.setViewPager(bannerPager);

        loadBanners();

        startBannerTimer();

        bannerPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the parent views from taking horizontal swipes away from the pager.
                // Returning false still lets the pager handle the event itself.
                bannerPager.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // A drag that goes straight to idle without settling means the page did not move.
                // At the first or last page this re-selects that page and syncs bannerIndex.
                // Example with 5 pages: the user drags at page 4 and releases, so the states go
                // DRAGGING then IDLE with no SETTLING. Page 4 equals 5-1, so bannerIndex becomes 4
                // and the next tick wraps to 0.
                switch (i) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        bannerSettled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        bannerSettled = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        if(bannerPager.getCurrentItem() ==  bannerPager.getAdapter().getCount() - 1 && !bannerSettled){
                            bannerPager.setCurrentItem(bannerPager.getAdapter().getCount() - 1);
                            bannerIndex = bannerPager.getAdapter().getCount() - 1;
                        }
                        if(bannerPager.getCurrentItem() == 0 && !bannerSettled){
                            bannerPager.setCurrentItem(0);
                            bannerIndex = 0;
                        }
                        bannerSettled = true;
                        break;
                }
            }
        });

    }

    /**
     * Builds a new SegmentFragment on each loadData call. Using replace in the container swaps out
     * the old one instead of stacking copies. The "more" click casts the host to MainActivity.
     */
    private void initSegment() {
        SegmentFragment segment = new SegmentFragment();
        segment.setFunctions(JNMoreFunctionData.get());
        segment.setMoreListener(new SegmentFragment.OnMoreClickListener() {
            @Override
            public void onMoreClick() {
                ((MainActivity)getActivity()).showMoreFunctions();
            }
        });
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.segment_fragment_container, segment);
        // commit is asynchronous, so the swap takes effect on a later pass of the main thread.
        ft.commit();
    }

    /**
     * A bubble sort by xh in ascending order that runs size passes. It swaps the field values
     * between neighbours, not the list entries, so each BannerBean object stays in its slot and
     * takes its neighbour's data. Example: xh [3, 1, 2] becomes [1, 3, 2] and then [1, 2, 3] in
     * the first pass. Ties keep their order.
     */
    private void sortBanners(){
        for(int i = 0;i<bannerList.size();i++){
            for(int j=0;j<bannerList.size()-1;j++){
                if(isXhGreater(bannerList.get(j),bannerList.get(j+1))){
                    BannerBean bbTemp = new BannerBean();
                    bbTemp.setAndroclickevent(bannerList.get(j).getAndroclickevent());
                    bbTemp.setClicktype(bannerList.get(j).getClicktype());
                    bbTemp.setXh(bannerList.get(j).getXh());
                    bbTemp.setClicktag(bannerList.get(j).getClicktag());
                    bbTemp.setFigureurl(bannerList.get(j).getFigureurl());

                    bannerList.get(j).setClicktype(bannerList.get(j+1).getClicktype());
                    bannerList.get(j).setXh(bannerList.get(j+1).getXh());
                    bannerList.get(j).setClicktag(bannerList.get(j+1).getClicktag());
                    bannerList.get(j).setAndroclickevent(bannerList.get(j+1).getAndroclickevent());
                    bannerList.get(j).setFigureurl(bannerList.get(j+1).getFigureurl());

                    bannerList.get(j+1).setClicktype(bbTemp.getClicktype());
                    bannerList.get(j+1).setXh(bbTemp.getXh());
                    bannerList.get(j+1).setClicktag(bbTemp.getClicktag());
                    bannerList.get(j+1).setAndroclickevent(bbTemp.getAndroclickevent());
                    bannerList.get(j+1).setFigureurl(bbTemp.getFigureurl());
                }
            }
        }
    }

    /**
     * Both loaders count as logged in only when the customer state equals "match". Module range 0
     * to 1 goes to the main container and 1 to 4 to the message container, as renderRange reads
     * those bounds.
     */
    private void layoutHomeModules() {
        HomeModuleViewLoader loader = HomeModuleViewLoader.create();
        loader.setLoggedIn("match".equals(UserStatusPrefs.getInstance(viewActivity).getCustomerState()));
        loader.renderRange(parent, 0, 1);

        HomeModuleViewLoader messageLoader = HomeModuleViewLoader.create();
        messageLoader.setLoggedIn("match".equals(UserStatusPrefs.getInstance(viewActivity).getCustomerState()));
        messageLoader.renderRange(messageParent, 1, 4);
    }

    @Override
    protected void initViews() {

        labelToolBarCenter.setText(activity.getString(R.string.app));

        // Converts 20dp to pixels for the toolbar's top padding. At density 3.0 that is 60 px, and
        // the int cast truncates any fraction.
        int extraHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                viewActivity.getResources().getDisplayMetrics());
        toolbar.setPadding(0,extraHeight,0,0);

        ivBack.setVisibility(View.GONE);
        ivToolBarNews.setVisibility(View.VISIBLE);
        ivToolBarNews.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_news));
        ivToolBarNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast instead of opening messages when there is no network.
                if(!SystemUtils.isNetworkAvailable(getActivity())){
                    Toast.makeText(getActivity(),R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    intent.putExtra("title","消息");
                    startActivity(intent);
                }
            }
        });

        initBanner();

        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    protected void loadData() {
        Logger2.verbose(TAG, "onBusinessStart");

        loadHomeModules();
        initSegment();

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        started = true;
    }

    @Override
    public void refresh() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Its three view fields are filled by HomeFragment$HomeDataHeader_ViewBinding.
     */
    static class HomeDataHeader extends ElasticLayout.BaseHeader {
        @BindView(R.id.tv_tip)
        TextView tipTv;
        @BindView(R.id.iv_arrow)
        ImageView arrowIv;
        @BindView(R.id.lv)
        LoadingView lv;

        protected HomeDataHeader() {
            super(null, 0);
        }

        @Override
        protected void onPulling() {
            throw new AbstractMethodError();
        }

        @Override
        protected void onRefreshing() {
            throw new AbstractMethodError();
        }

        @Override
        protected void onReleased() {
            throw new AbstractMethodError();
        }

        @Override
        protected void onPullBack() {
            throw new AbstractMethodError();
        }

        @Override
        protected void bindViews(View root) {
            throw new AbstractMethodError();
        }

        @Override
        public void onFinish() {
            throw new AbstractMethodError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && started) {
            loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.logDebug(TAG, "onActivityResult:" + requestCode + "|" + resultCode);

        // For request code 1110, looks through MainActivity's static fragmentManager and refreshes
        // every MeFragment it finds.
        if (requestCode == 1110) {
            List<Fragment> fragments = MainActivity.fragmentManager.getFragments();
            for (int index = 0; index < fragments.size(); index++) {
                Fragment fragment = fragments.get(index);
                DebugLog.logDebug(TAG, "fragment:" + fragment);
                if (fragment instanceof MeFragment) {
                    ((MeFragment) fragment).refreshInfo();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(bannerTimer != null)
        {
            bannerTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(bannerTimer != null)
        bannerTimer.cancel();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        HomeModuleInfoFetcher.fetch(viewActivity, false, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                loadData();
            }

            @Override
            public void onError(Object error) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                ToastUtils2.showShortToastInContext(viewActivity, error + "");
            }

            @Override
            public void onException(Object error) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });

    }
}

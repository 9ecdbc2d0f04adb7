/*
 * Hosts a web page inside a pull-to-refresh scroll view and pushes the user's event data into it.
 * createView builds the layout and the WebView and wires the scroll view's listeners. initData
 * creates the login store and the web helper and hands the page URL to the helper. Event data is
 * requested only for a logged-in user, once the page has finished loading and the fragment is
 * visible; whichever of these happens second triggers the request. The response body is passed to
 * the page's updateContent script, and the refresh indicator is stopped on every outcome.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.client.main.core.bridge.JsBridge;
import cn.com.solvovex.mhsc.personevent.PersonEventQuery;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.webview.WebViewHelper;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.view.activity.MainActivity;
import cn.com.solvovex.mhsc.view.customview.AddScrollChangeListenerScrollView;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedWebView;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;

public class MedHealthFragment extends BaseFragment implements AddScrollChangeListenerScrollView.OnRefreshScrollViewListener, AddScrollChangeListenerScrollView.OnStateChangeListener, AddScrollChangeListenerScrollView.OnScrollChangedListener{
    /**
     * This tag is used for every log line written by this class.
     */
    private String logTag = "Debug_" + MedHealthFragment.class.getSimpleName();


    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * This view is not bound from the layout; createView creates it and gives it to svContainer.
     */
    ScrollNestedWebView webView;
    @BindView(R.id.sv_container)
    AddScrollChangeListenerScrollView svContainer;

    private PersonEventQuery personEvents;
    private UserLoginStore loginManager;
    private String pageUrl;
    private WebViewHelper webLoader;
    private int topOffset;


    /**
     * These two flags gate loadPersonEvents: whichever event sets one flag checks the other, so
     * data loads once both are true. Both flags are reset in onDestroyView.
     */
    private boolean visibleToUser = false;
    private boolean pageLoaded = false;


    /**
     * Maps a vertical scroll offset to an alpha that rises linearly from 0 to 255 across the gap
     * between banner height and toolbar height. For example, with a banner of 470 and a toolbar of
     * 168, the gap is 302; scrollY 151 gives 127.5, returned as 127, and any scrollY of 302 or
     * more gives 255. If the banner is no taller than the toolbar, the gap is zero or negative and
     * non-negative offsets give 255 without dividing.
     */
    private int computeToolbarAlpha(int scrollY){

        int bannerH = getBannerHeight();//获取到banner高度

        //获取到toobarH
        TypedValue tv = new TypedValue();
        viewActivity.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
        // This converts the theme's action bar size into pixels for the current display metrics.
        int toolbarH = (int) TypedValue.complexToDimension(tv.data, viewActivity.getResources().getDisplayMetrics());
        Logger2.verbose(logTag, "toobarH::" + toolbarH + ";;bannerH::" + bannerH);

        int diff = bannerH - toolbarH;
        float alpha = 255;
        if(scrollY < diff){
            alpha = 255 * ((float)scrollY / diff);
            if(scrollY == 0){
                alpha = 0;
            }
        }

        Logger2.verbose(logTag, "alpha::" + alpha);


        return (int) alpha;
    }
    /**
     * The banner height is taken as 470/1920 of the display height, multiplying first so integer
     * division loses less. For example, a 1280-pixel display gives 1280*470/1920 = 313.
     */
    private int getBannerHeight(){

        Display d = viewActivity.getWindowManager().getDefaultDisplay();
        int height = d.getHeight() * 470 / 1920;


        return height;
    }

    /**
     * Requests the person's events. On success, the loader is hidden and the raw body is passed to
     * the page whether or not the JSON parse inside the try block succeeds.
     */
    private void loadPersonEvents() {

        personEvents.refreshPersonEvents(new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                svContainer.stopRefresh();
            }

            @Override
            public void onSuccess(Response response, String content) {

                try {
                    DataObject data = DataObject.parseJSON(content);
                    String errorCode = data.getString("errorcode");
                    if (errorCode != null && "0".equals(errorCode)) {
                        if (attachedActivity != null) {
                            if (attachedActivity instanceof MainActivity) {
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.error(logTag, "get nymph data", e);
                }
                rlLoading.setVisibility(View.GONE);
                // The body is placed into the call unquoted, so it must be a valid JavaScript
                // expression, such as a JSON object, for updateContent to run.
                String js = "javascript:updateContent(" + content + ")";
                webLoader.runScript(js);
                // The refresh indicator is stopped on success, error and cancel alike.
                svContainer.stopRefresh();

            }

            @Override
            public void onCancel() {
                svContainer.stopRefresh();
            }
        });
    }


    /**
     * This needs rlLoading and webView from createView and webLoader from initData, so it can only
     * run after both.
     */
    private void initPage() {
        personEvents = PersonEventQuery.create(attachedActivity);
        pageUrl = BaseApplication.hospitalThirdUrl + "getpage.html";
        rlLoading.setVisibility(View.VISIBLE);
        topOffset = webView.getTop();
        Logger2.verbose(logTag, "top::" + topOffset);
        initWebLoader();

    }

    private void initWebLoader() {

        webLoader.setup(webView, new JsBridge(attachedActivity), pageUrl);
        // When the page finishes loading, it is marked loaded. If the tab is already visible, a
        // logged-in user's data is fetched; otherwise only the loader is hidden.
        webLoader.setOnWebLoadFinshListener(new WebViewHelper.WebLoadFinishListener() {
            @Override
            public void onLoadFinished() {
                pageLoaded = true;
                if (visibleToUser) {
                    if (loginManager.isLogin()) {
                        loadPersonEvents();
                    } else {
                        rlLoading.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
       // Both objects must exist before initPage uses webLoader. setUserVisibleHint reads
       // loginManager only once pageLoaded is true, and that can only happen after this method
       // runs.
       loginManager = new UserLoginStore(attachedActivity);
        webLoader = WebViewHelper.create(attachedActivity);
        initPage();
        // the hospital screens opened from this tab read the stored trustees and current patient
        if (loginManager.isLogin()) {
            TrusteePopup.fetchTrustList(attachedActivity);
        }
    }

    @Override
    protected View createView() {
        View view = View.inflate(attachedActivity,R.layout.fragment_med_health,null);
        // Binding happens here so svContainer can be set up before the view is returned;
        // onCreateView binds again on the view it gets back.
        ButterKnife.bind(this,view);

        webView = new ScrollNestedWebView(attachedActivity);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setInterceptX(true);


        Handler handler = new Handler();

        // The scroll view takes in the WebView, and this fragment receives its scroll, refresh and
        // state callbacks.
        svContainer.setupWebView(attachedActivity,webView);
        svContainer.setAddScrollChangedListener(this);
        svContainer.setOnRefreshScrollViewListener(this);
        svContainer.setOnStateChangeListener(this);



        return view;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing both gates makes a new view wait for its own page load and visibility before
        // fetching.
        super.onDestroyView();
        pageLoaded = false;
        visibleToUser = false;
    }

    @Override
    public void onRefresh() {
        loadPersonEvents();
    }

    @Override
    public void onStart() {


        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStateChanged(boolean isScrollToTop) {

    }

    /**
     * A visible hint triggers the fetch only if the page has already loaded. A hidden hint only
     * records the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger2.verbose(logTag, "setUserVisibleHint-----fragment");
        visibleToUser = isVisibleToUser;

        if (isVisibleToUser) {

            Logger2.verbose(logTag, "setUserVisibleHint-----fragment::" + isVisibleToUser);
            if (pageLoaded) {
                if (loginManager.isLogin()) {
                    loadPersonEvents();
                } else {
                    rlLoading.setVisibility(View.GONE);
                }
            }

        }

    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

        Logger2.verbose(logTag, "t::" + t + ";;oldt::" + oldt);
        // t is the new vertical scroll offset, which is the value the alpha is computed from.
        computeToolbarAlpha(t);

    }
}

/*
 * Hosts the tabbed main screen. MainTabController supplies the tabs for the current flavor, and
 * their fragments are collected into one list. That list feeds the pager, the tab binding, the
 * badge updates and the refresh after a login change. A push broadcast, the launch intent and each
 * new intent all go through openPush, while a local new-message broadcast re-runs badge updates on
 * every fragment. On resume it compares the saved login flag with the live one; on a change it
 * re-fetches the customer state through LauncherActivity's static helpers and then refreshes the
 * tabs. Public methods let tabs and web pages switch tabs, toggle full screen, set the medical
 * badge and call back into the medical page.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api2.SystemInfoApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.main.tabs.MainTab;
import cn.com.solvovex.mhsc.main.tabs.MainTabController;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.model_jinan.fragment.FunctionFragment;
import cn.com.solvovex.mhsc.models.notice.NoticeDisplayHelper;
import cn.com.solvovex.mhsc.models.notice.bean.NoticeBean;
import cn.com.solvovex.mhsc.models.push.activity.PushMessageActivity;
import cn.com.solvovex.mhsc.utils.MessageBadgeManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.adapter.MainPagerAdapter;
import cn.com.solvovex.mhsc.view.customview.DragFloatingActionButton;
import cn.com.solvovex.mhsc.view.customview.NoScrollViewPager;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;
import cn.com.solvovex.mhsc.view.fragment.main.BacchusMedFragment;
import cn.com.solvovex.mhsc.view.fragment.main.MeFragment;
import cn.com.solvovex.mhsc.view.fragment.main.SiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：本渠道的标签页(由MainTabController按渠道给出)、消息角标、服务端通知、
 * 未匹配/未参保提示、推送消息，以及首页等标签页和网页要用到的操作。
 */
public class MainActivity extends BaseActivity {

    /**
     * 主界面的FragmentManager，首页据此找到“我的”页面刷新
     */
    public static FragmentManager fragmentManager;

    /**
     * Global broadcast action that opens a pushed message; it is registered with registerReceiver
     * in onCreate.
     */
    private static final String ACTION_NEW_PUSH = "ACTION_NEW_PUSH";
    /**
     * Local broadcast action that triggers a badge refresh on every tab.
     */
    private static final String ACTION_NEW_MESSAGE = "SOLVOVEX_NEW_MESSAGE_RECEIVED";
    /**
     * Extra key for the notification id; openPush acts only when this int is present and not -1.
     */
    private static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    @BindView(R.id.label_toolbar_center)
    TextView headerTitleTxt;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.vp_content)
    NoScrollViewPager contentPager;
    @BindView(R.id.rg_tabs)
    RadioGroup navigationTabsRg;
    @BindView(R.id.llayout_city)
    LinearLayout cityLlayout;
    @BindView(R.id.txt_city)
    TextView cityTxt;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.llayout_unmatch)
    LinearLayout llayoutUnmatch;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobal;
    @BindView(R.id.fab)
    DragFloatingActionButton fab;
    @BindView(R.id.fab_video)
    DragFloatingActionButton fabVideo;

    /**
     * Created in onCreate; its hints are started, paused and stopped in onResume, onPause and
     * onDestroy.
     */
    private MainTabController tabController;
    /**
     * 上次刷新各标签页时的登录状态
     */
    private boolean loggedIn;
    /**
     * Tab fragments in tab order. The list is filled once in onCreate and shared by the adapter,
     * the tab binding, the receivers and the lookups, so index i matches tab i.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set as each fragment's callback, and asked to update every fragment when a message broadcast
     * arrives.
     */
    private final MessageBadgeManager badgeManager = new MessageBadgeManager();

    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            openPush(intent.getExtras());
        }
    };

    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are not read; the badge of every fragment is updated.
            for (BaseFragment fragment : fragments) {
                badgeManager.updateBadge(fragment);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Published statically before the tabs are built so the home page can find the Me page; a
        // later MainActivity instance replaces it.
        fragmentManager = getSupportFragmentManager();
        // Snapshot of the login state; onResume compares against it to detect a login or logout
        // that happened elsewhere.
        loggedIn = UserLoginStore.getInstance().isLogin();

        headerTitleTxt.setText(R.string.app_name);
        backIv.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        fabVideo.setVisibility(View.GONE);
        // The city label comes from the build flavor, and tapping it opens city selection.
        cityTxt.setText(Flavor.current().getCityName());
        cityLlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ChosecityActivity.class));
            }
        });

        // Build the tabs for the flavor and collect each fragment, with the badge callback set,
        // before the adapter is created, so the pager and the tabs share one list.
        tabController = new MainTabController(this).setTabGroup(navigationTabsRg).init();
        tabController.setToolbarLayout(rlToobal);
        for (MainTab tab : tabController.getTabs()) {
            tab.getFragment().setCallback(badgeManager);
            fragments.add(tab.getFragment());
        }
        contentPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // Keep every tab page alive so that switching tabs does not recreate them.
        contentPager.setOffscreenPageLimit(fragments.size());
        tabController.bindTabs(navigationTabsRg, contentPager, fragments);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llayoutUnmatch.setVisibility(View.GONE);
            }
        });
        // Show the unmatched or uninsured panel immediately, based on the state LauncherActivity
        // stored.
        showCustomerNotice();

        // Notice passed on by LauncherActivity; an update notice takes precedence, and new notices
        // are shown only when no update notice was shown.
        NoticeBean notice = getIntent().getParcelableExtra("notice");
        if (notice != null) {
            NoticeDisplayHelper helper = new NoticeDisplayHelper(this, notice);
            if (!helper.showServerUpdateNotice()) {
                helper.showNewNotices();
            }
        }

        // The push receiver is global and the message receiver is local; onDestroy unregisters
        // both.
        registerReceiver(pushReceiver, new IntentFilter(ACTION_NEW_PUSH));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(ACTION_NEW_MESSAGE));
        // Only on first creation; after a recreation the intent still carries the same
        // notification id, and opening it again would show the same message twice.
        if (savedInstanceState == null) {
            openPush(getIntent().getExtras());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Store the new intent so later getIntent calls return it.
        setIntent(intent);
        // An intent of type login returns to the first tab before any push it carries is opened.
        if ("login".equals(intent.getStringExtra("type"))) {
            tabController.selectFirstTab(navigationTabsRg);
        }
        openPush(intent.getExtras());
    }

    /**
     * 登录用户在本市未参保(notexist)或姓名不符(unmatch)时显示提示
     */
    private void showCustomerNotice() {
        String state = UserStatusPrefs.getInstance(this).getCustomerState();
        // Only these two states show the panel, and only for a logged-in user; guest and every
        // other state hide it.
        boolean blocked = "notexist".equals(state) || "unmatch".equals(state);
        if (blocked && UserLoginStore.getInstance().isLogin()) {
            tvDesc.setText(UserStatusPrefs.getInstance(this).getNotice());
            llayoutUnmatch.setVisibility(View.VISIBLE);
        } else {
            llayoutUnmatch.setVisibility(View.GONE);
        }
    }

    /**
     * 点开的推送通知交给推送消息页显示
     */
    private void openPush(Bundle extras) {
        // Intents without the notification id, such as a plain launch, are ignored.
        if (extras == null || extras.getInt(EXTRA_NOTIFICATION_ID, -1) == -1) {
            return;
        }
        Intent intent = new Intent(this, PushMessageActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume because other screens can change the state; for example,
        // account cancellation sets it to guest.
        showCustomerNotice();
        tabController.startHints();
        // Flip the flag instead of re-reading it so the flag matches the live value afterwards,
        // which means one change triggers one refresh.
        if (loggedIn != UserLoginStore.getInstance().isLogin()) {
            loggedIn = !loggedIn;
            onLoginChanged();
        }
    }

    /**
     * 登录或退出后：重新查询用户在本市的状态，再刷新首页(模块随状态变化)和“我的”
     */
    private void onLoginChanged() {
        // Uses the same parameters and storage as launch step one, so the stored state follows the
        // new login; the returned notice is not used here.
        SystemInfoApi.create(this).getCustomerState(LauncherActivity.customerStateParams(this), new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                try {
                    // A parse failure keeps the previously stored state, but the tabs are still
                    // refreshed.
                    LauncherActivity.storeCustomerState(MainActivity.this, responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshTabs();
            }

            @Override
            public void onError(Response response) {
                refreshTabs();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Re-evaluates the customer panel, then refreshes each attached fragment: refreshable ones
     * through onRefresh and the Me page through refreshInfo. Fragments not yet added are skipped.
     */
    private void refreshTabs() {
        showCustomerNotice();
        for (BaseFragment fragment : fragments) {
            if (!fragment.isAdded()) {
                continue;
            }
            if (fragment instanceof SwipeRefreshLayout.OnRefreshListener) {
                ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
            }
            if (fragment instanceof MeFragment) {
                ((MeFragment) fragment).refreshInfo();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        tabController.pauseHints();
    }

    @Override
    protected void onDestroy() {
        // Stop the hints and unregister both receivers before the base teardown, matching the
        // registrations made in onCreate.
        tabController.stopHints();
        unregisterReceiver(pushReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    private void selectTab(int index) {
        // Selects a tab by checking its radio button; the index must be inside the tab list, or
        // get throws.
        navigationTabsRg.check(tabController.getTabs().get(index).getButton().getId());
    }

    /**
     * 更多：切到全部应用所在的标签页
     */
    public void showMoreFunctions() {
        // Chooses the first tab whose fragment is either function-list type; if no tab matches,
        // the current tab stays.
        List<MainTab> tabs = tabController.getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            BaseFragment fragment = tabs.get(i).getFragment();
            if (fragment instanceof FunctionFragment || fragment instanceof SiFragment) {
                selectTab(i);
                return;
            }
        }
    }

    /**
     * 切到显示该类页面的标签页
     */
    public void switchToFragment(String fragmentClassName) {
        List<MainTab> tabs = tabController.getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            // Compares fully qualified class names, so the caller must pass getClass().getName()
            // of the target fragment; an unknown name leaves the current tab.
            if (tabs.get(i).getFragment().getClass().getName().equals(fragmentClassName)) {
                selectTab(i);
                return;
            }
        }
    }

    /**
     * First medical fragment in tab order, or null when this flavor has none; every caller below
     * handles null.
     */
    private BacchusMedFragment findBacchusFragment() {
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof BacchusMedFragment) {
                return (BacchusMedFragment) fragment;
            }
        }
        return null;
    }

    /**
     * 把原生操作的结果回调给医疗网页
     */
    public void sendJsCallback(String action, String callback, String result) {
        // Ignored when there is no medical tab.
        BacchusMedFragment fragment = findBacchusFragment();
        if (fragment != null) {
            fragment.runCallback(action, callback, result);
        }
    }

    /**
     * 网页全屏：隐藏标题栏和标签栏
     */
    public void enterFullScreen() {
        rlToobal.setVisibility(View.GONE);
        navigationTabsRg.setVisibility(View.GONE);
    }

    public void exitFullScreen() {
        navigationTabsRg.setVisibility(View.VISIBLE);
        rlToobal.setVisibility(View.VISIBLE);
        // hides the toolbar again for flavors that show none
        tabController.setToolbarLayout(rlToobal);
    }

    /**
     * Height available to the medical page, falling back to the pager's height when there is no
     * medical tab.
     */
    public int getContentHeight() {
        BacchusMedFragment fragment = findBacchusFragment();
        return fragment == null ? contentPager.getHeight() : fragment.getContentHeight();
    }

    /**
     * 医疗标签上的数字角标
     */
    public void setYytBadge(int number) {
        for (MainTab tab : tabController.getTabs()) {
            if (tab.getFragment() instanceof BacchusMedFragment) {
                // The number text is always set, but the point shows only for positive counts; for
                // example, 0 hides it and 3 shows it.
                tab.getButton().setNumber(String.valueOf(number));
                tab.getButton().setShowPoint(number > 0);
            }
        }
    }

    /**
     * 医疗网页的登录失效：重新加载页面
     */
    public void handleTokenInvalid() {
        BacchusMedFragment fragment = findBacchusFragment();
        if (fragment != null) {
            fragment.reload();
        }
    }
}

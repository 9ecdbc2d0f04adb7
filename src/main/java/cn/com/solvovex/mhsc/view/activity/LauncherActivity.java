/*
 * Drives the splash screen through two network steps in a fixed order. queryCustomerState fetches
 * the user's state in the current city along with a notice, and only when that succeeds does
 * loadFunctionList fetch the function list. The function list is turned into cached lists, and
 * then enter runs. Each step has its own failure panel, whose retry button restarts just that
 * step, and both exit buttons finish the activity. The notice parsed in step one is kept in a
 * field so enter can pass it either to the first-run BootFragment or to MainActivity together with
 * any launch extras. storeCustomerState and customerStateParams are static so MainActivity can
 * repeat step one after a login change.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api2.SystemInfoApi;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.requester.FunctionListLoader;
import cn.com.solvovex.mhsc.base.function.requester.GetFunctionResponse;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.data.PolicyCache;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.boot.BootFragment;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EditFunctionBean;
import cn.com.solvovex.mhsc.models.notice.bean.NoticeBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启动页：显示启动图，查询用户在本市的状态和功能列表(存入功能注册表和本地缓存)，然后进入主界面，
 * 把服务端通知和推送消息交给它；首次运行先显示引导页。查询失败时显示带重试、退出的错误面板。
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Preferences file and boolean key read by enter; while the key is false or absent, the boot
     * guide is shown instead of the main screen.
     */
    private static final String PREFS_NAME = "LauncherFile";
    private static final String KEY_BOOT_SHOWN = "showBooter";

    @BindView(R.id.btn_exit)
    TextView btnExit;
    @BindView(R.id.btn_retry)
    TextView btnRetry;
    @BindView(R.id.llayout_cer)
    LinearLayout llayoutCer;
    @BindView(R.id.btn_city_exit)
    TextView btnCityExit;
    @BindView(R.id.btn_city_retry)
    TextView btnCityRetry;
    @BindView(R.id.llayout_city_fail)
    LinearLayout llayoutCityFail;
    @BindView(R.id.llayout_erenshe)
    LinearLayout llayoutErenshe;
    @BindView(R.id.bg_boot_company)
    ImageView oldBootIv;
    @BindView(R.id.layout_launcher)
    FrameLayout launcherLayout;
    @BindView(R.id.iv_tiny_launcher)
    ImageView tinyLauncherIv;
    @BindView(R.id.iv_gif)
    ImageView ivGif;

    /**
     * Notice parsed from the customer-state response; it stays null until step one succeeds, and
     * enter passes it on unchanged.
     */
    private NoticeBean notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);

        // Start with only the static splash image visible; the GIF, the small launcher image and
        // the other layout stay hidden.
        oldBootIv.setVisibility(View.VISIBLE);
        ivGif.setVisibility(View.GONE);
        tinyLauncherIv.setVisibility(View.GONE);
        llayoutErenshe.setVisibility(View.GONE);

        // One listener shared by the exit buttons of both failure panels.
        View.OnClickListener exit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        btnExit.setOnClickListener(exit);
        btnCityExit.setOnClickListener(exit);
        // Each retry repeats only its own step: the city retry re-runs step one, which then
        // continues into step two, while the function retry re-runs step two and keeps the notice
        // already stored.
        btnCityRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryCustomerState();
            }
        });
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFunctionList();
            }
        });

        // Start step one; everything after it follows from its callbacks.
        queryCustomerState();
    }

    /**
     * 第一步：用户在本市的状态(客户状态、客户编号、提示语)，同时带回服务端通知
     */
    private void queryCustomerState() {
        // Hide the panel first so a retry does not leave it showing while the new request runs.
        llayoutCityFail.setVisibility(View.GONE);
        SystemInfoApi.create(this).getCustomerState(customerStateParams(this), new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                try {
                    // A parse or storage exception is handled like a network failure: the panel
                    // appears and step two is not started.
                    notice = storeCustomerState(LauncherActivity.this, responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                    llayoutCityFail.setVisibility(View.VISIBLE);
                    return;
                }
                loadFunctionList();
            }

            @Override
            public void onError(Response response) {
                llayoutCityFail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                // Cancellation also shows the panel, so the user can retry or exit rather than
                // stay on the splash.
                llayoutCityFail.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 存下用户在本市的状态(客户状态、客户编号、提示语)，返回同时带回的服务端通知
     */
    static NoticeBean storeCustomerState(Context context, String responseString) throws Exception {
        // The payload arrives as a JSON string under data, so it is parsed twice: once for the
        // envelope and once for the state fields. Any exception propagates to the caller.
        String data = DataObject.parseJSON(responseString).getString("data");
        DataObject state = DataObject.parseJSON(data);
        // State, id and notice text are written before NoticeBean is built, so if that mapping
        // throws, the prefs are already updated.
        UserStatusPrefs prefs = UserStatusPrefs.getInstance(context);
        prefs.setCustomerState(state.getString("customerstate"));
        prefs.setCustomerId(state.getString("customerid"));
        prefs.setNotice(state.getString("tsxx"));
        return JsonBean.fromJson(data, NoticeBean.class);
    }

    /**
     * 用户在本市的状态的查询参数
     */
    static Map<String, String> customerStateParams(Context context) {
        // Built from the current login store plus the city id saved in UserStatusPrefs, so the
        // parameters reflect whoever is logged in at call time; MainActivity relies on this after
        // a login change.
        UserLoginStore store = UserLoginStore.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("longtoken", store.getLongToken());
        params.put("xm", store.getName());
        params.put("cityid", UserStatusPrefs.getInstance(context).getCityId2());
        return params;
    }

    /**
     * 第二步：本市的功能列表
     */
    private void loadFunctionList() {
        // Hide the function failure panel before a retry starts.
        llayoutCer.setVisibility(View.GONE);
        new FunctionListLoader(this).load(false, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The success data is used as the raw response string; caching completes before
                // enter, so the next screen reads the fresh lists.
                cacheFunctions((String) data);
                enter();
            }

            @Override
            public void onError(Object data) {
                llayoutCer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onException(Object data) {
                llayoutCer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 全部应用和首页功能的本地缓存：常用功能是未登录时首页的功能，登录用户还没有编辑过自己的功能时也用它
     */
    private void cacheFunctions(String responseStr) {
        GetFunctionResponse response = JsonBean.fromJson(responseStr, GetFunctionResponse.class);
        PolicyCache cache = new PolicyCache();
        cache.setAllListBeans(response.getAllfunlist());
        // Each common function is copied field by field into an EditFunctionBean; a null common
        // list yields an empty default list.
        List<EditFunctionBean> defaults = new ArrayList<>();
        if (response.getCommonfunlist() != null) {
            for (Function function : response.getCommonfunlist()) {
                EditFunctionBean bean = new EditFunctionBean();
                bean.setFnid(function.getFnid());
                bean.setFnname(function.getFnname());
                bean.setSxh(function.getSxh());
                bean.setIsweex(function.getIsweex());
                bean.setWeexurl(function.getWeexurl());
                bean.setImageurl(function.getImageurl());
                bean.setEditable(function.getEditable());
                defaults.add(bean);
            }
        }
        // The guest home list is replaced with the server defaults on every launch.
        cache.setNoLoginEditedFunctionBeans(defaults);
        // The logged-in list is replaced only when it is empty, so a user's own edits survive
        // launches. For example, a stored list of 5 edited functions stays as it is, while an
        // empty one receives the defaults.
        if (cache.getLoginEditedFunctionBeans().isEmpty()) {
            cache.setLoginEditedFunctionBeans(defaults);
        }
    }

    /**
     * 首次运行显示引导页，否则进入主界面
     */
    private void enter() {
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // First run: the guide fragment fills the launcher layout and receives the notice. The
        // activity stays open and does not start MainActivity here.
        if (!preferences.getBoolean(KEY_BOOT_SHOWN, false)) {
            BootFragment bootFragment = new BootFragment();
            bootFragment.setNotice(notice);
            launcherLayout.setVisibility(View.VISIBLE);
            // Allowing state loss lets this commit run from a network callback that arrives after
            // the activity's state was saved; a plain commit would throw in that case.
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_launcher, bootFragment).commitAllowingStateLoss();
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // Launch extras are copied first and the notice is added after them, so MainActivity gets
        // both the notice and any notification id it checks in openPush.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // the push notification that started the app
            intent.putExtras(extras);
        }
        intent.putExtra("notice", notice);
        startActivity(intent);
        // Finish so that pressing back on the main screen does not return to the splash.
        finish();
    }
}

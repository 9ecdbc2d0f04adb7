/*
 * Application subclass that sets up the whole process and holds values that screens share. Server
 * endpoints, verification type codes, validation patterns and login and registration values are
 * static fields; account, device and token values are per instance. The static strings are built
 * once when the class loads, chaining from baseUrl into apiRoot and secureApiRoot and then into
 * each endpoint. onCreate registers activity tracking, stores the singleton, then starts storage,
 * web bridges, HTTP clients, maps, scanning, native code and the optional e-card and ganSu modules
 * in a fixed sequence. getInstance() returns null until onCreate has run.
 */
package cn.com.solvovex.mhsc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v4.util.Pair;
import android.widget.ImageView;

import cn.com.solvovex.bacchus.BacchusManager;
import cn.com.solvovex.library.android.application.ApplicationImpl;
import cn.com.solvovex.mhsc.bridge.AlipayVerifyBridge;
import cn.com.solvovex.mhsc.bridge.HttpBridge;
import cn.com.solvovex.mhsc.bridge.PandoraShareHandler;
import cn.com.solvovex.mhsc.bridge.UnregisterBridge;
import cn.com.solvovex.mhsc.bridge.WebBridge;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.global.ServerUrl;
import cn.com.solvovex.mhsc.main.tabs.MainTabController;
import cn.com.solvovex.mhsc.models.ecard_new.config.ECardConfig;
import cn.com.solvovex.mhsc.payment.PayUrlHelper;
import cn.com.solvovex.mhsc.utils.ActivityHolder;
import cn.com.solvovex.mhsc.utils.ActivityStack;
import cn.com.solvovex.mhsc.utils.https.HttpsRequestQueue;
import cn.com.solvovex.mhsc.utils.init.AppInitHelper;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.pandora.PandoraWeb;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.stetho.Stetho;
import com.lzy.ninegrid.NineGridView;
import com.orhanobut.hawk.Hawk;
import com.tencent.mmkv.MMKV;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.zhy.http.okhttp.OkHttpUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import update.UpdateAppUtils;

public class BaseApplication extends Application {

    public static final int[] bannerImageIds = new int[]{R.mipmap.bg_banner_one,
            R.mipmap.bg_banner_two,
            R.mipmap.bg_banner_three
    };
    /**
     * Set in onCreate; anything that calls getInstance() before that gets null.
     */
    private static BaseApplication instance;
    private String deviceId;
    private String accessToken;
    /**
     * Static initializers run in textual order when the class loads, before onCreate, so
     * getBaseUrl() is read once here and every endpoint below concatenates that value. apiRoot
     * must stay below baseUrl, and secureApiRoot below apiRoot. Example: apiRoot is baseUrl +
     * "/mhss/", and loginUrl is that plus "common/login".
     */
    public static String baseUrl = ServerUrl.getBaseUrl();
    public static String apiRoot = baseUrl + "/mhss/";
    /**
     * secureApiRoot equals apiRoot + "secure/", so messageListUrl built from it and getCardUrl
     * built as apiRoot + "secure/..." share the same prefix.
     */
    public static String secureApiRoot = apiRoot + "secure/";
    public static String hospitalThirdUrl = ServerUrl.local("http://203.0.113.10:9001/hospital_third/");

    public static String thirdPartyLoginUrl = apiRoot + "common/thirdPartyLogin";
    public static String loginUrl = apiRoot + "common/login";


    public static String checkAccountUrl = apiRoot + "common/register/checkAccount";
    public static String checkIdCardUrl = apiRoot + "common/register/checkIDCard";
    public static String sendSecurityCodeUrl = apiRoot + "common/register/sendSecurityCode";
    public static String sendYzmSmsUrl = apiRoot + "common/sms/sendYZMSMS";
    public static String checkYzmUrl = apiRoot + "common/sms/checkYZM";
    public static String checkYzmAltUrl = apiRoot + "common/sms/checkYZM";
    public static String modifyUserInfoUrl = apiRoot + "common/user/modifyUserInfo";
    public static String secureModifyUserInfoUrl = apiRoot + "secure/user/modifyUserInfo";
    public static String checkMessageCodeUrl = apiRoot + "common/register/checkMessageCode";
    public static String thirdPartyCheckIdCardUrl = apiRoot + "common/thirdPartyCheckIDCard";
    public static String saveAccountUrl = apiRoot + "common/register/saveAccount";
    public static String thirdPartyCheckIdCardAndNameUrl = apiRoot + "common/thirdPartyCheckIDCardAndName";
    public static String retrieveMessageCodeUrl = apiRoot + "common/retrieve/messageCode";
    public static String retrieveUserInfoUrl = apiRoot + "common/retrieve/getUserInfo";
    public static String changePasswordUrl = apiRoot + "common/retrieve/changePassword";
    public static String thirdPartyCheckIdCardAltUrl = apiRoot + "common/thirdPartyCheckIDCard";

    public static String thirdPartySaveAccountUrl = apiRoot + "common/register/thirdPartySaveAccount";
    public static String thirdPartyLoginChangeOpenidUrl = apiRoot + "common/thirdPartyLoginChangeOpenid";
    public static String thirdPartyLoginChangeOpenidAltUrl = apiRoot + "common/thirdPartyLoginChangeOpenid";
    public static String checkVersionUrl = apiRoot + "common/check/version";
    public static String queryWeatherUrl = apiRoot + "common/query/weather";

    public static String getCardUrl = apiRoot + "secure/businessQuery/getCard";

    public static String interimReportLossUrl = apiRoot + "secure/businessHandle/interimReportLoss";
    public static String tInterimReportLossUrl = apiRoot + "secure/businessHandle/tInterimReportLoss";

    public static String messageListUrl = secureApiRoot + "message/getMessageList";

    public static String perNatlUrl = secureApiRoot + "businessQuery/getPerNatl";
    public static String savePersonModifyUrl = secureApiRoot + "businessHandle/savePersonModify";

    /**
     * Chosen once at class load, before onCreate calls Flavor.checkFlavor(). It is "DXYZM" when
     * Flavor.deZhou.match() is true, otherwise "SEND_YZM_ZC".
     */
    public static String yzmSmsType = cn.com.solvovex.mhsc.global.Flavor.deZhou.match() ? "DXYZM" : "SEND_YZM_ZC";
    public static String yzmRegisterTaType = "SEND_YZM_ZC_TA";
    public static String yzmPaymentType = "SEND_YZM_DSF";
    public static String scrzPhotoType = "SCRZ_WEIHAI_PHOTO";
    public static String scrzPersonType = "SCRZ_WEIHAI_PERSON";
    public static String scrzIdCardType = "SCRZ_WEIHAI_IDCARD";

    public static String regIdentifyAlipayType = "REG_IDENTIFY_ALIPAY";
    public static String regIdentifyAlipayPiidType = "REG_IDENTIFY_ALIPAY_PIID";

    public static ArrayList<BaseActivity> activityStack = new ArrayList<>();

    public static String locationSpKey = "LOCATION_SP";
    public static String locationLoKey = "LOCATION_LO";
    public static String locationLaKey = "LOCATION_LA";

    /**
     * Process-wide values that screens fill in and read during registration and login. They are
     * lost whenever the process restarts, and prepare() does not clear them because it only resets
     * instance fields.
     */
    public static String registerUsername = null;
    public static String registerName = null;
    public static String registerPassword = null;
    public static String registerIdcard = null;
    public static String registerCellphone = null;
    public static String idCard = null;
    public static String cellphone = null;
    public static String userName = null;
    public static String realName = null;
    public static String password = null;
    public static String openId = null;
    public static String unionId = null;


    public static boolean useErrorDialog = true;

    private static final String logTag = BaseApplication.class.getSimpleName();
    public static boolean flagD1 = true;
    public static String requestFlag = "";
    public static String smsId = "";
    public static String loginType = null;
    public static String accountExist = null;
    public static String thirdPartyType = null;
    public static String thirdPartyExist = null;
    /**
     * Accepts 15 digits, 18 digits, or 17 digits followed by X or x. For example,
     * "12345678901234567X" passes through the third branch, while a 16-digit string fails every
     * branch.
     */
    public static String idCardRegex = "^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$";
    /**
     * Any 3 to 16 characters: "abc" passes, while "ab" and a 17-character string fail.
     */
    public static String lengthRegex = "^.{3,16}$";
    /**
     * Has no anchors, so with String.matches, which needs the whole input to match, it means
     * exactly 11 digits; a find-style search would also accept 11 digits inside a longer string.
     */
    public static String phoneRegex = "\\d{11}";
    /**
     * Same rule for exactly six digits.
     */
    public static String sixDigitCodeRegex = "\\d{6}";

    /**
     * Returns null instead of propagating if getPackageName() throws.
     */
    public String currentPackageName() {
        try {
            return getPackageName();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context has to be attached first. MultiDex.install must then run before any
        // class from a secondary dex file is loaded, which is why it sits here rather than in
        // onCreate.
        super.attachBaseContext(base);
        MultiDex.install(this);  // 这行代码引入MultiDex
    }

    public String getAccountName() {
        return accountName;
    }


    public String getSavedDeviceId() {
        return deviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }


    /**
     * Reads none of this object's fields; the result comes only from
     * MainTabController.hasMedicalTabs().
     */
    public final boolean isLoggedIn() {

        return MainTabController.hasMedicalTabs();
    }
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Declared after its accessors; like deviceId and accessToken it is reset to null by
     * prepare().
     */
    private String accountName;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Clears the account, device and token values an earlier identity check left behind, so a
     * password screen starts from none of them.
     */
    public void prepare() {
        accountName = null;
        deviceId = null;
        accessToken = null;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to this application. Only
     * creation is handled here: each created activity is pushed onto ActivityStack, and every
     * other callback is empty.
     */
    public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStack.getInstance().push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The anonymous subclass keeps the push on creation and also gives each resumed activity
        // to ActivityHolder on every resume.
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener() {
            @Override
            public void onActivityResumed(Activity activity) {
                ActivityHolder.getInstance().setActivity(activity);
            }
        });

        Logger2.verbose("Debug_BaseApplication", "packgeName:" + this.getPackageName());
        // From here on getInstance() returns this object; the callback registration and log line
        // above run before it is set.
        instance = this;

        Stetho.initializeWithDefaults(this);

        FunctionRegistry.getInstance().reloadHubs();
        Flavor.checkFlavor();

        initBacchus();

        // Hawk has to be initialized through its builder before any get or put; it is started
        // here, ahead of the web bridges and HTTP setup that follow.
        Hawk.init(this).build();

        // PandoraWeb receives its web, unregister, HTTP, Alipay verification and share handlers in
        // a single call.
        PandoraWeb.getInstance().init(this, new WebBridge(), new UnregisterBridge(), new HttpBridge(), new AlipayVerifyBridge(),new PandoraShareHandler());

        initOkHttp();

        initSdkModules();

        UpdateAppUtils.i(this);

        ZXingLibrary.initDisplayOpinion(this);    // 扫描二维码控件


        // The Baidu map SDK is initialized with the application context before any map or location
        // class is used.
        SDKInitializer.initialize(this);

        // Appends one code and coordinate pair to the shared Constant.cityLocations list each time
        // onCreate runs.
        Constant.cityLocations.add(new Pair("3710", new LatLng(37.465306, 122.150769)));

        AppInitHelper.getInstance().init(this);

        // Loads a bundled native library. If it cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError, and the steps below it, including the e-card and NineGridView
        // setup, do not run.
        System.loadLibrary("nllvm1642561066");

        // EsscSDK starts only when an e-card config exists; its isProduction() flag picks the
        // production server address over the test one.
        if (ECardConfig.getConfig() != null) {
            EsscSDK.init(this, ECardConfig.getConfig().isProduction() ?
                    "https://ssc.mohrss.gov.cn" : "https://test-ssc.mohrss.gov.cn");
        }

        if (Flavor.ganSu.match()) {
            initLitchiApp();
        }

        // 使用 NineGridView，需要设置加载器
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, android.widget.ImageView imageView, String
                    url) {
                // Glide shows the placeholder until the URL has loaded into the image view.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.bg_zhanwei);
                Glide.with(context).load(url).apply(options).into(imageView);
            }

            @Override
            public Bitmap getCacheImage(String url) {
                // Returning null means NineGridView is never offered a cached bitmap and has to
                // load each image through onDisplayImage.
                return null;
            }
        });

        // MMKV is initialized last, after every other step here; the call returns its root
        // directory path.
        String root = MMKV.initialize(this);
    }

    // 通过反射初始化 LitchiApp
    private void initLitchiApp() {
        // The class is looked up by name and created with its no-argument constructor, and
        // onCreate(this) is called only if the object is an ApplicationImpl. A missing class or
        // failed instantiation prints a stack trace and startup continues. Any exception thrown by
        // the module's own onCreate is not caught here.
        try {
            Class<?> loading = Class.forName("cn.com.solvovex.litchi.base.LitchiApp");
            Object object = loading.newInstance();
            if (object instanceof ApplicationImpl) {
                ApplicationImpl applicationIml = (ApplicationImpl) object;
                applicationIml.onCreate(this);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    private void initSdkModules() {
        // init runs before initHttps, and both receive the application context.
        HttpsRequestQueue.init(this);
        HttpsRequestQueue.initHttps(this);
    }

    private void initBacchus() {
        // Runs early in onCreate, before Hawk and the HTTP clients are set up, so
        // PayUrlHelper.clearStoredUrls() happens at every process start.
        BacchusManager.init(this);
        PayUrlHelper.clearStoredUrls();
    }


    private void initOkHttp() {
        // 300 * 1000 ms is 300000 ms, so connecting and each read may each wait up to five minutes
        // before failing. OkHttpUtils then sends its requests through this client.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(300 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(300 * 1000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(client);
    }
}

/*
 * Hosts the identification flow. The launch helpers pack id card, name, way type and related
 * extras into an intent; onCreate reads them and shows SelectWayFragment; onWaySelected fills a
 * shared bundle and routes by way and build flavor either to a fragment in llayout_container or to
 * another activity. Fragments report through onConfirm or onCancel, which set the result and
 * finish. Face checks go through FaceVerifier, which either returns a URL that is verified at once
 * or pending info that onResume replays. onActivityResult turns liveness result codes into a
 * cancel or a result fragment, and onNewIntent forwards to the Alipay fragment's controller.
 */
package cn.com.solvovex.mhsc.models.identify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.certification.activity.CertificationActivity;
import cn.com.solvovex.mhsc.models.identify.callback.ConfirmCallback;
import cn.com.solvovex.mhsc.models.identify.callback.ResultCallback;
import cn.com.solvovex.mhsc.models.identify.callback.WaySelectCallback;
import cn.com.solvovex.mhsc.models.identify.fragment.AlipayIdentifyFragment;
import cn.com.solvovex.mhsc.models.identify.fragment.AlisdkIdentifyFragment;
import cn.com.solvovex.mhsc.models.identify.fragment.LivenessResultFragment;
import cn.com.solvovex.mhsc.models.identify.fragment.SelectWayFragment;
import cn.com.solvovex.mhsc.models.identify.fragment.SenseIdFragment;
import cn.com.solvovex.mhsc.models.identify.fragment.UnionIdentifyFragment;
import cn.com.solvovex.mhsc.models.identify.fragment.WechatIdentifyFragment;
import cn.com.solvovex.mhsc.models_taian.certification.activity.TaiAnGhCertificationActivity;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.QualifyCertificationLauncher;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.activity.QualifyCertificationZBActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.face.FaceVerifier;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class IdentifyActivity extends BaseActivity implements WaySelectCallback, ConfirmCallback {
    /**
     * Default toolbar title. It is replaced by any non-empty title passed to onWaySelected and
     * then stored in bundle for the next fragment.
     */
    private String title = "资格认证";
    /**
     * One Bundle is handed as arguments to every fragment shown from onWaySelected, so its title,
     * idcard and name keys are overwritten on each selection.
     */
    private Bundle bundle = new Bundle();
    private FragmentManager fragmentManager;
    private String idCard;
    private String userName;
    private String identifyWayType;
    private boolean isResident;
    private String[] rzAddresses;
    private String zgrzTestTime;
    /**
     * Set only by showAlipay; until then onNewIntent does nothing.
     */
    private ResultCallback controller;
    /**
     * Set when FaceVerifier reports pending auth info and cleared by onResume before that info is
     * verified, so each pending request is replayed once.
     */
    private boolean hasPendingFaceAuth = false;
    private String pendingAuthInfo;

    /**
     * 根据参数跳转
     */
    public static void launchByIdCard(Context context, String id_card, String rzlx,
                                      String name) {
        // The way type is fixed to RZFS and isResident to false; rzlx ends up in rzType.
        Intent intent = new Intent(context, IdentifyActivity.class);
        intent.putExtra("idcard", id_card);
        intent.putExtra("rzlx", rzlx);
        intent.putExtra("name", name);
        intent.putExtra("identifyWayType", "RZFS");
        intent.putExtra("isResident", false);
        context.startActivity(intent);
    }

    public static void launchByName(Context context, String id_card, String name) {
        // Same as launchByIdCard but without rzlx, so rzType is null in onCreate.
        Intent intent = new Intent(context, IdentifyActivity.class);
        intent.putExtra("idcard", id_card);
        intent.putExtra("name", name);
        intent.putExtra("identifyWayType", "RZFS");
        intent.putExtra("isResident", false);
        context.startActivity(intent);
    }

    public static void launchWithWay(Context context, String id_card, String name,
                                     String identifyWayType) {
        // Lets the caller choose the way type passed to SelectWayFragment; isResident stays false.
        Intent intent = new Intent(context, IdentifyActivity.class);
        intent.putExtra("idcard", id_card);
        intent.putExtra("name", name);
        intent.putExtra("identifyWayType", identifyWayType);
        intent.putExtra("isResident", false);
        context.startActivity(intent);
    }

    public static void launchByWayType(Context context, String id_card, String rzlx, String name,
                                       String identifyWayType) {
        Intent intent = new Intent(context, IdentifyActivity.class);
        intent.putExtra("idcard", id_card);
        intent.putExtra("rzlx", rzlx);
        intent.putExtra("name", name);
        intent.putExtra("identifyWayType", identifyWayType);
        intent.putExtra("isResident", false);
        context.startActivity(intent);
    }

    public static void launchWithResidence(Context context, String idCard, String name,
                                           String identifyWayType, boolean isResident) {
        // Only the launchers that take isResident can make it true; the value reaches
        // CertificationActivity in startSgytCertification.
        Intent intent = new Intent(context, IdentifyActivity.class);
        intent.putExtra("idcard", idCard);
        intent.putExtra("name", name);
        intent.putExtra("identifyWayType", identifyWayType);
        intent.putExtra("isResident", isResident);
        context.startActivity(intent);
    }

    public static void launchWithResident(Context context, String idCard, String rzlx, String name,
                                          String identifyWayType, boolean isResident) {
        Intent intent = new Intent(context, IdentifyActivity.class);
        intent.putExtra("idcard", idCard);
        intent.putExtra("rzlx", rzlx);
        intent.putExtra("name", name);
        intent.putExtra("identifyWayType", identifyWayType);
        intent.putExtra("isResident", isResident);
        context.startActivity(intent);
    }

    public static void launchWithAddresses(Context context, String idCard, String name,
                                           String identifyWayType, boolean isResident, String[] rzAddresses, String zgrzTestTime) {
        // The only launcher that sets rzdz and zgrztesttime, which are forwarded only on the taiAn
        // union path.
        Intent intent = new Intent(context, IdentifyActivity.class);
        intent.putExtra("idcard", idCard);
        intent.putExtra("name", name);
        intent.putExtra("identifyWayType", identifyWayType);
        intent.putExtra("isResident", isResident);
        intent.putExtra("rzdz", rzAddresses);
        intent.putExtra("zgrztesttime", zgrzTestTime);
        context.startActivity(intent);
    }

    private String rzType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_29_fee);
        ButterKnife.bind(this);
        // Missing extras read as null, and isResident falls back to false.
        idCard = getIntent().getStringExtra("idcard");
        userName = getIntent().getStringExtra("name");
        identifyWayType = getIntent().getStringExtra("identifyWayType");
        isResident = getIntent().getBooleanExtra("isResident", false);
        fragmentManager = getSupportFragmentManager();
        rzType = getIntent().getStringExtra("rzlx");
        rzAddresses  = getIntent().getStringArrayExtra("rzdz");
        zgrzTestTime = getIntent().getStringExtra("zgrztesttime");
        // initViews needs fragmentManager and identifyWayType, so it must come after the reads
        // above.
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The delivered intent is not stored, so getIntent() keeps returning the launch intent.
        // Only the Alipay fragment, once it is set as controller, is told through onResult.
        if (null != controller) {
            controller.onResult();
        }
    }

    private void initViews() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SelectWayFragment fragment = new SelectWayFragment();
        fragment.setWayType(identifyWayType);
        fragment.setListener(this);
        // Added without a back-stack entry. Fragments shown later are pushed under the name
        // selectway, so popping them returns to this selection screen.
        fragmentTransaction.replace(R.id.llayout_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onWaySelected(SelectWayFragment.IdentifyWay way, String title) {
        if (!StringUtils2.isEmptyOrNull(title)) {
            this.title = title;
        }
        bundle.putString("title", this.title);
        bundle.putString("idcard", idCard);
        bundle.putString("name", userName);
        //防止选择方式为空
        if (null == way) {
            ToastUtils2.showShortToastInContext(IdentifyActivity.this, "认证方式选择失败");
            // A null way cancels the whole activity rather than leaving the user on the selection
            // screen.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The flavor checks run before the switch and take priority over it. On dongYing the
        // alisdk way skips fragments and starts face auth here; on jiNan the alipay way opens the
        // alisdk fragment instead of the Alipay one.
        if (Flavor.dongYing.match() && way == SelectWayFragment.IdentifyWay.alisdk) {
            startFaceAuth();
            return;
        }
        if (Flavor.jiNan.match() && way == SelectWayFragment.IdentifyWay.alipay) {
            showAlisdk();
            return;
        }
        Logger2.verbose("identifyway", way.toString());

        // A way with no case here does nothing, and the selection screen stays showing.
        switch (way) {
            case union:
                showUnion();
                break;
            case wechat:
                showWechat();
                break;
            case alisdk:
                showAlisdk();
                break;
            case alipay:
                showAlipay();
                break;
            case sgyt:
                startSgytCertification();
                break;
            case zhy:
                startZiboQualify();
                break;
            case senseid:
                showSenseId();
                break;
        }

    }

    // 是否处于活体检测流程
    private boolean inSenseIdFlow = false;
    // 人脸检测页面是否被取消
    private boolean livenessCancelled = false;

    private void showSenseId() {
        // Marks the liveness flow so the next onResume can report a cancellation recorded by
        // onActivityResult and then clear the mark.
        inSenseIdFlow = true;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SenseIdFragment fragment = new SenseIdFragment();
        fragment.setCompleteListener(this);
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.llayout_container, fragment);
        fragmentTransaction.addToBackStack("selectway");
        fragmentTransaction.commit();
    }

    private void startSgytCertification() {
        Intent intent = new Intent(this, CertificationActivity.class);
        intent.putExtra("id", idCard);
        intent.putExtra("isResident", isResident);
        startActivity(intent);
        // This activity finishes right after starting certification, so leaving that screen does
        // not land back here.
        finish();
    }

    private void showUnion() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // On taiAn the union way opens a separate activity and passes it the id, name, test time
        // and address extras.
        if (Flavor.taiAn.match()) {
            Intent intent = new Intent(context, TaiAnGhCertificationActivity.class);
            intent.putExtra("id", idCard);
            intent.putExtra("name", userName);
            intent.putExtra("zgrztesttime",zgrzTestTime);
            intent.putExtra("rzdz",rzAddresses);
            startActivity(intent);
        } else {
            UnionIdentifyFragment fragment = new UnionIdentifyFragment();
            fragment.setArguments(bundle);
            fragment.setCompleteListener(this);
            fragmentTransaction.replace(R.id.llayout_container, fragment);
        }
        fragmentTransaction.addToBackStack("selectway");
        fragmentTransaction.commit();
    }

    private void showWechat() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        WechatIdentifyFragment fragment = new WechatIdentifyFragment();
        fragment.setArguments(bundle);
        fragment.setCompleteListener(this);
        fragmentTransaction.replace(R.id.llayout_container, fragment);
        fragmentTransaction.addToBackStack("selectway");
        fragmentTransaction.commit();
    }

    private void showAlisdk() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        AlisdkIdentifyFragment fragment = new AlisdkIdentifyFragment();
        fragment.setArguments(bundle);
        fragment.setCompleteListener(this);
        fragmentTransaction.replace(R.id.llayout_container, fragment);
        fragmentTransaction.addToBackStack("selectway");
        fragmentTransaction.commit();
    }

    private void showAlipay() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        AlipayIdentifyFragment fragment = new AlipayIdentifyFragment();
        fragment.setArguments(bundle);
        fragment.setCompleteListener(this);
        // The only place controller is set, so new intents reach onResult only after this fragment
        // has been shown.
        setController(fragment);
        fragmentTransaction.replace(R.id.llayout_container, fragment);
        fragmentTransaction.addToBackStack("selectway");
        fragmentTransaction.commit();
    }

    private void startZiboQualify() {
        if (Flavor.ziBo.match()) {
            Intent intent = new Intent(this, QualifyCertificationZBActivity.class);
            intent.putExtra("ZBIdCard", idCard);
            startActivity(intent);
        } else {
            QualifyCertificationLauncher launcher = new QualifyCertificationLauncher(this);
            launcher.start();
        }
        // Both branches hand identification to the started screen or launcher and then finish this
        // activity.
        finish();
    }

    public void finishWithFailure() {
        // 400 is a custom result code distinct from RESULT_OK (-1) and RESULT_CANCELED (0), and
        // both face-auth failure paths use it.
        setResult(400);
        finish();
    }

    @Override
    public void onConfirm() {
        // Waits about 1000 ms on a new background thread before setting RESULT_OK and finishing.
        // An interrupt only prints its stack trace, and the result is still set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setResult(RESULT_OK);
                finish();
            }
        }).start();
    }

    @Override
    public void onCancel() {
        // Reached from the fragments and from onActivityResult for result codes 0 and 257.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void setController(ResultCallback controller) {
        this.controller = controller;
    }

    private void showLivenessResult(Intent result) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new LivenessResultFragment();
        // The liveness result intent's extras become the fragment's arguments. With no back-stack
        // entry, this replaces whatever fragment is showing.
        fragment.setArguments(result.getExtras());
        fragmentTransaction.replace(R.id.llayout_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone, whatever the requestCode. For example, resultCode 257 sets
        // livenessCancelled and cancels. resultCode -1 with data lacking result_deal_error_inner
        // sets RESULT_OK, adds extra_result_code -1 plus the id card and name, and shows the
        // result fragment.
        switch (resultCode) {
            case RESULT_CANCELED:
                livenessCancelled = false;
                onCancel();
                break;
            case 257:
                // 放弃检测
                livenessCancelled = true;
                onCancel();
                break;
            default:
                livenessCancelled = false;
                setResult(RESULT_OK);
                // With null data, or with result_deal_error_inner true, RESULT_OK is still set but
                // no result fragment appears.
                if (data != null && !data.getBooleanExtra("result_deal_error_inner", false)) {
                    data.putExtra("extra_result_code", resultCode);
                    data.putExtra("arg_sdk_result_code", data.getStringExtra("result_sdk_error_code"));
                    // A missing result_cloud_internal_error becomes 0.
                    data.putExtra("arg_cloud_internal_code", data.getIntExtra("result_cloud_internal_error", 0));
                    data.putExtra("sfzhm", idCard);
                    data.putExtra("xm", userName);
                    showLivenessResult(data);
                }
                break;
        }
    }

    /**
     * Reached only from the dongYing alisdk selection and talks to FaceVerifier directly instead
     * of through a fragment; failure finishes with code 400.
     */
    protected void startFaceAuth() {
        String appId = getString(R.string.ALIPAY_APPID);
        FaceVerifier faceVerifier = FaceVerifier.getInstance();
        faceVerifier.authenticateFace(this, appId, idCard, userName, new FaceVerifier.FaceAuthListener() {
            @Override
            public void onAuthUrl(String authUrl) {
                // A returned URL is verified at once; pending info instead waits for onResume.
                startAlipayAuth(authUrl);
            }

            @Override
            public void onFailed() {
                hasPendingFaceAuth = false;
                ToastUtils2.showShortToast("人脸认证失败，请重试！");
                finishWithFailure();
            }

            @Override
            public void onPending(String authInfo) {
                // Stored for onResume, which passes it to startAlipayAuth, the same method used
                // for URLs.
                IdentifyActivity.this.pendingAuthInfo = authInfo;
                hasPendingFaceAuth = true;
            }
        });
    }

    private void startAlipayAuth(String url) {
        FaceVerifier.getInstance().verifyWithUrl(this, url, new FaceVerifier.FaceVerifyListener() {
            @Override
            public void onFailure(String errorMsg) {
                ToastUtils2.showShortToast("认证失败!");
                finishWithFailure();
            }

            @Override
            public void onSuccess(String alipayResult) {
                // Success reuses onConfirm, so the activity returns RESULT_OK after the one-second
                // delay.
                onConfirm();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        if (hasPendingFaceAuth) {
            hasPendingFaceAuth = false;
            // The flag is cleared before verifying, so a later resume does not start the same
            // request again.
            startAlipayAuth(pendingAuthInfo);
        }
        // inSenseIdFlow is cleared on the first resume after showSenseId. The toast appears only
        // if onActivityResult recorded result code 257 before that resume.
        if (inSenseIdFlow) {
            if (livenessCancelled) {
                livenessCancelled = false;
                ToastUtils2.showShortToast("活体检测已取消");
            }
            inSenseIdFlow = false;
        }
    }
}

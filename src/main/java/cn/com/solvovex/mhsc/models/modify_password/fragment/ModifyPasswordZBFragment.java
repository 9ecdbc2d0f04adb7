/*
 * Runs the face-liveness step of a multi-step flow and hands the result to later steps through the
 * application object. When the view is created, it binds the views, initialises the face SDK and
 * loads qualification data: through CommonApi when the ziBo flavor matches, through
 * QualificationQuery otherwise. The loaded data sets the server address in the SettingData
 * singleton, stores the sys code on BaseApplication and fills the prompt text. Tapping the start
 * area configures and launches capture with this fragment as the SDK listener; onFinish saves the
 * SDK result on the application and advances the flow on success. Cancel aborts the flow and back
 * returns to the previous task, both keyed by the inherited tpid and piid.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.SettingData;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.bean.QualifyCertificationBean;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.request.QualificationQuery;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.syrirex.face.AEFaceInterface;
import com.syrirex.face.AEFacePack;

/**
 * As the AEFaceInterface listener, the face SDK reports back through onStart, onProcess, onFinish
 * and onPrompt; only onFinish acts on the result.
 */
public class ModifyPasswordZBFragment extends BankBaseFragment implements View.OnClickListener, AEFaceInterface {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_cancle)
    TextView cancelTv;
    @BindView(R.id.ll_start)
    LinearLayout startLl;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.iv_home)
    TextView backTv;

    /**
     * Created in initView, so the click handlers and onFinish can use it only after onCreateView
     * has run.
     */
    private FlowManager flowManager;
    /**
     * Shared with later steps: the access token, account name and SDK result written here are read
     * back from it.
     */
    private BaseApplication app;
    /**
     * Set only on the non-ziBo path; the ziBo path keeps its parsed bean in a local variable.
     */
    private QualifyCertificationBean qualifyBean;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_zb_modify_password, container, false);
        // Binding must come before initView, which writes to titleTv, cancelTv, backTv and startLl
        // straight away.
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException if called twice, so the field is cleared after the
        // first call to keep a repeated onDestroyView harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void cancelFlow() {
        flowManager.abortTask(tpid, piid);
    }

    private void initView() {
        flowManager = FlowManager.create(activity);
        titleTv.setText(" ");
        cancelTv.setVisibility(View.VISIBLE);
        backTv.setText("上一步");
        backTv.setVisibility(View.VISIBLE);

        backTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        startLl.setOnClickListener(this);
        app = (BaseApplication) activity.getApplication();

        // The SDK is initialised here, before the start area can trigger AEYE_EnvCheck and
        // AEYE_BeginRecog.
        AEFacePack.getInstance().AEYE_Init(activity);

        if (Flavor.ziBo.match()) {
            loadQualifyFromZibo();
        } else {
            loadQualifyInfo();
        }


    }

    private void loadQualifyFromZibo() {
        CommonApi.queryQualifyInfo(activity, tpid, true, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                // On this path a load error only shows a dialog; the start area stays enabled,
                // unlike in loadQualifyInfo.
                activity.dialogAlert(errorMsg);
            }

            @Override
            public void onSuccess(String resultJson) {
                QualifyCertificationBean bean = JsonBean.fromJson(resultJson, QualifyCertificationBean.class);
                //设置SettingData的服务器地址
                SettingData.getInstance().setServerAddr(bean.getUrl());
                // The upload step reads this sys code and account name from the application when
                // it builds its requests.
                app.setAccessToken(bean.getSyscode());
                app.setAccountName(bean.getSfzhm());

                // The reply can arrive after onDestroyView has unbound the views and set them to
                // null, so the prompt is written only while the view exists.
                if (contentTv != null) {
                    // Server markup becomes display text: "<holder/>" turns into a full-width
                    // space and "<br/>" into a line break, so "A<br/>B" shows as two lines.
                    contentTv.setText(bean.getTsxx().replace("<holder/>", "　").replace("<br/>", "\n"));
                }
            }
        });
    }

    private void loadQualifyInfo() {
        QualificationQuery.queryQualification(activity, "", new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                qualifyBean = JsonBean.fromJson(json, QualifyCertificationBean.class);

                //设置SettingData的服务器地址
                SettingData.getInstance().setServerAddr(qualifyBean.getUrl());
                app.setAccessToken(qualifyBean.getSyscode());
                if (contentTv != null) {
                    contentTv.setText(qualifyBean.getTsxx().replace("<holder/>", "　").replace("<br/>", "\n"));
                }
            }

            @Override
            public void onError(Response response) {
                // Without qualification data there is no server address, so the start area is
                // disabled to block capture.
                if (startLl != null) {
                    startLl.setEnabled(false);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //启动识别
    private void startFaceRecognition() {
        // 200 * 1024 * 1024 = 209,715,200 bytes is passed to the SDK's environment check; a false
        // result shows the low-memory toast and skips capture.
        boolean b = AEFacePack.getInstance().AEYE_EnvCheck(activity, 200 * 1024 * 1024);
        if (!b) {
            ToastUtils2.showShortToastInContext(activity, "内存不够，请清理下手机内存再运行");
            return;
        }
        // Settings come from the singleton that the qualification load filled; if the start area
        // is tapped before that load returns, whatever it holds at that moment is used.
        SettingData settingData = SettingData.getInstance();
        Bundle bundle = new Bundle();

        //活体检测超时时间
        bundle.putInt("ModelOverTime", settingData.getTimeout());
        //活体检测强度
        bundle.putInt("AliveLevel", 1);
        //活体检测动作数量
        bundle.putInt("AliveMotionNum", 1);
        //首个活体检测动作
        bundle.putInt("AliveFirstMotion", settingData.getAliveFirstMotion());
        //是否开启活体检测
        bundle.putInt("AliveSwitch", 1);
        //活体检测过程中是否开启提示音
        bundle.putInt("VoiceSwitch", settingData.isVoice() ? 1 : 0);
        //活体过程中图像搜集数量
        bundle.putInt("FetchImageNum", 2);
        //检测到连续N次成功，算活体过程成功
        bundle.putInt("ContinueSuccessDetectNum", 3);
        //采集人脸图像时对图像进行质量检测的开关，0：关，1：开
        bundle.putInt("QualitySwitch", settingData.isQuality() ? 1 : 0);
        //单次活体检测动作超时时间
        bundle.putInt("SingleAliveMotionTime", settingData.getSideTimeout());
        //是否开启左右摇活体检测动作，1：开启，0：关闭
        bundle.putInt("ModelMutiAngleSwitch", settingData.isSideMotion() ? 1 : 0);
        //丢失N次人脸，算活体检测失败
        bundle.putInt("ContinueFailDetectNum", settingData.getLostFace());
        //底部状态栏背景色
        bundle.putInt("ColorBottomBarBg", 0);
        //顶部状态栏的背景色
        bundle.putInt("ColorTopBarBg", 0xEE222222);
        //是否显示顶部状态栏的返回按钮
        bundle.putInt("ShowBackButton", 0);


        // The listener and parameters must be set before AEYE_BeginRecog so that this capture uses
        // this bundle and reports to this fragment.
        AEFacePack.getInstance().AEYE_SetListener(this);
        AEFacePack.getInstance().AEYE_SetParameter(bundle);
        AEFacePack.getInstance().AEYE_BeginRecog(activity);

    }

    @Override
    public void onClick(View v) {
        // Views other than these three ids are ignored.
        switch (v.getId()) {
            case R.id.iv_cancle:
                cancelFlow();
                break;
            case R.id.ll_start:
                startFaceRecognition();
                break;
            case R.id.iv_home:
                flowManager.previousTask(tpid, piid);
                break;
        }
    }

    //人脸识别回调
    @Override
    public void onStart(int error, String message) {
    }

    @Override
    public void onProcess(int arg1, String arg2) {
    }

    @Override
    public void onFinish(int error, String result) {
        // The result string is stored whatever the error code, so a failed attempt replaces any
        // earlier result.
        app.setDeviceId(result);
        // Only 0 counts as success and moves the flow forward; any other code stays on this step
        // with a toast.
        if (error == 0) {
            flowManager.nextTask(tpid, piid);
        } else {
            ToastUtils2.showShortToastInContext(activity, getFaceErrorMessage(error));
        }
    }

    private String getFaceErrorMessage(int code) {
        // Known SDK codes map to string resources, for example -9 to the user-cancel text; every
        // other non-zero code gets the generic failure text.
        switch (code) {
            case -1:
                return getString(R.string.aeye_capture_fail);
            case -4:
                return getString(R.string.aeye_recog_timeout);
            case -9:
                return getString(R.string.aeye_user_cancel);
            case -10:
                return getString(R.string.aeye_camera_error);
            default:
                return "人脸认证失败";
        }
    }


    @Override
    public void onPrompt(int arg1, String arg2) {

    }
}

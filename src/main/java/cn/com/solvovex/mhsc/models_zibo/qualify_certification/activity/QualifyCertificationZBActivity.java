/*
 * Runs the qualification-certification screen. Once camera and storage permissions are granted, it
 * initializes the face SDK, queries the server with the ID number passed in, and shows the
 * returned prompt text. Tapping the button checks free storage, prepares an Intent for the result
 * screen and a parameter Bundle, registers this activity as the SDK listener and starts
 * recognition. The SDK reports back through onFinish, which fills the prepared Intent with the
 * result code, message and success flag and opens the result screen. The fields syscode, idCard
 * and intent carry state from the query and the button tap to that callback.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.SettingData;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.bean.QualifyCertificationBean;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.request.QualificationQuery;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.syrirex.face.AEFaceInterface;
import com.syrirex.face.AEFacePack;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 资格认证(淄博版本)
 */

public class QualifyCertificationZBActivity extends BaseActivity implements View.OnClickListener,AEFaceInterface {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.layout_dialog)
    Button layout_dialog;
    private Intent intent;
    private BaseApplication app;
    private String syscode ;
    private String idCard;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualiy_certification_zb);
        ButterKnife.bind(this);
        // The ID number arrives as the "ZBIdCard" extra. It is sent to the qualification query and
        // later passed on to the result screen.
        idCard= getIntent().getStringExtra("ZBIdCard");
        initView();
    }

    private void initView() {
        titleTv.setText("资格认证");
        layout_dialog.setOnClickListener(this);
        app = (BaseApplication) getApplication();
        // RxPermissions emits true only when both permissions are granted. The SDK is initialized
        // and the query sent only in that case; otherwise the user is told and the screen closes.
        new RxPermissions(context).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    //初始化方法
                    AEFacePack.getInstance().AEYE_Init(context);
                    loadCertificationInfo();
                } else {
                    ToastUtils2.showShortToast("请在设置中开启权限");
                    finish();
                }
            }
        });
    }

    /**
     * 获取返回信息
     */
    private String getResultMessage(int nResult) {
        // Code 0 gives this success text; any other code not listed below gives the failure text.
        String szMessage = nResult == 0 ? "人脸认证成功" : "人脸认证失败";
        // Listed codes override the default text. For example, -4 yields the timeout string, while
        // an unlisted code such as -3 keeps "人脸认证失败".
        switch (nResult) {
            case -1:
                szMessage =  getString(R.string.aeye_capture_fail);
                break;
            case -9:
                szMessage =  getString(R.string.aeye_user_cancel);
                break;
            case -4:
                szMessage =  getString(R.string.aeye_recog_timeout);
                break;
            case -10:
                szMessage =  getString(R.string.aeye_camera_error);
                break;
        }
        return szMessage;
    }

    /**
     * Filled by a successful query. Its url goes into SettingData, its syscode into the result
     * Intent, and its prompt text into the content view.
     */
    private QualifyCertificationBean certificationBean;
    private void loadCertificationInfo() {
            QualificationQuery.queryQualification(this, idCard, new ResponseHandler.ResponseCallback() {
                @Override
                public void onSuccess(Response response, String data) {
                   certificationBean = JsonBean.fromJson(data, QualifyCertificationBean.class);
                    //刷新配置
                    SettingData.getInstance().setServerAddr(certificationBean.getUrl());
                    syscode =certificationBean.getSyscode();
                    // The prompt text carries markup tokens. Each "<holder/>" becomes a full-width
                    // space and each "<br/>" a line break, so "<holder/>A<br/>B" shows an indented
                    // A above B.
                    tv_content.setText(certificationBean.getTsxx().replace("<holder/>","　").replace("<br/>","\n"));
                }

                @Override
                public void onError(Response response) {
                    // A failed query disables the button, so recognition cannot be started from
                    // this screen afterwards.
                    layout_dialog.setEnabled(false);
                }

                @Override
                public void onCancel() {
                }
            });
    }


    private void startRecognition() {
        //检查当前环境存储的可用容量，不要低于200M
        if (!AEFacePack.getInstance().AEYE_EnvCheck(this, 200 * 1024 * 1024)) {
            // The threshold is 200 * 1024 * 1024 = 209,715,200 bytes. Below it the user only gets
            // this toast, and no Intent or listener is set up.
            Toast.makeText(this, "内存不够，请清理下手机内存再运行", Toast.LENGTH_LONG).show();
            return;
        }

        // The Intent is built here, before the listener is registered, because onFinish adds its
        // extras to this same object.
        intent = new Intent(QualifyCertificationZBActivity.this, QualifyCertificationResultActivity.class);
        intent.putExtra("syscode",syscode);
        intent.putExtra("ZBIdCard",idCard);//传身份证号
        SettingData mData = SettingData.getInstance();
        // Timeout, first-motion time, voice, quality, side-motion, side timeout and lost-face
        // values come from SettingData. The motion counts, live switch, saved-image count,
        // consecutive-detection count (3), colors and back-button flag are fixed here.
        Bundle bundle = new Bundle();
        //超时时间
        bundle.putInt("ModelOverTime", mData.getTimeout());
        //活体动作数
        bundle.putInt("AliveLevel", 1);
        //一个方向的活体动作次数
        bundle.putInt("AliveMotionNum", 1);
        //第一个正脸动作时间
        bundle.putInt("AliveFirstMotion", mData.getAliveFirstMotion());
        //活体开关 1-开启 0-关闭
        bundle.putInt("AliveSwitch", 1);
        //语音开关
        bundle.putInt("VoiceSwitch", mData.isVoice() ? 1 : 0);
        //本地存储截图数量
        bundle.putInt("FetchImageNum", 2);
        //连续多少帧成功检测到人脸
        bundle.putInt("ContinueSuccessDetectNum", 3);
        //是否启用质量检测,0-关闭，1-开启
        bundle.putInt("QualitySwitch", mData.isQuality() ? 1 : 0);
        //单个活体动作时间
        bundle.putInt("SingleAliveMotionTime", mData.getSideTimeout());
        //开启多角度动作,0-关闭，1-开启
        bundle.putInt("ModelMutiAngleSwitch", mData.isSideMotion() ? 1 : 0);
        //连续检测不到人脸次数
        bundle.putInt("ContinueFailDetectNum", mData.getLostFace());
        //底部菜单背景色
        bundle.putInt("ColorBottomBarBg", 0x00000000);
        //标题栏背景色
        bundle.putInt("ColorTopBarBg", 0xEE222222);
        //是否显示标题栏返回按钮
        bundle.putInt("ShowBackButton", 0);
        // This activity is registered and the Bundle handed over before recognition begins, so the
        // run that starts uses these parameters and reports to this activity's callbacks.
        AEFacePack.getInstance().AEYE_SetListener(this);
        //传入参数
        AEFacePack.getInstance().AEYE_SetParameter(bundle);
        //开启识别
        AEFacePack.getInstance().AEYE_BeginRecog(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_dialog:
                startRecognition();
                break;
        }
    }

    @Override
    public void onStart(int kCode, String kStr) {

    }

    @Override
    public void onFinish(int kCode, String kStr) {
        // kCode is passed raw as "VALUE" and also mapped to a display message. Only 0 sets
        // "isSuccess" to true.
        intent.putExtra("VALUE",kCode);
        // The SDK's string is stored on the application as the device id before the result screen
        // opens.
        app.setDeviceId(kStr);
        String szMessage = getResultMessage(kCode);
        intent.putExtra("DATA", szMessage);
        if(kCode == 0 ){
            intent.putExtra("isSuccess",true);
        }else{
            intent.putExtra("isSuccess",false);
        }
        startActivity(intent);


    }

    @Override
    public void onProcess(int code, String message) {
    }

    @Override
    public void onPrompt(int code, String info) {
    }
}

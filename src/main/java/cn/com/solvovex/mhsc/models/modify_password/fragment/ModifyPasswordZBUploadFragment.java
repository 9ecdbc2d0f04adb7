/*
 * Shows the captured face image and, when the recognise button is tapped, runs a chain of four
 * server calls: userLogin, ifCanIdentify, backendRecognize, then completeIdentify. Each call goes
 * through postRequest, which wraps its data in a common envelope and posts it with
 * HttpRequestTask. A single handler receives every reply, picks the step by fnId and, when
 * respCode is 0, stores sessionId, sysNo or batchId and sends the next call. Later calls read the
 * fields that earlier replies wrote, so the chain must run in this order. Inputs come from
 * BaseApplication and SettingData, filled by the previous step; an identifyResult of 1 marks the
 * flow task successful.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.SettingData;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.b.HttpRequestTask;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.b.ResponseHandler;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.bean.ResultBean;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.util.PasswordEncoder;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.syrirex.android.uitls.BitmapUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class ModifyPasswordZBUploadFragment extends BankBaseFragment implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.tv_toolbar_right)
    TextView cancelTv;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_face_result)
    TextView tv_face_result;
    @BindView(R.id.tv_qualify_result)
    TextView tv_qualify_result;
    @BindView(R.id.btn_recognize)
    Button btn_recognize;
    @BindView(R.id.bt_back)
    Button backBt;

    /**
     * Null until a successful userLogin reply, so the login request itself carries a null
     * sessionId in its head.
     */
    private String sessionId = null;
    private String sysCode;
    private String idCard;
    /**
     * sysNo comes from the login reply and batchId from the ifCanIdentify reply; both stay 0 until
     * those replies arrive.
     */
    private int sysNo = 0;
    private int batchId = 0;
    /**
     * The first image from the saved face result, sent as the only picture in backendRecognize and
     * completeIdentify; it stays null if no image was found.
     */
    private String imageBase64;
    /**
     * Read once in initViews; later changes to SettingData are not seen by this fragment.
     */
    private String serverAddr;      //服务器地址

    private String logTag = ModifyPasswordZBUploadFragment.class.getSimpleName();

    private FlowManager flowManager;
    /**
     * The one handler for every request; postRequest hands it to each HttpRequestTask.
     */
    private Handler handler = new ResponseHandler(activity) {
        @Override
        protected void onError(Message msg) {
            // A network failure at any step stops the chain there; the user must tap the button
            // again to restart from login.
            tv_qualify_result.setText("网络连接失败");

        }

        @Override
        protected void onSuccess(String jsonString) {
            try {

                //将字符串转换为 Json 对象, 获取到 fnId
                JSONObject result = JSON.parseObject(jsonString);
                // The fnId echoed in the reply selects the step below; replies with any other fnId
                // are ignored.
                String fnId = result.getString("fnId");
                JSONObject obj = result.getJSONObject("data");
                //从obj中获取key为 respCode 的数值
                int respCode = obj.getIntValue("respCode");
                //从obj中获取key为 isReUpload 的数值
                int isReUpload = obj.getIntValue("isReUpload");
                //从obj中获取key为 respMsg 的数值
                String respMsg = obj.getString("respMsg");
                //从obj中获取key为 respData 的数值
                JSONObject respData = obj.getJSONObject("respData");


                // Each successful step sends the next request, so one tap drives login, permission
                // check, comparison and completion in turn.
                if (fnId.equals("userLogin")) {
                    if (respCode == 0) {
                        sessionId = respData.getString("sessionId");
                        sysNo = respData.getIntValue("sysNo");
                        checkIdentifyAllowed();

                    } else {
                        tv_qualify_result.setText(respMsg);
                    }
                } else if (fnId.equals("ifCanIdentify")) {
                    if (respCode == 0) {
                        // batchId must be stored before backendRecognize, which sends it.
                        batchId = respData.getIntValue("batchId");

                        backendRecognize();
                    } else {
                        tv_qualify_result.setText(respMsg);
                    }
                } else if (fnId.equals("backendRecognize")) {
                    if (respCode == 0) {
                        JSONObject score = respData.getJSONObject("score");
                        String avgScore = score.getString("avgScore");
                        String maxScore = score.getString("maxScore");
                        String minScore = score.getString("minScore");
                        // A successful comparison always moves on to completeIdentify; the scores
                        // read above do not affect that choice.
                        completeIdentify();
                    } else {
                        tv_qualify_result.setText(respMsg);
                    }
                } else if (fnId.equals("completeIdentify")) {
                    if (respCode == 0) {
                        // Only the value 1 counts as success; it completes the flow task before
                        // the result text is shown.
                        long identifyResult = respData.getLongValue("identifyResult");
                        if (1 == identifyResult) {
                            flowManager.successTask(tpid, piid);
                            tv_qualify_result.setText("认证成功");
                        } else {
                            tv_qualify_result.setText("认证失败");
                        }
                    } else {
                        tv_qualify_result.setText(respMsg);
                    }
                }
            } catch (JSONException e) {
                // Any parse failure in a reply ends the chain with the generic failure text.
                tv_qualify_result.setText("认证失败");
                e.printStackTrace();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_zb_modify_password_upload, container, false);
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    private void showFaceImage(String deviceId) {
        try {
            // The string saved on the application is parsed as a ResultBean holding the captured
            // images.
            ResultBean fromJson = JsonBean.fromJson(deviceId, ResultBean.class);

            List<String> imageList = fromJson.getImages();
            // A null or empty image list leaves imageBase64 null and the image view unchanged.
            if (imageList != null && imageList.size() > 0) {
                imageBase64 = imageList.get(0);
                Bitmap bitmap = BitmapUtils.AEYE_Base64Decode(imageBase64);
                iv_face.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // This text replaces the success text set just before the call in initViews, so a
            // parse failure shows no face.
            tv_face_result.setText("未检测到人脸");
            e.printStackTrace();
        }
    }

    private void initViews() {
        flowManager = FlowManager.create(activity);
        titleTv.setText("查看结果");
        iv_back.setVisibility(View.GONE);
        cancelTv.setVisibility(View.VISIBLE);

        cancelTv.setOnClickListener(this);
        btn_recognize.setOnClickListener(this);
        backBt.setOnClickListener(this);

        SettingData setting = SettingData.getInstance();
        serverAddr = setting.getServerAddr();
        setting.getThreshold();
        btn_recognize.setVisibility(View.VISIBLE);
        tv_qualify_result.setText("点击认证按钮开始认证");

        BaseApplication app = (BaseApplication) activity.getApplication();
        // Written by the liveness step; both go into every request, sysCode in the envelope and
        // idCard in the login data.
        sysCode = app.getAccessToken();
        idCard = app.getAccountName();

        String faceJson = app.getSavedDeviceId();

        // Set before showFaceImage so that a parse failure there can overwrite it.
        tv_face_result.setText("人脸认证成功");
        showFaceImage(faceJson);

    }

    // 发送请求工具函数
    private void postRequest(String fnId, JSONObject data) {
        String postUrl = "http://" + serverAddr + "/ws/services/MainServlet?wsdl";
        // The head holds fixed values apart from sessionId, which is whatever the last login reply
        // set.
        JSONObject head = new JSONObject();
        head.put("sessionId", sessionId);
        head.put("terminalId", "AADDSSS");
        head.put("terminalType", "10010");
        head.put("terminalVersion", "20150430");
        head.put("sysType", "windows8");
        head.put("sysVersion", "windows8");
        head.put("userId", "admin");
        head.put("portalVersion", "1.0");
        head.put("invokeTime", "135049293230");

        JSONObject httpObject = new JSONObject();
        httpObject.put("head", head);
        httpObject.put("fnId", fnId);
        httpObject.put("sysCode", sysCode);
        httpObject.put("data", data);
        httpObject.put("sign", "1");
        String finalStr = httpObject.toString();
        // The reply comes back through handler, whose onSuccess chooses the next step from its
        // fnId.
        new HttpRequestTask(handler).post(postUrl, finalStr);
    }

    /**
     * userLogin 用户登陆
     */
    private void userLogin(String devide) {
        // Shown until a reply or a network error replaces it.
        tv_qualify_result.setText("网络连接中");
        try {
            JSONObject data = new JSONObject();
            // The username is sent empty; the user is identified by idCard.
            data.put("username", "");
            data.put("password", new PasswordEncoder().encode("111111"));
            data.put("idCard", idCard);
            postRequest("userLogin", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * backendRecognize 提交人脸图像进行比对
     */
    private void backendRecognize() {
        try {
            JSONObject data = new JSONObject();
            data.put("sysNo", sysNo);
            data.put("batchId", batchId);
            // compareData becomes an array with one entry, which holds the bio type, model type
            // and a pics array of the single captured image.
            JSONArray pics = new JSONArray();
            pics.add(imageBase64);

            JSONObject compareData = new JSONObject();

            compareData.put("bioType", 11);
            compareData.put("modelType", 111);
            compareData.put("pics", pics);   //人脸图像的base64数组

            JSONArray compareDatas = new JSONArray();
            compareDatas.add(compareData);
            data.put("compareData", compareDatas);
            postRequest("backendRecognize", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void completeIdentify() {
        try {
            JSONObject data = new JSONObject();
            data.put("sysNo", sysNo);
            data.put("batchId", batchId);
            data.put("position", "");
            data.put("autoAppeal", "1");
            // createTime is the current time in epoch milliseconds.
            data.put("createTime", System.currentTimeMillis());


            JSONObject compareData = new JSONObject();
            JSONArray pics = new JSONArray();
            pics.add(imageBase64);


            compareData.put("bioType", 11);
            // The alive data reports a result of 1 together with the same single image that was
            // sent for comparison.
            compareData.put("result", 1);
            compareData.put("liveConfidence", "可信");
            compareData.put("pics", pics);   //人脸图像的base64数组

            JSONArray compareDatas = new JSONArray();
            compareDatas.add(compareData);

            data.put("aliveData", compareDatas);
            postRequest("completeIdentify", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void checkIdentifyAllowed() {
        try {
            JSONObject data = new JSONObject();
            data.put("sysNo", sysNo);
            // sysNo must come from a successful login reply, since this call is sent only from the
            // userLogin branch of the handler.
            data.put("busiType", "CGCJ");

            postRequest("ifCanIdentify", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                flowManager.abortTask(tpid, piid);
                break;
            case R.id.btn_recognize:
                // Each tap restarts from login; sessionId, sysNo and batchId keep their earlier
                // values until new replies overwrite them.
                userLogin(imageBase64);
                break;
            case R.id.bt_back:
                // Returns to the previous task without cancelling a request chain that is still
                // running.
                flowManager.previousTask(tpid, piid);
                break;
        }

    }
}

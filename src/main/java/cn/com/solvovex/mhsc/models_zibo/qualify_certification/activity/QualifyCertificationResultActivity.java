/*
 * Runs the certification request chain for one captured face image and shows its outcome. initView
 * reads the intent extras and, when VALUE is 0, decodes the saved capture into imageBase64 and
 * shows it. Pressing the recognize button then sends userLogin. Each reply arrives in
 * callbackHandler, which picks the next request from its fnId: userLogin, then ifCanIdentify, then
 * backendRecognize, then completeIdentify. The steps share sessionId, sysNo and batchId; each is
 * set by one reply and sent in later requests, so the chain must run in that order.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.SettingData;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.b.HttpRequestTask;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.b.ResponseHandler;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.bean.ResultBean;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.util.PasswordEncoder;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.syrirex.android.uitls.BitmapUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class QualifyCertificationResultActivity extends BaseActivity implements View.OnClickListener {


    private String serverAddr;
    /**
     * First image of the saved capture. It stays null when the capture has no images, and it is
     * sent as the only picture in both backendRecognize and completeIdentify.
     */
    private String imageBase64;
    private String bioType;
    /**
     * Null until a successful userLogin reply stores it; sendRequest puts it in the head of every
     * request, so the login request itself goes out with a null sessionId.
     */
    private String sessionId = null;
    private String sysCode;
    /**
     * sysNo comes from the userLogin reply and batchId from the ifCanIdentify reply; both stay 0
     * until then.
     */
    private int sysNo = 0;
    private int batchId = 0;

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.tv_face_result)
    TextView tv_face_result;
    @BindView(R.id.tv_qualify_result)
    TextView tv_qualify_result;
    @BindView(R.id.btn_recognize)
    Button btn_recognize;
    @BindView(R.id.btn_finish)
    Button btn_finish;

    /**
     * The VALUE extra, or -1 when absent; only 0 shows the recognize button and lets the request
     * chain start.
     */
    private int resultStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualify_result);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Cleared on the first press of the recognize button, so later presses show a dialog instead
     * of starting another chain.
     */
    private boolean canRecognize = true;
    private void initView() {
        titleTv.setText("查看结果");
        btn_recognize.setOnClickListener(this);
        btn_finish.setOnClickListener(this);
        Intent intent = getIntent();
        SettingData settingData = SettingData.getInstance();
        serverAddr =settingData.getServerAddr();
        float threshold = settingData.getThreshold();
        sysCode = intent.getStringExtra("syscode");
        resultStatus =intent.getIntExtra("VALUE",-1);
        boolean success = intent.getBooleanExtra("isSuccess",false);
        if(resultStatus == 0){
            btn_recognize.setVisibility(View.VISIBLE);
            tv_qualify_result.setText("点击认证按钮开始认证");
            // The application's saved device id string is parsed as ResultBean JSON to obtain the
            // image shown here.
            showFaceImage(((BaseApplication)getApplication()).getSavedDeviceId());
        }else{
            tv_qualify_result.setText("认证失败");
            btn_recognize.setVisibility(View.GONE);
        }
        String  data = intent.getStringExtra("DATA");
        tv_face_result.setText(data);
    }

    /**
     * Receives the replies to every request made by sendRequest. onError shows a network failure
     * message, and onSuccess routes the reply body by its fnId.
     */
    private Handler callbackHandler = new ResponseHandler(QualifyCertificationResultActivity.this) {
        @Override
        protected void onError(Message msg) {
            tv_qualify_result.setText("网络连接失败");
        }

        @Override
        protected void onSuccess(String responseString) {
            // Each reply is read as fnId plus data holding respCode, respMsg and respData. A
            // respCode other than 0 stops the chain and shows respMsg, and a JSON parse error
            // shows the failure text.
            try {
                JSONObject dataObj =  JSON.parseObject(responseString);
                String fnId = dataObj.getString("fnId");
                JSONObject data =  dataObj.getJSONObject("data");
                int respCode =  data.getIntValue("respCode");
                int isReUpload =  data.getIntValue("isReUpload");
                String respMsg = data.getString("respMsg");
                JSONObject respData =data.getJSONObject("respData");
                if(fnId.equals("userLogin")){
                    if(respCode == 0){
                        // Stored before the next call because checkIdentifiable and every later
                        // request read these fields.
                        sessionId = respData.getString("sessionId");
                        sysNo = respData.getIntValue("sysNo");
                        checkIdentifiable();
                    }else{
                        tv_qualify_result.setText(respMsg);
                    }
                }else if(fnId.equals("ifCanIdentify")){
                    if(respCode == 0){
                        batchId = respData.getIntValue("batchId");
                        startBackendRecognize();
                     }else{
                      tv_qualify_result.setText(respMsg);
                    }
                }else if(fnId.equals("backendRecognize")){
                    if(respCode == 0){

                        JSONObject score = respData.getJSONObject("score");
                        String avgScore  = score.getString("avgScore");
                        String maxScore  = score.getString("maxScore");
                        String minScore  = score.getString("minScore");
                        startCompleteIdentify();
                    }else{
                        tv_qualify_result.setText(respMsg);
                    }
                }else if(fnId.equals("completeIdentify")){
                    if(respCode == 0){
                        long identifyResult = respData.getLongValue("identifyResult");
                        // Only an identifyResult of exactly 1 counts as success; 0, 2 or a missing
                        // value, which getLongValue returns as 0, all show failure.
                        if(1==identifyResult){
                            tv_qualify_result.setText("认证成功");
                        }else{
                            tv_qualify_result.setText("认证失败");
                        }
                    }else{
                        tv_qualify_result.setText(respMsg);
                    }
                }
            } catch (JSONException e) {
                tv_qualify_result.setText("认证失败");
                e.printStackTrace();
            }
        }
    };


    /**
     * Parses the capture JSON into ResultBean, keeps its bioType and decodes only the first image
     * into iv_face. Any failure during parsing or decoding shows the no-face text instead.
     */
    private void showFaceImage(String result) {
        try {
            ResultBean bean = JsonBean.fromJson(result, ResultBean.class);
            bioType = bean.getBioType();
            List<String> images = bean.getImages();
            if(images!=null && images.size()>0){
                imageBase64 = images.get(0);
                Bitmap bt = BitmapUtils.AEYE_Base64Decode(imageBase64);
                iv_face.setImageBitmap(bt);
            }
        } catch (Exception e) {
            tv_face_result.setText("未检测到人脸");
            e.printStackTrace();
        }
    }

    private void startUserLogin(String base64) {
        // Cleared before the status check, so even a press that returns early uses up the single
        // attempt.
        canRecognize = false;
        if(resultStatus!=0){
            return;
        }
        tv_qualify_result.setText("网络连接中");
        // The ID card number is read from the ZBIdCard extra at press time rather than in
        // initView.
        String ZBIdCard = getIntent().getStringExtra("ZBIdCard");

        try {
            PasswordEncoder pwdEncode = new PasswordEncoder();
            JSONObject userLogin = new JSONObject();
            userLogin.put("username", "");
            userLogin.put("password", pwdEncode.encode("111111"));
            userLogin.put("idCard", ZBIdCard);

            sendRequest("userLogin", userLogin);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wraps data in the envelope every call uses: a head with the current sessionId and fixed
     * terminal fields, the fnId that onSuccess later routes on, sysCode from the intent, the
     * payload and a sign field. HttpRequestTask posts it, and the answer goes to callbackHandler.
     */
    private void sendRequest(String fnId, JSONObject data) {
        JSONObject responseData = new JSONObject();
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


        responseData.put("head", head);
        responseData.put("fnId", fnId);
        responseData.put("sysCode",  sysCode);
        responseData.put("data", data);
        responseData.put("sign", "1");

        HttpRequestTask query = new HttpRequestTask(callbackHandler);
        // serverAddr already holds host, port and base path, so only the service path is appended.
        final String url = "http://" + serverAddr + "/ws/services/MainServlet?wsdl";
        query.post(url,responseData.toString());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_recognize:
                if(canRecognize){
                   startUserLogin(imageBase64);
                }else{
                    dialogAlert("本页面只可以认证一次");
                }
                break;

        }
    }

    //辨别指定身份能否自主操作
    public void checkIdentifiable() {
        try {
            // Second step, sent after login: asks with the stored sysNo and the fixed business
            // type CGCJ, and a successful reply supplies batchId.
            JSONObject reuploadData = new JSONObject();
            reuploadData.put("sysNo",sysNo);
            reuploadData.put("busiType", "CGCJ");
            sendRequest("ifCanIdentify", reuploadData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 后端验证：该模式下认证结果由后端认证返回。
    private void startBackendRecognize() {
        try {
            // Sends the captured image as one compareData entry with bioType 11 and modelType 111,
            // tagged with the sysNo and batchId from the earlier replies.
            JSONObject identifyData = new JSONObject();
            identifyData.put("sysNo", sysNo);//系统编号
            identifyData.put("batchId", batchId);

            JSONArray alivePics = new JSONArray();
            alivePics .add(imageBase64);
            JSONObject aliveData = new JSONObject();
            aliveData.put("bioType", 11);//生物类型
            aliveData.put("modelType", 111);//模板类型
            aliveData.put("pics", alivePics);


            JSONArray compareData = new JSONArray();
            compareData.add(aliveData);
            identifyData.put("compareData", compareData);
            sendRequest("backendRecognize", identifyData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 完整认证流程：将采集数据传输至后台认证，并把处理结果返回给客户端。
    public void startCompleteIdentify() {
        try {
            // Final step: reports the same image as a liveness result of 1 under the batchId, with
            // createTime taken from the device clock in milliseconds since the epoch.
            JSONObject reuploadData = new JSONObject();
            reuploadData.put("sysNo",sysNo);
            reuploadData.put("batchId", batchId);
            reuploadData.put("position","");
            reuploadData.put("autoAppeal", "1");
            reuploadData.put("createTime", System.currentTimeMillis());
            
            JSONObject aliveData = new JSONObject();
            JSONArray alivePics = new JSONArray();
            alivePics .add(imageBase64);
            aliveData.put("bioType", 11);//生物类型刷脸
            aliveData.put("result", 1);//活体状态, 1:成功
            aliveData.put("liveConfidence", "可信");//活体判断可信度
            aliveData.put("pics", alivePics);//活体测试数据

            JSONArray dataList = new JSONArray();
            dataList.add(aliveData);
            reuploadData.put("aliveData", dataList);//活体检测数据
            sendRequest("completeIdentify", reuploadData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

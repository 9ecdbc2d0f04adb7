/*
 * Opens a face-capture activity, sends the captured face data with the person's name and id to a
 * server as XML, and shows success or failure based on the returned score. startVerify launches
 * the capture screen with request code 1993. onActivityResult reads the two result extras, builds
 * the request with ApiConstants.getRequestXML and posts it through xUtils. The callback converts
 * the XML reply to JSON and reads S3.RESP.SCORE. Any path that does not reach a score above 0.6
 * ends in showAuthFailed.
 */
package cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ValidationUtils;

import com.selvidex.app.face.ApiConstants;
import com.selvidex.app.face.Base64Utils;
import com.selvidex.app.face.XmlToJson;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UnionIdentifyFragment extends IdentifyBaseFragment {
    /**
     * The address that the authentication request is posted to, after passing through
     * ServerUrl.local.
     */
    private String requestUrl = cn.com.solvovex.mhsc.global.ServerUrl.local("http://203.0.113.10/app/Authentication.do");

    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.imageView)
    ImageView imageView;

    @Override
    protected void initData() {
        super.initData();
        // x.Ext.init must run before x.http() is used in onActivityResult.
        x.Ext.init(activity.getApplication());
    }

    @Override
    protected void startVerify() {
        // The activity is named by a string, so the class must be present in the app under exactly
        // that name.
        ComponentName componentName = new ComponentName(activity, "com.zenlerel.facelibrary.SGFaceActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("cameraId",1);
        startActivityForResult(intent, 1993);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a null result Intent such as when the user backs out, falls
        // through to the failure branch at the end.
        if(requestCode == 1993  && data!=null){
            String croped = data.getStringExtra("CropedFaceOut");
            String facePoints = data.getStringExtra("FacePoints");

            // An empty address throws an exception instead of showing a failure.
            if(TextUtils.isEmpty(requestUrl)){
                throw new IllegalArgumentException("请求地址为空：还未设置请求地址");
            }

            if(TextUtils.isEmpty(croped) || TextUtils.isEmpty(facePoints)){
                tv_title.setText("获取数据为空");
                showAuthFailed();
                return;
            }
            tv_title.setText("正在获取认证结果");
            txtDesc.setText("");

            RequestParams requestParams = new RequestParams(requestUrl);

            // Name and id are base64-encoded before they go into the XML; the cropped face and
            // face points are passed on as received.
            String reqxml = ApiConstants.getRequestXML(
                    Base64Utils.encodeBase64(personName),
                    Base64Utils.encodeBase64(personId),
                    croped, facePoints);

            requestParams.addBodyParameter("xml",reqxml);

            String requestInfo = "请求报文："+reqxml;

            // The post is asynchronous, and the views are updated only from these callbacks.
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String r) {
                    try {
                        JSONObject jsonObj = new XmlToJson.Builder(r).build().toJson();
                        String responseInfo = "返回报文："+jsonObj.toString();
                        if(jsonObj != null){
                            // org.json's getJSONObject and getString throw JSONException when a
                            // key is missing, so a reply without S3, RESP or a field goes to the
                            // catch below and shows failure.
                            JSONObject s3Obj = jsonObj.getJSONObject("S3");
                            if(s3Obj != null){
                                JSONObject respObj = s3Obj.getJSONObject("RESP");
                                if(respObj != null){
                                    String resultCode = respObj.getString("RESULTCODE");
                                    String score = respObj.getString("SCORE");
                                    String resultMsg = respObj.getString("RESULTMSG");
                                    // A null or empty score keeps s at 0, which fails. For
                                    // example, "0.75" succeeds, while "0.6" fails because the
                                    // comparison is strict.
                                    float s = 0;
                                    if(score != null && !ValidationUtils.isEmptyOrNull(score)){
                                        s = Float.parseFloat(score);
                                    }
                                    // 比对得分高于 0.6 视为认证通过
                                    if(s > 0.6F){
                                        showSuccess();
                                    }else{
                                        showAuthFailed();
                                    }
                                }
                            }
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        showAuthFailed();
                    }
                }

                // Network errors and cancellations both count as failed authentication.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    showAuthFailed();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    showAuthFailed();
                }

                @Override
                public void onFinished() {

                }
            });
        }else{
            showAuthFailed();
        }
    }

    @Override
    protected void showIcon() {
        imageView.setImageResource(R.mipmap.icon_big_yl);
    }

    @Override
    protected String getTitle() {
        return "银联认证";
    }

}

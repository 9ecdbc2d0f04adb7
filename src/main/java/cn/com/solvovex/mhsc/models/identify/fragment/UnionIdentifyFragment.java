/*
 * Runs an external face-capture activity and sends its output, with the user's name and id number,
 * to a remote authentication service, then shows success or failure. initFaceSdk also initialises
 * xUtils, which does the later HTTP post. startVerify launches the capture activity by class name
 * with request code 1993. onActivityResult expects that code plus non-empty crop and point data.
 * It posts an XML request, converts the XML reply to JSON and treats a SCORE above 0.6 as success.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.selvidex.app.face.ApiConstants;
import com.selvidex.app.face.Base64Utils;
import com.selvidex.app.face.XmlToJson;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 银联认证
 */

public class UnionIdentifyFragment extends IdentifyBaseFragment {
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private String requestUrl = cn.com.solvovex.mhsc.global.ServerUrl.local("http://203.0.113.10/app/Authentication.do");

    @Override
    protected void initFaceSdk() {
        super.initFaceSdk();
        // xUtils needs the application context before x.http() is used in onActivityResult.
        x.Ext.init(activity.getApplication());
    }

    @Override
    protected void startVerify() {
        // The activity is named by a string, so it is resolved only at run time; cameraId 1 goes
        // to it as an extra.
        ComponentName component = new ComponentName(activity, "com.zenlerel.facelibrary.SGFaceActivity");
        Intent intent = new Intent();
        intent.setComponent(component);
        intent.putExtra("cameraId", 1);
        startActivityForResult(intent, 1993);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a null result Intent, falls through to the failure view at
        // the end.
        if (requestCode == 1993 && data != null) {

            String CropedFaceOut = data.getStringExtra("CropedFaceOut");
            String FacePoints = data.getStringExtra("FacePoints");


            if (TextUtils.isEmpty(requestUrl)) {
                throw new IllegalArgumentException("请求地址为空：还未设置请求地址");
            }

            // If either extra is missing or empty, the message goes into tv_title, the failure
            // view is shown and nothing is sent.
            if (TextUtils.isEmpty(CropedFaceOut) || TextUtils.isEmpty(FacePoints)) {
                String result = "获取数据为空";
                tv_title.setText(result);
                showDefaultFailure();
            } else {
                tv_title.setText("正在获取认证结果");
                txtDesc.setText("");

                //如果请求地址存在匹配问题可以检查请求地址的域名是否可以连接
                RequestParams params = new RequestParams(requestUrl);

                // Name and id number are Base64-encoded before going into the XML; the face crop
                // and points are passed as received.
                String xml = ApiConstants.getRequestXML(
                        Base64Utils.encodeBase64(userName),
                        Base64Utils.encodeBase64(idCard),
                        CropedFaceOut, FacePoints);

                params.addBodyParameter("xml", xml);
                String requestLog = "请求报文：" + xml;
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        try {
                            // The XML reply is converted to JSON and read along S3 then RESP.
                            // getJSONObject throws JSONException when a level is missing, which
                            // leads to the failure view.
                            JSONObject retJo = new XmlToJson.Builder(o).build().toJson();
                            String logText = "返回报文：" + retJo.toString();
                            if (retJo != null) {
                                JSONObject JO2 = retJo.getJSONObject("S3");
                                if (JO2 != null) {
                                    JSONObject JO3 = JO2.getJSONObject("RESP");
                                    if (JO3 != null) {
                                        // Each getString throws JSONException if its key is
                                        // absent, so RESULTCODE, SCORE and RESULTMSG must all be
                                        // present to reach the score check.
                                        JO3.getString("RESULTCODE");
                                        String score = JO3.getString("SCORE");
                                        JO3.getString("RESULTMSG");

                                        // Only the score decides the outcome. 0.75 shows success,
                                        // while 0.6, anything lower or an empty score shows
                                        // failure.
                                        float fScore = 0;
                                        if (score != null && !StringUtils2.isEmptyOrNull(score))
                                            fScore = Float.parseFloat(score);

                                        if (fScore > 0.6f) {
                                            showSuccess();
                                        } else {
                                            showDefaultFailure();
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showDefaultFailure();
                        }
                    }

                    // Network errors and cancellation both end in the default failure view.
                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        showDefaultFailure();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException e) {
                        showDefaultFailure();
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }

        } else {
            showDefaultFailure();
        }
    }

    @Override
    protected void showIcon() {
        imageView.setImageResource(R.mipmap.icon_big_yl);
    }
}

/*
 * Runs identity checks for the page through two host components, AlipayVerifyCompent and
 * IcbcCompent. Both methods read the required sfzhm and xm values, pass them to the component and
 * turn its callback into a reply: {"result":true} on success, or result false with a msg on
 * failure. A missing component is reported as an immediate failure.
 */
package cn.com.solvovex.pandora.javascript.controller;

import android.webkit.WebView;

import cn.com.solvovex.pandora.PandoraWeb;
import cn.com.solvovex.pandora.component.AlipayVerifyCompent;
import cn.com.solvovex.pandora.component.IcbcCompent;
import cn.com.solvovex.pandora.javascript.bridge.ComponentController;
import cn.com.solvovex.pandora.javascript.bridge.ResultHandler;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController(name = "FaceAuthenticateController")
public class FaceAuthenticateController {

    private String TAG = "FaceAuthenticateController";

    /**
     * sfzhm and xm are required; getString throws JSONException before the component is contacted
     * if either is missing.
     */
    public void alipayVerifyService(final JSONObject para, final ResultHandler handler, final WebView webView) throws JSONException {
        String sfzh = para.getString("sfzhm");
        String xm = para.getString("xm");
        final JSONObject result = new JSONObject();
        //调用支付宝进行身份验证
        AlipayVerifyCompent alipayVerifyCompent = PandoraWeb.getInstance().getAlipayVerifyCompent();
        if (alipayVerifyCompent != null) {
            alipayVerifyCompent.startAliPayVerify(sfzh, xm, new AlipayVerifyCompent.VerifyListener() {
                @Override
                public void onSuccess() {
                    try {
                        result.put("result", true);
                        handler.callSuccess(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    try {
                        result.put("result", false);
                        result.put("msg", errorMsg);
                        handler.callFail(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            // Reply when the component is not set: {"result":false,"msg":"AlipayVerifyCompent not
            // configured"}, sent through callFail.
            result.put("result", false);
            result.put("msg", "AlipayVerifyCompent not configured");
            handler.callFail(result);
        }
    }

    /**
     * Mirrors alipayVerifyService key for key, differing only in the component and its listener
     * method names, success and fail.
     */
    public void icbcFaceCertify(final JSONObject para, final ResultHandler handler, final WebView webView) throws JSONException {
        String sfzh = para.getString("sfzhm");
        String xm = para.getString("xm");
        final JSONObject result = new JSONObject();
        IcbcCompent icbcCompent = PandoraWeb.getInstance().getIcbcCompent();
        if (icbcCompent != null) {
            icbcCompent.icbcFaceCertify(sfzh, xm, new IcbcCompent.IcbcFaceResultListener() {
                @Override
                public void success() {
                    try {
                        result.put("result", true);
                        handler.callSuccess(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(String errorMsg) {
                    try {
                        result.put("result", false);
                        result.put("msg", errorMsg);
                        handler.callFail(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            result.put("result", false);
            result.put("msg", "IcbcCompent not configured");
            handler.callFail(result);
        }
    }
}

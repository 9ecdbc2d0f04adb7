/*
 * Fetches the logged-in user's insurance certificate as base64 and opens it in PdfViewerActivity.
 * The type given to setInsuranceType picks both the remote method name and the viewer title. The
 * request sends the user's ID card number under the key sfzhm. On success, the JSON field base64
 * is decoded to bytes and put into intent extras before launchActivity runs. A request error, an
 * empty field, a failed parse or a failed decode shows a toast instead, and nothing is launched.
 */
package cn.com.solvovex.mhsc.models_weihai.a;

import Decoder.BASE64Decoder;
import Decoder.CharacterDecoder;

import android.content.Context;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.common.HttpHelper;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_rizhao.insuredCertificate.activity.PdfViewerActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.io.IOException;
import java.util.HashMap;

/**
 * <p>参保证明查询</p>
 */
public class InsuranceCertificateTask extends ActivityLauncher {

    /**
     * Expected to be yb or sb. Any other value, including null when it was never set, sends an
     * empty method name with the generic title.
     */
    private String insuranceType;

    @Override
    protected boolean shouldIntercept() {
        // Returns true unconditionally; the activity starts only from the success path in
        // onIntercepted, through launchActivity.
        return true;
    }

    public InsuranceCertificateTask(Context context) {
        super(context);
    }

    @Override
    protected void onIntercepted() {
        HashMap<String,String> params = new HashMap<>();
        params.put("sfzhm", UserLoginStore.getInstance().getIdcard());

        String method = "";
        // Final because the anonymous listener reads it. Each branch assigns it exactly once; for
        // example, yb pairs getPerShbxjfzmPrintHtmlforMediPrint with the medical certificate
        // title.
        final String title;
        if ("yb".equals(insuranceType)) {
            method = "getPerShbxjfzmPrintHtmlforMediPrint";
            title = "医保参保证明";
        } else if("sb".equals(insuranceType)){
            method = "getPerShbxjfzmPrintHtmlforAgedPrint";
            title = "社保参保证明";
        } else {
            title = "参保证明";
        }
        // The cast requires context to be a BaseActivity; any other Context throws
        // ClassCastException here.
        HttpHelper.request((BaseActivity) context, params, method, true, new SimpleDealListener() {

                    @Override
                    public void onError(String ErrorMsg) {
                        ToastUtils2.showShortToastInContext(context,ErrorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // 解析
                        DataObject dtd = null;
                        String base64 = "";
                        try
                        {
                            dtd = DataObject.parseJSON(result);
                            // A missing key yields a single space, and a parse failure leaves the
                            // empty string, so both cases end in the toast below.
                            base64 = dtd.getString("base64", " ");
                        } catch (AppException e)
                        {
                            e.printStackTrace();
                        }

                        if (base64 == null || base64.trim().length() == 0) {
                            ToastUtils2.showShortToastInContext(context, "参保证明获取失败");
                            return;
                        }
                        if (base64 != null) {
                            CharacterDecoder decoder = new BASE64Decoder();
                            try {
                                // The activity launches only after a successful decode. An
                                // IOException ends the flow with a toast and no launch.
                                byte[] b = decoder.decodeBuffer(base64);
                                // intent is inherited from ActivityLauncher and must carry these
                                // extras before launchActivity is called.
                                intent.putExtra("isBase64",true);
                                intent.putExtra("base64", b);
                                intent.putExtra("title", title);
                                launchActivity();
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtils2.showShortToastInContext(context, "参保证明获取失败");
                            }
                        }
                    }
        });
    }

    @Override
    protected Class getTargetClass() {
        return PdfViewerActivity.class;
    }

    /**
     * Returns this so the call can be chained. It must be called before onIntercepted runs for the
     * chosen type to take effect.
     */
    public InsuranceCertificateTask setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
        return this;
    }
}

/*
 * Drives electronic social security card signing through one shared instance. checkEcardThenSign
 * queries the card's sign info with a CardStatusListener, which either calls startSignWithInfo to
 * fetch sign parameters for the ride or finance code pages, or offers startEcardSign to open the
 * card in the SDK. Both paths fetch parameters with getECardSignParams, built from the region
 * code, the independent flag, the card number, the name and the person type. Outcomes are reported
 * through a SignCallback, and ECardResultCallback uploads the opening result when one is needed.
 */
package cn.com.solvovex.mhsc.ecard.sign;

import android.content.DialogInterface;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.ecard_new.bean.ECardSign;
import cn.com.solvovex.mhsc.models.ecard_new.bean.ESSCCallBackResultBean;
import cn.com.solvovex.mhsc.models.ecard_new.config.ECardConfig;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ecard_face_validate.EcardSignInfo;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import java.util.HashMap;
import java.util.Map;

public class ECardSignManager {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static ECardSignManager instance = new ECardSignManager();

    private ECardSignManager(){
    }

    public static ECardSignManager getInstance(){
        return instance;
    }

    /**
     * <p/>
     * 如果没有开通电子社保卡，则需要调用获取电子社保卡的接口，
     * 如果已经开通电子社保卡，则需要调用电子社保卡签约的接口。
     */
    public void checkEcardThenSign(BaseActivity activity, String sfzhbh, String aac003, String ywlx, String personType, SignCallback signCallback){
        // Only the ID number is sent with the query. The name, business type, person type and
        // callback ride along inside the CardStatusListener until the reply arrives.
        Map<String, String> map = new HashMap<>();
        map.put("sfzhm", sfzhbh);
        CommonApi.queryECardSignInfo(activity, true, map, new CardStatusListener(this,activity,sfzhbh,aac003,personType,signCallback,ywlx));
    }

    /**
     * Called by CardStatusListener once the card is known to be signed. Besides the common fields,
     * it sends the area and sign number taken from the queried info. SignStartListener then picks
     * the ride or finance page from businessType.
     */
    final void startSignWithInfo(BaseActivity activity, String cardNo, String aac003, EcardSignInfo ecardSignInfo, String businessType, String personType, final SignCallback signCallback){
        Map<String, String> map = new HashMap<>();
        map.put("channelno", ECardConfig.regionCode);
        // type is "1" when the current config is independent and "0" otherwise. isIndep is always
        // sent as "1" and busiSeq as an empty string.
        map.put("type", ECardConfig.getCurrentConfig().isIndep() ? "1" : "0");
        map.put("aac002", cardNo);
        map.put("aac003", aac003);
        map.put("aac301", ecardSignInfo.getAab301());
        map.put("signNo", ecardSignInfo.getSignno());
        map.put("busiSeq", "");
        map.put("isIndep", "1");
        map.put("aac067", personType);

        CommonApi.getECardSignParams(activity, map, new SignStartListener(this,activity,businessType, signCallback));
    }

    /*
      开通社保卡
     */
    final void startEcardSign(final BaseActivity activity, String cardNo, String name, String personType, final SignCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("channelno", ECardConfig.regionCode);
        map.put("type", ECardConfig.getCurrentConfig().isIndep() ? "1" : "0");
        map.put("aac002", cardNo);
        map.put("aac003", name);
        map.put("aac067", personType);
        CommonApi.getECardSignParams(activity, map, new SimpleDealListener() {
            @Override
            public void onSuccess(String responseStr) {
                ECardSign ecardSign = JsonBean.fromJson(responseStr, ECardSign.class);

                EsscSDK.getInstance().startSdk(activity, Biap.getInstance().getMainUrl() + "?" + ecardSign.getUrlparams(), new ECardResultCallback(activity, callback, cardNo));
            }

            @Override
            public void onError(String errorMsg) {
                // The alert's button handler is empty, so after an error the activity stays open
                // and no SignCallback method is called.
                activity.dialogAlert(errorMsg, new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {

                    }
                });
            }
        });
    }

    /**
     * Outcome hooks. Skipped comes from SignStartListener when businessType is neither "car" nor
     * "finance". Success and failure come from the ride and finance result callbacks. Upload
     * success comes from ECardResultCallback after an opening result is stored.
     */
    public interface SignCallback {
        /*
        出现无需社保卡签发的情况。
         */
        public void onSignSkipped();

        /*
        社保卡签发成功。
         */
        public void onSignSuccess();

        public void onSignFailed();

        public void onUploadSuccess();
    }

    /*
    开通社保卡的结果回调，需要时上传签发结果。
     */
    private class ECardResultCallback implements ESSCCallBack {

        /**
         * The activity for the upload and toast, the caller's callback, and the card number sent
         * with the upload.
         */
        private BaseActivity activity;
        private SignCallback callback;
        private String cardNo;

        public ECardResultCallback(BaseActivity activity, SignCallback callback, String cardNo) {
            this.activity = activity;
            this.callback = callback;
            this.cardNo = cardNo;
        }

        @Override
        public void onESSCResult(String s) {
            ESSCCallBackResultBean cardCalbackResult = JsonBean.fromJson(s, ESSCCallBackResultBean.class);
            // When needUpdateDatabase is false, nothing happens here: the SDK stays open and no
            // callback runs. On upload error a toast is shown and the SDK is closed, but the
            // SignCallback is not called.
            if (cardCalbackResult.needUpdateDatabase()) {
                CommonApi.uploadECardResult(activity, cardCalbackResult, cardNo, false, new SimpleDealListener() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils2.showShortToastInContext(activity, "上传社保卡签发结果出错");
                        EsscSDK.getInstance().closeSDK();
                    }

                    @Override
                    public void onSuccess(String responseStr) {
                        Logger2.debug("ecard", "Update ecard info success.");
                        // Sets the stored login's Dzsbkbz value to "1" before closing the SDK and
                        // calling onUploadSuccess.
                        UserLoginStore.getInstance().setDzsbkbz("1");
                        EsscSDK.getInstance().closeSDK();
                        callback.onUploadSuccess();
                    }
                });
            }
        }
    }
}

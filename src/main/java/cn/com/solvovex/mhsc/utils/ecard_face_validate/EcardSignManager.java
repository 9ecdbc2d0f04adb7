/*
 * Entry point for two EsscSDK-based flows. One checks whether the user's electronic card is signed
 * and then runs face validation or opens the card; the other is delegated login. Each method sends
 * a CommonApi request whose listener parses the reply, opens an SDK page from a Biap URL plus
 * server-supplied parameters, and later reports through the caller's SignCallback. The status
 * check leads to CardStatusListener, which calls requestFaceValidate directly or startEcardSign
 * through a dialog listener. Replies arrive asynchronously, so no callback has run by the time a
 * method returns.
 */
package cn.com.solvovex.mhsc.utils.ecard_face_validate;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.ecard_new.bean.ECardSign;
import cn.com.solvovex.mhsc.models.ecard_new.bean.ESSCCallBackResultBean;
import cn.com.solvovex.mhsc.models.ecard_new.config.ECardConfig;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import java.util.HashMap;

public class EcardSignManager {

    /**
     * Created eagerly in the static block when the class loads, so getInstance never returns null
     * and needs no locking; the private constructor blocks other instances.
     */
    private static EcardSignManager instance;

    static {
        instance = new EcardSignManager();
    }

    private EcardSignManager(){}

    public static EcardSignManager getInstance() {
        return instance;
    }

    /**
     * 开户
     * */
    final void startEcardSign(final BaseActivity activity, final String idNumber, final String name, final String personType , final SignCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("channelno", ECardConfig.regionCode);//渠道号
        // Sends 1 or 0 depending on whether the current region config has card opening enabled.
        params.put("type", ECardConfig.getCurrentConfig().isCardOpen() ? "1" : "0");//是否开通
        params.put("aac002", idNumber);//身份证号
        params.put("aac003", name);//姓名
        params.put("aac067",personType);//征缴类型
        CommonApi.requestEcardSign(activity, params, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                // A failure only shows the server message and the button does nothing, so the user
                // stays on the current screen and callback is never called.
                activity.dialogAlert(message, new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                });
            }

            @Override
            public void onSuccess(String data) {
                // The reply carries URL parameters, which are appended after "?" to the Biap main
                // URL so the SDK opens its page for this user.
                ECardSign ecardSign = JsonBean.fromJson(data, ECardSign.class);
                EsscSDK esscSDK = EsscSDK.getInstance();
                // Integer.toHexString of the ARGB colour keeps the alpha byte, so an opaque
                // 0xFF3F51B5 becomes "#ff3f51b5".
                esscSDK.setTitleColor("#" + Integer.toHexString(ContextCompat.getColor(activity, R.color.colorPrimary)));
                esscSDK.startSdk(activity, Biap.getInstance().getMainUrl() + "?" + ecardSign.getUrlparams(), new UpdateResultCallback(activity, callback, idNumber));
            }
        });
    }

    /**
     * 人脸核验
     * */
    final void requestFaceValidate(final BaseActivity activity, final String idNumber, final String name, EcardSignInfo info, final String personType, final SignCallback callback) {
        // Uses the same base fields as startEcardSign, plus the region and card numbers from the
        // record found by the status query; busiSeq is sent empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("channelno", ECardConfig.regionCode);
        params.put("type", ECardConfig.getCurrentConfig().isCardOpen() ? "1" : "0");
        params.put("aac002", idNumber);//身份证号
        params.put("aac003", name);//姓名
        params.put("aac301", info.getAab301());//地区编号
        params.put("signNo", info.getSignno());//社保卡卡号
        params.put("busiSeq", "");
        params.put("isIndep", "1");//是否独立调用接口
        params.put("aac067",personType);//征缴类型
        // FaceValidateListener parses the reply and launches the SDK face page.
        CommonApi.requestEcardSign(activity, params, new FaceValidateListener(this,activity, callback));

    }

    /**
     * 校验电子社保卡的激活状态
     * */
    public void checkEcardSignStatus(final BaseActivity activity, final String idNumber, final String name,final String personType, final SignCallback callback) {
        HashMap<String, String> param = new HashMap<>();
        // Only the ID number is queried; name and personType travel on inside CardStatusListener
        // for the later requests.
        param.put("sfzhm", idNumber);//身份证号码
        // Only the jining flavor adds a fixed channel number to the query.
        if (Flavor.jining.match()){
            param.put("channelNo", "3708000001");//渠道号
        }
        CommonApi.querySignInfo(activity, true, param, new CardStatusListener(this,activity,idNumber,name,personType, callback));

    }

    /**
     *委托登录
     * */
    public void startImpowerLogin(final BaseActivity activity, final SignCallback callback) {


        // The city id comes from stored user prefs; ImpowerLoginListener handles the reply and
        // opens the SDK login page.
        CommonApi.requestImpowerSign(activity,UserStatusPrefs.getInstance(activity).getCityId2(),"1",true, new ImpowerLoginListener(this,activity,callback));

    }

    //回调接口
    public interface SignCallback {
        /**
         * Called after the open-card result has been uploaded and the SDK page closed.
         */
        void onSignUpdated();
        /**
         * Called with actionType 022 and the login result string; the SDK page is not closed on
         * this path.
         */
        void onLoginSuccess(String actionType, String result);
        /**
         * Called once the SDK reports actionType 011 for face validation, after the page is
         * closed.
         */
        void onFaceValidateSuccess();
    }

    //上传电子社保卡信息结果返回
    private class UpdateResultCallback implements ESSCCallBack {
        private BaseActivity activity;
        private SignCallback callback;
        /**
         * The ID number passed to startEcardSign, which is sent along with the uploaded result.
         */
        private String personId;

        public UpdateResultCallback(BaseActivity activity, SignCallback callback, String personId) {
            this.activity = activity;
            this.callback = callback;
            this.personId = personId;
        }

        @Override
        public void onESSCResult(String result) {
            ESSCCallBackResultBean ecardResult = JsonBean.fromJson(result, ESSCCallBackResultBean.class);
            // A result that needs no database update is ignored: the SDK stays open and no
            // callback fires.
            if (ecardResult.needUpdateDatabase()) {
                CommonApi.uploadEcardSignResult(activity, ecardResult, personId, false, new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                        // When the upload fails, the SDK page is closed but onSignUpdated is not
                        // called.
                        ToastUtils2.showShortToastInContext(activity, "上传社保卡签发结果出错");
                        EsscSDK.getInstance().closeSDK();
                    }

                    @Override
                    public void onSuccess(String sp_data) {
                        //数据库数据更新成功
                        LogUtils2.debug("ecard", "Update ecard info success.");
                        // Stores "1" through setDzsbkbz before closing the SDK and notifying the
                        // caller, so the stored login state reflects the new card.
                        UserLoginStore.getInstance().setDzsbkbz("1");
                        EsscSDK.getInstance().closeSDK();
                        callback.onSignUpdated();
                    }
                });
            }
        }
    }


}

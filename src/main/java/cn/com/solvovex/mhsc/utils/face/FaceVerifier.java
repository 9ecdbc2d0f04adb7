/*
 * Starts an identity check through the Alipay verify service and later answers whether a given
 * certify id passed. Every start entry funnels into the seven-argument certify, which builds the
 * request, hands it to ServiceFactory.build().startService and, in the callback, adds the id to
 * the certified set only when resultStatus equals "9000". Every confirm entry funnels into
 * confirm, which looks the id up in that same in-memory set, so confirmation succeeds only for an
 * id whose start callback has already reported "9000" in this process. Each outcome reaches a
 * listener through several same-meaning callbacks at once.
 */
package cn.com.solvovex.mhsc.utils.face;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 刷脸认证：用支付宝身份验证服务核验本人（身份证号、姓名与人脸），再按认证编号确认结果。
 * 认证通过（resultStatus 为 "9000"）的编号记在本进程中，确认时只认这些编号。
 * The screens name the same two steps and their callbacks differently; every name they use is
 * here, and each listener hears the outcome under the names it implements.
 */
public class FaceVerifier {
    /**
     * Created eagerly, so the certified set is shared by every caller of getInstance for the life
     * of the process.
     */
    private static final FaceVerifier instance = new FaceVerifier();

    /**
     * 本进程中认证通过的编号
     */
    private final Set<String> certified = new HashSet<>();

    public static FaceVerifier getInstance() {
        return instance;
    }

    /********************************** 发起认证 **********************************/

    public void startFaceAuth(Context context, String appId, String idCard, String name, FaceAuthListener listener) {
        // All seven start methods with this signature pass a null bizNo, so certify generates a
        // fresh random id for each call.
        certify(context, appId, idCard, name, null, listener);
    }

    public void startAuth(Context context, String appId, String idCard, String name, FaceAuthListener listener) {
        certify(context, appId, idCard, name, null, listener);
    }

    public void startAlipayAuth(Context context, String appId, String idCard, String name, FaceAuthListener listener) {
        certify(context, appId, idCard, name, null, listener);
    }

    public void startCertify(Context context, String appId, String idCard, String name, FaceAuthListener listener) {
        certify(context, appId, idCard, name, null, listener);
    }

    public void startVerify(Context context, String appId, String idCard, String name, FaceAuthListener listener) {
        certify(context, appId, idCard, name, null, listener);
    }

    public void authenticate(Context context, String appId, String idCard, String name, FaceAuthListener listener) {
        certify(context, appId, idCard, name, null, listener);
    }

    public void authenticateFace(Context context, String appId, String idCard, String name, FaceAuthListener listener) {
        certify(context, appId, idCard, name, null, listener);
    }

    /**
     * 按服务器给出的认证编号和地址发起认证
     */
    public void verify(Context context, String bizNo, String url, FaceAuthListener listener) {
        // Only entry that supplies bizNo and url: appId, idCard and name go into the request as
        // null, and the server's bizNo becomes the id that confirm later looks up.
        certify(context, null, null, null, bizNo, url, listener);
    }

    private JSONObject certify(Context context, String appId, String idCard, String name, String bizNo, final FaceAuthListener listener) {
        // Passes url as null, so no "url" key is put into the request.
        return certify(context, appId, idCard, name, bizNo, null, listener);
    }

    private JSONObject certify(Context context, String appId, String idCard, String name, String bizNo, String url, final FaceAuthListener listener) {
        // A UUID such as 123e4567-e89b-12d3-a456-426614174000 loses its hyphens to become the
        // 32-character id 123e4567e89b12d3a456426614174000.
        final String certifyId = bizNo != null ? bizNo : UUID.randomUUID().toString().replace("-", "");
        JSONObject request = new JSONObject();
        request.put("certifyId", certifyId);
        request.put("appId", appId);
        request.put("idCard", idCard);
        request.put("name", name);
        // The "url" key is present only when a url was given.
        if (url != null) {
            request.put("url", url);
        }
        // The outcome is reported only through the listener; the request map returned below says
        // nothing about success.
        ServiceFactory.build().startService(context, request, new ICallback() {
            @Override
            public void onResponse(Map<String, String> response) {
                // Comparing from the constant avoids a NullPointerException when resultStatus is
                // absent; any other status, including a missing one, takes the failure branch.
                if ("9000".equals(response.get("resultStatus"))) {
                    // Recorded before any listener call, so a listener that immediately confirms
                    // this id gets success.
                    certified.add(certifyId);
                    listener.onSuccess(certifyId);
                    listener.onCertifyFinished(certifyId);
                    listener.onAuthReady(certifyId);
                    listener.onAuthSuccess(certifyId);
                    // onAuthUrl also receives the certify id, not a URL.
                    listener.onAuthUrl(certifyId);
                } else {
                    // No reason is passed, and onAuthCancel fires for every non-"9000" status, not
                    // only for a cancellation.
                    listener.onFailure();
                    listener.onFailed();
                    listener.onAuthFailed();
                    listener.onAuthCancel();
                }
            }
        });
        return request;
    }

    /********************************** 确认结果 **********************************/

    public void verifyLiveness(Context context, String certifyId, FaceVerifyListener listener) {
        // All eight confirm entries ignore the context and delegate to confirm with the id and
        // listener.
        confirm(certifyId, listener);
    }

    public void verifyFace(Context context, String certifyId, FaceVerifyListener listener) {
        confirm(certifyId, listener);
    }

    public void verify(Context context, String certifyId, FaceVerifyListener listener) {
        confirm(certifyId, listener);
    }

    /**
     * Shares its name with a start method; the three-argument form with a FaceVerifyListener
     * selects this confirm overload.
     */
    public void startVerify(Context context, String certifyId, FaceVerifyListener listener) {
        confirm(certifyId, listener);
    }

    public void verifyWithAuthCode(Context context, String certifyId, FaceVerifyListener listener) {
        confirm(certifyId, listener);
    }

    public void verifyWithUrl(Context context, String certifyId, FaceVerifyListener listener) {
        confirm(certifyId, listener);
    }

    public void queryCertifyResult(Context context, String certifyId, FaceVerifyListener listener) {
        confirm(certifyId, listener);
    }

    public void saveResult(Context context, String certifyId, FaceVerifyListener listener) {
        confirm(certifyId, listener);
    }

    /**
     * A pure lookup with no network call: a null id, an unknown id, or one whose check failed all
     * produce the same fixed message on three failure callbacks.
     */
    private void confirm(String certifyId, FaceVerifyListener listener) {
        if (certifyId != null && certified.contains(certifyId)) {
            // Both success callbacks receive the certify id as the result.
            listener.onSuccess(certifyId);
            listener.onVerifySuccess(certifyId);
        } else {
            listener.onFailure("人脸认证未通过");
            listener.onFailed("人脸认证未通过");
            listener.onVerifyFailed("人脸认证未通过");
        }
    }

    /**
     * 认证结果：通过时给出认证编号
     */
    public interface FaceAuthListener {
        /**
         * Every callback defaults to a no-op, so a screen overrides only the names it uses.
         */
        default void onSuccess(String certifyId) {
        }

        default void onCertifyFinished(String certifyId) {
        }

        default void onAuthReady(String certifyId) {
        }

        default void onAuthSuccess(String certifyId) {
        }

        default void onAuthUrl(String certifyId) {
        }

        default void onTokenReceived(String token) {
        }

        default void onPending(String certifyId) {
        }

        default void onCertifyPending(String certifyId) {
        }

        default void onAuthPending(String certifyId) {
        }

        default void onFailure() {
        }

        default void onFailed() {
        }

        default void onAuthFailed() {
        }

        default void onAuthCancel() {
        }
    }

    /**
     * 确认结果
     */
    public interface FaceVerifyListener {
        /**
         * Also all no-ops by default, so a listener may implement any subset of these names.
         */
        default void onSuccess(String result) {
        }

        default void onVerifySuccess(String result) {
        }

        default void onFailure(String message) {
        }

        default void onFailed(String message) {
        }

        default void onVerifyFailed(String message) {
        }
    }
}

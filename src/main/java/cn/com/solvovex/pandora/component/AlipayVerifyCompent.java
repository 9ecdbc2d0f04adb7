package cn.com.solvovex.pandora.component;

public interface AlipayVerifyCompent extends BaseCompent {
    /**
     * 调用支付宝进行身份验证
     *
     * @param id   身份证号
     * @param name 姓名
     */
    void startAliPayVerify(String id, String name, VerifyListener listener);

    interface VerifyListener {
        void onSuccess();

        void onError(String errorMsg);
    }
}

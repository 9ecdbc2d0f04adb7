package cn.com.solvovex.pandora.component;

public interface IcbcCompent extends BaseCompent {
    /**
     * 工行人脸认证
     *
     * @param sfzh 身份证号
     * @param xm   姓名
     */
    void icbcFaceCertify(String sfzh, String xm, IcbcFaceResultListener listener);

    interface IcbcFaceResultListener {
        void success();

        void fail(String errorMsg);
    }
}

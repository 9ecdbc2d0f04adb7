/*
 * Runs a challenge-response check of a device key identified by dukeyid, and reads that device's
 * stored file size. getChallengeNumber puts a random 16-character challenge in the HTTP session
 * under "challengeNumber" and returns it Base64-encoded. The client signs it and sends the Base64
 * signature as battleNumber to assertDUKeyValid, which takes the challenge out of the session and
 * checks the signature against the device's public key from sep.dukey_info. So getChallengeNumber
 * must run earlier in the same session, and each challenge serves at most one check.
 */
package com.solvovex.framework.dukey;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.servlet.http.HttpSession;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import weblogic.utils.encoders.BASE64Decoder;
import weblogic.utils.encoders.BASE64Encoder;

/**
 * Uses the sql helper inherited from BPO; verify and getDUKeySize each set the statement and its
 * one parameter before running it, so they do not depend on how it was used earlier.
 */
public class DUKeySBPO extends BPO{
    private byte[] BASE64Decode(String src) throws AppException {
        BASE64Decoder decoder = new BASE64Decoder();
        try{
            // Turns the decoder's IOException into AppException, so callers handle one checked
            // type; used for both the stored public key and the client's signature.
            return decoder.decodeBuffer(src);
        }catch(IOException e){
            throw new AppException("DUKEY验证异常：BASE64解码异常！",e);
        }
    }

    private String BASE64Encode( String src ){
        BASE64Encoder encoder = new BASE64Encoder();
        // getBytes uses the platform default charset, as does the getBytes call in
        // assertDUKeyValid, so the challenge text is turned into bytes the same way on both paths.
        return encoder.encodeBuffer(src.getBytes());
    }

    /**
     * 生成count长度的随机数（字母+数字）
     * @param count 随机数长度
     * @return 随机数
     */
    private String generateRandomNumber(int count) {
        StringBuffer sb = new StringBuffer();
        String str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        SecureRandom r = new SecureRandom();
        for (int i = 0; i < count; i++) {
            // Each character is drawn on its own from the 62 in str, so a 16-character challenge
            // has 62^16 possible values; nextInt returning 10 appends 'a' and 36 appends 'A'. A
            // count of 0 or less yields an empty string.
            int num = r.nextInt(str.length());
            sb.append(str.charAt(num));
        }
        return sb.toString();
    }

    /**
     * 验证DUKEY的应战数
     * @param dukeyid 设备编号
     * @param srcBytes 源数据
     * @param signedBytes 签名
     * @return boolean
     * @throws AppException 解码或验签异常
     * @throws BusinessException 公钥信息不存在
     */
    private boolean verify(String dukeyid, byte[] srcBytes, byte[] signedBytes) throws AppException, BusinessException {
        StringBuffer sb = new StringBuffer();
        sb.append(" select a.publickey ")
          .append(" from sep.dukey_info a ")
          .append(" where a.dukeyid = ?");
        sql.setSql(sb.toString());
        sql.setString(1,dukeyid);
        DataStore ds = sql.executeQuery();
        // Zero rows aborts with BusinessException rather than returning false; if several rows
        // match, only row 0 is used.
        if (ds.rowCount() == 0){
            throw new BusinessException("DUKEY验证异常:DUKEYID【" + dukeyid + "】对应的公钥信息在表【sep.dukey_info】中不存在！");
        }
        byte[] pubBytes = BASE64Decode(ds.getString(0,"publickey"));
        // RSA公钥的X.509 SubjectPublicKeyInfo头部
        byte[] head = {0x30, (byte) 0x81, (byte) 0x9f, 0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d,0x01, 0x01, 0x01, 0x05, 0x00, 0x03, (byte) 0x81, (byte) 0x8d, 0x0};
        // The Base64-decoded publickey column holds only the key bytes that follow the fixed
        // prefix, and prefix plus stored bytes form the encoding X509EncodedKeySpec parses; a
        // stored value that does not fit the prefix fails in generatePublic and surfaces as
        // AppException.
        byte[] b = new byte[head.length + pubBytes.length];
        System.arraycopy(head, 0, b, 0, head.length);
        System.arraycopy(pubBytes, 0, b, head.length, pubBytes.length);

        try {
            X509EncodedKeySpec spec = new X509EncodedKeySpec(b);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PublicKey keyPublic = kf.generatePublic(spec);
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(keyPublic);
            signature.update(srcBytes);
            return signature.verify(signedBytes);
        } catch (Exception e) {
            throw new AppException("DUKEY验证异常：DUKEY验证异常！", e);
        }
    }

    /**
     * 验证DUKEY合法性（入参是否为空+获取挑战数+验证应战数）
     * @param dataObject 入参（包括dukeyid设备号+battleNumber应战数）
     * @return 返回DataObject（包括rv验证结果，f：失败，t：通过）
     * @throws AppException Exception异常
     * @throws BusinessException Exception异常
     */
    public DataObject assertDUKeyValid(DataObject dataObject) throws AppException, BusinessException {
        String dukeyid = dataObject.getString("dukeyid");
        // Trimming makes blank input such as "   " count as missing; getDUKeySize rejects only
        // null or empty.
        if (dukeyid == null || dukeyid.trim().isEmpty()){
            throw new BusinessException("DUKEY验证异常：DUKEYID不能为空！");
        }
        String battleNumber = dataObject.getString("battleNumber");
        if (battleNumber == null || battleNumber.trim().isEmpty()){
            throw new BusinessException("DUKEY验证异常：应战数不能为空！");
        }

        // Needs a servlet request bound to the current thread; getSession() creates a session if
        // none exists, and a new session holds no challenge.
        HttpSession session = ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest().getSession();
        String challengeNumber = (String)session.getAttribute("challengeNumber");//获取挑战数
        // Removing before the null check and before verification means a failed, thrown or
        // successful check all consume the challenge, so sending the same signature again gets
        // "f".
        session.removeAttribute("challengeNumber");//挑战数只能使用一次
        // With no challenge in the session (never requested, or already used) the answer is "f"
        // rather than an exception.
        if (challengeNumber == null){
            DataObject ret = new DataObject();
            ret.put("rv","f");
            return ret;
        }
        // The signed data is the raw challenge text, not the Base64 string the client received.
        byte[] srcBytes = challengeNumber.getBytes();

        byte[] signedBytes = BASE64Decode(battleNumber);

        String result = verify(dukeyid, srcBytes, signedBytes) ? "t" : "f";
        DataObject ret = new DataObject();
        ret.put("rv",result);
        return ret;
    }

    /**
     * 获取挑战数
     * @param dataObject 输入参数
     * @return BASE64编码后的挑战数
     */
    public DataObject getChallengeNumber(DataObject dataObject) throws AppException, BusinessException {
        String challengeNumber = generateRandomNumber(16);//默认生成16位长度的挑战数
        //将该挑战数保存进Session，以便验证dukey合法性时使用
        HttpSession session = ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest().getSession();
        // Overwrites any earlier challenge in this session, so only the latest one can pass
        // assertDUKeyValid.
        session.setAttribute("challengeNumber",challengeNumber);
        String base64challengeNumber = BASE64Encode(challengeNumber);
        DataObject ret = new DataObject();
        ret.put("challengeNumber",base64challengeNumber);

        return ret;
    }

    /**
     * Returns the filesize column of the device's row as a string; a null or empty dukeyid, or one
     * with no row, raises BusinessException, and if several rows match, row 0 is used.
     */
    public DataObject getDUKeySize(DataObject dataObject) throws AppException, BusinessException {
        String dukeyid = dataObject.getString("dukeyid");
        if(dukeyid==null||"".equals(dukeyid)){
            throw new BusinessException("传入的dukeyid为空！");
        }

        StringBuffer sb = new StringBuffer();
        sb.append(" select a.filesize  ")
          .append(" from sep.dukey_info a  ")
          .append(" where a.dukeyid = ?  ");
        sql.setSql(sb.toString());
        sql.setString(1,dukeyid);
        DataStore ds=sql.executeQuery();
        if(ds.rowCount()==0){
            throw new BusinessException("获取DUKEY数据文件大小异常：dukeyid【"+dukeyid+"】对应的DUKEY信息【sep.dukey_info】不存在！");
        }

        DataObject ret = new DataObject();
        ret.put("filesize",ds.getString(0,"filesize"));
        return ret;
    }
}

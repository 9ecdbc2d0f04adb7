/*
 * Converts between UTF-8 text, AES ciphertext and uppercase hex. aesEncryptHex encrypts text and
 * hex-encodes it, and aesDecryptHex parses hex and decrypts it back to text. Both use AES in ECB
 * mode with PKCS5 padding, keyed directly by the password's UTF-8 bytes. Cipher failures are
 * reported as AppException, and empty input yields null rather than an error.
 */
package cn.com.solvovex.mhsc.utils;

import com.solvovex.framework.exception.AppException;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils
{

    public static String bytesToHex(byte[] bytes)
    {
        StringBuffer md5str = new StringBuffer(2 * bytes.length);

        //把字节数组转换成十六进制的字符串形式
        for (int i = 0; i < bytes.length; i++)
        {
            // Masking with 0xff turns a signed byte such as -1 into 255. Single-digit values get a
            // leading zero, so 10 becomes "0A" and -1 becomes "FF".
            int bt = bytes[i] & 0xff;
            if (Integer.toHexString(bt).length() == 1)
            {
                md5str.append("0").append(Integer.toHexString(bt));
            } else
            {
                md5str.append(Integer.toHexString(bt));
            }
        }
        return md5str.toString().toUpperCase();

    }

    public static byte[] aesDecrypt(byte[] sourceBytes, String password) throws AppException
    {
        try
        {
            if (sourceBytes.length < 1)
            {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the password's raw UTF-8 bytes, so it must be 16, 24 or 32 bytes long.
            // Any other length makes init throw, which surfaces as AppException.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(password.getBytes("UTF-8"), "AES"));
            byte[] bytes = cipher.doFinal(sourceBytes);
            return bytes;
        } catch (Exception ex)
        {
            throw new AppException("AES数据解密失败:" + ex.getMessage());
        }
    }

    public static String aesDecryptHex(String encryptedString, String key) throws AppException
    {

        byte[] srcBytes = null;
        try
        {
        	// Input shorter than two characters parses to an empty array, which aesDecrypt turns
        	// into a null result.
        	srcBytes = hexToBytes(encryptedString);
        } catch (Exception e)
        {

            throw new AppException("AES数据解密失败:" + e.getMessage());
        }
        byte[] bytes = aesDecrypt(srcBytes, key);
        if (bytes == null)
        {
            return null;
        }
        String text = null;
        try
        {
            text = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return text;
    }

    public static  byte[] aesEncrypt(byte[] bytes, String password) throws AppException
    {
        try
        {
            if (bytes.length < 1)
            {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(password.getBytes("UTF-8"), "AES"));
            // PKCS5 padding always adds at least one byte, so 16 input bytes give 32 output bytes,
            // which is 64 hex characters.
            byte[] encryptedBytes = cipher.doFinal(bytes);
            return encryptedBytes;
        } catch (Exception ex)
        {
            throw new AppException("AES数据加密失败：" + ex.getMessage());
        }
    }

    /*加密并转换成16进制字符串*/
    public static String aesEncryptHex(String text, String key) throws AppException
    {
        byte[] bytes = null;
        try
        {
            bytes = text.getBytes("UTF-8");

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        byte[] encryptedBytes = aesEncrypt(bytes, key);
        if (encryptedBytes == null)
        {
            return null;
        }
        String hex = bytesToHex(encryptedBytes);
        return hex;
    }
    /**
     * Hex string to byte array

     * @return byte[]
     */
    private static byte[] hexToBytes(String s) {
        if (s == null || s.length() < 2 ){
            return new byte[ 0];
        }
        s = s.toLowerCase();
        // Two characters make one byte, and an odd trailing character is dropped.
        byte[] baRet = new byte[s.length()/2];
        for (int i = 0; i < baRet.length; i++) {
            baRet[i] = (byte)(0xff & Integer.parseInt(s.substring(i*2,i*2+2),16));
        }
        return baRet;
    }
}

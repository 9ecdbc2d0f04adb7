package com.solvovex.framework.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base64 and the decryption of encrypted settings (DESede, with the key given in the system
 * property sef.deskey; without a key nothing is decrypted).
 */
public class SecUtil
{
	public static String base64Encode(byte[] bytes)
	{
		return java.util.Base64.getEncoder().encodeToString(bytes);
	}

	public static byte[] base64Decode(String text)
	{
		return java.util.Base64.getMimeDecoder().decode(text);
	}

	public static String decryptMode(String encrypted)
	{
		String key = System.getProperty("sef.deskey");
		if (key == null || key.length() < 24)
		{
			throw new IllegalStateException("未配置解密密钥(sef.deskey)，无法解密配置项");
		}
		try
		{
			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.substring(0, 24).getBytes("UTF-8"), "DESede"));
			return new String(cipher.doFinal(base64Decode(encrypted)), "UTF-8");
		}
		catch (Exception e)
		{
			throw new IllegalStateException("解密出错:" + e.getMessage(), e);
		}
	}
}

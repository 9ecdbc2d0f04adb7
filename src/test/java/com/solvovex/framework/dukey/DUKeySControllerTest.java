/*
 * Checks the key-challenge controller end to end. A fresh RSA key pair is registered as K1 in
 * sep.dukey_info, a challenge is fetched through the page's link and signed with the private key,
 * and the signed answer is sent back to dukey.do. The controller must accept an answer only once,
 * refuse it after a new challenge, and report either the stored file size or an error naming an
 * unknown key.
 */
package com.solvovex.framework.dukey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.Sql;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;

public class DUKeySControllerTest
{
	@Test
	public void keyAnswersTheChallengeOnce() throws Exception
	{
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair key = generator.generateKeyPair();
		byte[] encoded = key.getPublic().getEncoded();
		WebClient web = new WebClient();
		web.logon();
		web.call(web.link("U盾验证"), null, "UTF-8");
		String challenge = web.link("取挑战数");
		assertTrue(web.body, web.body.contains("<form action=\"../../dukey.do\"") && web.body.contains("value=\"assertDUKeyValid\"")
				&& web.body.contains("value=\"getDUKeySize\""));
		Sql sql = new Sql();
		sql.setSql("insert into sep.dukey_info (dukeyid, publickey, filesize) values ('K1', ?, 2048)");
		// Only the public key's encoded bytes from index 22 on are stored, Base64-encoded,
		// together with the file size 2048 that the size query later reads back.
		sql.setString(1, Base64.getEncoder().encodeToString(Arrays.copyOfRange(encoded, 22, encoded.length)));
		sql.executeUpdate();

		// The challenge arrives as MIME Base64 text, so it is decoded first and the decoded string
		// is what gets signed.
		String asked = new String(Base64.getMimeDecoder().decode(web.call(challenge, null, "UTF-8").body.trim()));
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(key.getPrivate());
		signer.update(asked.getBytes());
		String answer = WebClient.enc(Base64.getEncoder().encodeToString(signer.sign()));
		// The signature is Base64-encoded and then URL-encoded so that '+', '/' and '=' survive as
		// a query parameter.
		assertEquals("t", web.call("dukey.do?method=assertDUKeyValid&dukeyid=K1&battleNumber=" + answer, null, "UTF-8").body.trim());
		// The same answer sent a second time gets "f", because a challenge is spent once it has
		// been answered.
		assertEquals("f", web.call("dukey.do?method=assertDUKeyValid&dukeyid=K1&battleNumber=" + answer, null, "UTF-8").body.trim());
		// A new challenge does not revive the old answer, because that answer was signed over the
		// previous challenge.
		web.call(challenge, null, "UTF-8");
		assertEquals("f", web.call("dukey.do?method=assertDUKeyValid&dukeyid=K1&battleNumber=" + answer, null, "UTF-8").body.trim());
		assertEquals("2048", web.call("dukey.do?method=getDUKeySize&dukeyid=K1&battleNumber=", null, "UTF-8").body.trim());
		// a key not registered has no size
		web.call("dukey.do?method=getDUKeySize&dukeyid=K2&battleNumber=", null, "UTF-8");
		assertTrue(web.body, web.body.contains("dukeyid【K2】对应的DUKEY信息【sep.dukey_info】不存在"));
	}
}

package com.solvovex.framework.dukey;

import static org.junit.Assert.assertEquals;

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
		web.call("index.jsp", null, "UTF-8");
		Sql sql = new Sql();
		sql.setSql("insert into sep.dukey_info (dukeyid, publickey, filesize) values ('K1', ?, 2048)");
		sql.setString(1, Base64.getEncoder().encodeToString(Arrays.copyOfRange(encoded, 22, encoded.length)));
		sql.executeUpdate();

		String challenge = new String(Base64.getMimeDecoder().decode(web.call("dukey.do?method=getChallengeNumber", null, "UTF-8").body.trim()));
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(key.getPrivate());
		signer.update(challenge.getBytes());
		String answer = WebClient.enc(Base64.getEncoder().encodeToString(signer.sign()));
		assertEquals("t", web.call("dukey.do?method=assertDUKeyValid&dukeyid=K1&battleNumber=" + answer, null, "UTF-8").body.trim());
		assertEquals("f", web.call("dukey.do?method=assertDUKeyValid&dukeyid=K1&battleNumber=" + answer, null, "UTF-8").body.trim());
		web.call("dukey.do?method=getChallengeNumber", null, "UTF-8");
		assertEquals("f", web.call("dukey.do?method=assertDUKeyValid&dukeyid=K1&battleNumber=" + answer, null, "UTF-8").body.trim());
		assertEquals("2048", web.call("dukey.do?method=getDUKeySize&dukeyid=K1", null, "UTF-8").body.trim());
	}
}

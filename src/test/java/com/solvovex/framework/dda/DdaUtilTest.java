/*
 * Checks that a licence signed by an unknown key is rejected and leaves nothing behind. The
 * licence XML is built from the pipe-separated message fields, and the message is signed with
 * SHA1withRSA. The signature and then the whole XML are Base64-encoded before importDDA is called.
 * Afterwards sep.dda_info has no DDA001 row and getDDAInfo throws BusinessException.
 */
package com.solvovex.framework.dda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.Sql;

import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.junit.Test;

public class DdaUtilTest
{
	@Test
	public void licenceOfAnUntrustedSignerIsRefusedAndNotStored() throws Exception
	{
		// Starts the embedded application once before DdaUtil and Sql are used.
		WebAppServer.url();
		String message = "1.0|DDA001|01|1|单位|L001|某单位|无|允许使用";
		Signature signer = Signature.getInstance("SHA1withRSA");
		// A fresh key pair on each run means the signature cannot match signer S1's key.
		signer.initSign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
		signer.update(message.getBytes());
		// The pipe is escaped because split takes a regex; the message yields nine fields, v[0] to
		// v[8].
		String[] v = message.split("\\|");
		String xml = "<dwDigitalAuthRoot><dwDigitalAuthVersion>" + v[0] + "</dwDigitalAuthVersion><dwDigitalAuthId>" + v[1]
				+ "</dwDigitalAuthId><authTypeId>" + v[2] + "</authTypeId><licenseeTypeCode>" + v[3] + "</licenseeTypeCode><licenseeTypeName>"
				+ v[4] + "</licenseeTypeName><licenseeId>" + v[5] + "</licenseeId><licenseeName>" + v[6]
				+ "</licenseeName><licenseeAdditionalInfor>" + v[7] + "</licenseeAdditionalInfor><authText>" + v[8]
				+ "</authText><signerid>S1</signerid><digitalSignature>" + Base64.getEncoder().encodeToString(signer.sign())
				+ "</digitalSignature></dwDigitalAuthRoot>";
		try
		{
			// Any exception counts as a refusal, so the test does not check why the import failed.
			DdaUtil.importDDA(Base64.getEncoder().encodeToString(xml.getBytes()));
			fail("a licence that cannot be verified was accepted");
		}
		catch (Exception e)
		{
			// refused
		}
		Sql sql = new Sql();
		sql.setSql("select 1 from sep.dda_info where dwdigitalauthid = 'DDA001'");
		assertEquals(0, sql.executeQuery().rowCount());
		try
		{
			DdaUtil.getDDAInfo("DDA001");
			fail("an unknown licence was reported");
		}
		catch (BusinessException e)
		{
			// refused
		}
	}
}

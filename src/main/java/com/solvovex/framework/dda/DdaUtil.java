/*
 * Verifies and stores signed digital authorisation documents, each given as a Base64 string
 * wrapping XML. verifyDDA decodes and parses the string with XmlParser, joins nine fields with
 * "|", and checks an SHA1withRSA signature against a public key looked up by signer ID in the
 * DWTrustMerchant.properties resource. importDDA verifies a new document and inserts its fields
 * and the raw Base64 string into sep.dda_info unless that ID already exists. getDDAInfo reads a
 * stored row, verifies its stored Base64 string again, and requires every column to equal the
 * signed value before returning the fields under short keys.
 */
package com.solvovex.framework.dda;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.plugin.MessagePlugIn;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import weblogic.utils.encoders.BASE64Decoder;

public class DdaUtil
{
	/**
	 * Decodes with the imported BASE64Decoder. An IOException is printed and rethrown as
	 * AppException, so callers get either the bytes or an exception.
	 */
	private static byte[] BASE64Decode(String s) throws AppException
	{
		byte[] bt = null;
		BASE64Decoder encoder = new BASE64Decoder();
		try
		{
			bt = encoder.decodeBuffer(s);
		} catch (IOException e)
		{
			e.printStackTrace();
			throw new AppException("数字授权书认证异常：BASE64解码异常！", e);

		}
		return bt;
	}

	/**
	 * 根据数字授权书ID，从数据库中查询出对应的数字授权书，解析出数字授权书内的信息、验签
	 * 参数: ddaid 数字授权书ID
	 * 返回值: ddaid 数字授权书ID
	 *         ddabb 数字授权书版本
	 *         ddalb 授权类别ID
	 *         czrlx 持证人类型代码
	 *         czrlxmc 持证人类型名称
	 *         czrid 持证人ID
	 *         czrmc 持证人名称
	 *         czrfjxx 持证人附加信息
	 *         sqwb 授权文本
	 */
	public static DataObject getDDAInfo(String ddaid) throws BusinessException, AppException
	{
		Sql sql = new Sql();
		sql.setSql(" select ddabasestr,authtypeid,licenseetypecode, "
				+ " \tlicenseetypename,licenseeid,licenseename, "
				+ " \tlicenseeadditionalinfor,authtext,dwdigitalauthversion "
				+ " from sep.dda_info " + " where dwdigitalauthid = ? ");
		sql.setString(1, ddaid);
		DataStore ds = sql.executeQuery();
		// Exactly one row is required: no row, or duplicate rows for the same ID, both raise
		// BusinessException.
		if (ds.rowCount() != 1)
		{
			throw new BusinessException("验证数字证书异常：数字证书ID【" + ddaid + "】对应的信息不存在！");
		}
		// 读取数据库中存储的数字授权书信息
		String sAuthTypeId = ds.getString(0, "authtypeid");
		String sLicenseeTypeCode = ds.getString(0, "licenseetypecode");
		String sLicenseeTypeName = ds.getString(0, "licenseetypename");
		String sLicenseeId = ds.getString(0, "licenseeid");
		String sLicenseeName = ds.getString(0, "licenseename");
		String sLicenseeAdditionalInfor = ds.getString(0, "licenseeadditionalinfor");
		String sAuthText = ds.getString(0, "authtext");
		String sDwDigitalAuthVersion = ds.getString(0, "dwdigitalauthversion");

		// 解析数字授权书，并验签
		String ddaBasestr = ds.getString(0, "ddabasestr");
		// The stored Base64 string is verified again on every read, so a row whose signature does
		// not check out fails here instead of returning data.
		DataObject dobj = verifyDDA(ddaBasestr);
		if (!"t".equals(dobj.getString("ret")))
		{
			throw new AppException("信息获取异常：导入的数字授权书，验签失败！");
		}
		// 验证数字授权书ID一致
		String sDdaid = dobj.getString("dwdigitalauthid");
		// Each signed field is compared with its stored column by exact string equality, and the
		// first mismatch throws and skips the later checks. verifyDDA trims its values and
		// importDDA stores those trimmed values, so rows written by importDDA match unless a
		// column changed afterwards.
		if (!sDdaid.equals(ddaid))
		{
			throw new AppException("信息获取异常：数字授权书ID不符！");
		}
		// 验证授权类别ID一致
		String sAuthTypeId2 = dobj.getString("authtypeid");
		if (!sAuthTypeId2.equals(sAuthTypeId))
		{
			throw new AppException("信息获取异常：数字授权类别ID不符！");
		}
		// 验证持证人类型代码一致
		String sLicenseeTypeCode2 = dobj.getString("licenseetypecode");
		if (!sLicenseeTypeCode2.equals(sLicenseeTypeCode))
		{
			throw new AppException("信息获取异常：持证人类型代码不符！");
		}
		// 验证持证人类型名称一致
		String sLicenseeTypeName2 = dobj.getString("licenseetypename");
		if (!sLicenseeTypeName2.equals(sLicenseeTypeName))
		{
			throw new AppException("信息获取异常：持证人类型名称不符！");
		}
		// 验证持证人ID一致
		String sLicenseeId2 = dobj.getString("licenseeid");
		if (!sLicenseeId2.equals(sLicenseeId))
		{
			throw new AppException("信息获取异常：持证人ID不符！");
		}
		// 验证持证人名称一致
		String sLicenseeName2 = dobj.getString("licenseename");
		if (!sLicenseeName2.equals(sLicenseeName))
		{
			throw new AppException("信息获取异常：持证人名称不符！");
		}
		// 验证持证人附加信息
		String sLicenseeAdditionalInfor2 = dobj.getString("licenseeadditionalinfor");
		if (!sLicenseeAdditionalInfor2.equals(sLicenseeAdditionalInfor))
		{
			throw new AppException("信息获取异常：持证人附加信息不符！");
		}
		// 验证授权文本
		String sAuthText2 = dobj.getString("authtext");
		if (!sAuthText2.equals(sAuthText))
		{
			throw new AppException("信息获取异常：授权文本不符！");
		}
		// 验证数字授权书版本一致
		String sDwDigitalAuthVersion2 = dobj.getString("dwdigitalauthversion");
		if (!sDwDigitalAuthVersion2.equals(sDwDigitalAuthVersion))
		{
			throw new AppException("信息获取异常：授权书版本不符！");
		}

		// 成功返回
		DataObject returnDobj = new DataObject();
		returnDobj.put("ddaid", sDdaid);
		returnDobj.put("ddabb", sDwDigitalAuthVersion2);
		returnDobj.put("ddalb", sAuthTypeId2);
		returnDobj.put("czrlx", sLicenseeTypeCode2);
		returnDobj.put("czrlxmc", sLicenseeTypeName2);
		returnDobj.put("czrid", sLicenseeId2);
		returnDobj.put("czrmc", sLicenseeName2);
		returnDobj.put("czrfjxx", sLicenseeAdditionalInfor2);
		returnDobj.put("sqwb", sAuthText2);

		return returnDobj;
	}

	/**
	 * 从属性配置文件中获得签章者DUKEY的公钥
	 * 
	 * @return: String 公钥，未找到时为null
	 * @param: signerId 签章者ID
	 */
	private static String getPublicKey(String signerId) throws AppException, BusinessException
	{

		// The properties resource is loaded through MessagePlugIn's class loader on every call;
		// nothing is cached between calls.
		Properties props = new Properties();
		InputStream propFile = MessagePlugIn.class.getClassLoader().getResourceAsStream(
				"DWTrustMerchant.properties");
		try
		{
			props.load(propFile);
		} catch (IOException e)
		{
			e.printStackTrace();
			throw new AppException("数字授权书认证异常：读取验签publickey异常！", e);
		}

		// signerid and publickey are parallel comma-separated lists in which the n-th key belongs
		// to the n-th signer. For signerid=s1,s2 and publickey=k1,k2, signer s2 yields k2.
		String signerids = props.getProperty("signerid").trim();
		String publickeys = props.getProperty("publickey").trim();
		if (signerids.isEmpty())
		{
		}
		// Entries are split but not trimmed, so a space after a comma becomes part of the next
		// signer ID or key.
		String[] signer = signerids.split(",");
		String[] pubkey = publickeys.split(",");
		if (signer.length != pubkey.length)
		{
			throw new BusinessException("数字授权书认证异常：公司DUKEY公钥配置文件非法！");

		}
		String publickey = null;
		// The first matching signer wins; with no match the method returns null.
		for (int i = 0; i < signer.length; i++)
		{
			if (signer[i].equals(signerId))
			{
				publickey = pubkey[i];
				break;
			}
		}
		return publickey;
	}

	/**
	 * 导入数字授权书，保存数字授权书信息到数据库
	 * 参数：数字授权书BASE64字符串
	 * 
	 * 返回：ddaid 数字授权书ID
	 *         ddabb 数字授权书版本
	 *         ddalb 授权类别ID
	 *         czrlx 持证人类型代码
	 *         czrlxmc 持证人类型名称
	 *         czrid 持证人ID
	 *         czrmc 持证人名称
	 *         czrfjxx 持证人附加信息
	 *         sqwb 授权文本
	 *         impflag 导入标志：0-不存在，也未导入  1-已存在，无需导入 2-成功导入
	 *         impcont 导入信息
	 * 若验签失败，则仅返回
	 *         impflag 0-不存在，也未导入
	 *         impcont 即不存在，也未导入  
	 */

	public static DataObject importDDA(String ddaBasestr) throws BusinessException, AppException
	{
		// 验证数字授权书
		DataObject dobj = verifyDDA(ddaBasestr);
		// A failed signature is reported as impflag 0 instead of an exception. Decoding, parsing
		// or configuration errors still throw from verifyDDA.
		if (!"t".equals(dobj.getString("ret")))
		{
			DataObject returnDobj = new DataObject();
			returnDobj.put("impflag", "0");
			returnDobj.put("impcont", "即不存在，也未导入");
			return returnDobj;
		}

		String sDwDigitalAuthId = dobj.getString("dwdigitalauthid");
		String sDwDigitalAuthVersion = dobj.getString("dwdigitalauthversion");
		String sAuthTypeId = dobj.getString("authtypeid");
		String sLicenseeTypeCode = dobj.getString("licenseetypecode");
		String sLicenseeTypeName = dobj.getString("licenseetypename");
		String sLicenseeId = dobj.getString("licenseeid");
		String sLicenseeName = dobj.getString("licenseename");
		String sLicenseeAdditionalInfor = dobj.getString("licenseeadditionalinfor");
		String sAuthText = dobj.getString("authtext");

		// 查数据库中是否存在数字授权书ID
		Sql sql = new Sql();
		StringBuffer sb = new StringBuffer();
		sb.append(" select 1 ");
		sb.append(" from sep.dda_info a ");
		sb.append(" where a.dwdigitalauthid = ? ");
		sql.setSql(sb.toString());
		sql.setString(1, sDwDigitalAuthId);
		DataStore ds = sql.executeQuery();
		// 若已存在同ID的数字授权书，则直接获取返回
		if (ds.rowCount() > 0)
		{
			DataObject returnDobj = getDDAInfo(sDwDigitalAuthId);
			returnDobj.put("impflag", "1");
			returnDobj.put("impcont", "已存在，无需导入");
			return returnDobj;
		}

		// 若数据库中不存在，则保存
		sb.setLength(0);
		sql.setSql(sb.append(" insert into sep.dda_info ")
				.append(" \t(dwdigitalauthid,authtypeid, ")
				.append(" \tlicenseetypecode,licenseetypename, ")
				.append(" \tlicenseeid,licenseename,licenseeadditionalinfor, ")
				.append(" \tauthtext,ddabasestr,dwdigitalauthversion) ")
				.append(" values (?,?,?,?,?,?,?,?,?,?) ").toString());
		sql.setString(1, sDwDigitalAuthId);
		sql.setString(2, sAuthTypeId);
		sql.setString(3, sLicenseeTypeCode);
		sql.setString(4, sLicenseeTypeName);
		sql.setString(5, sLicenseeId);
		sql.setString(6, sLicenseeName);
		sql.setString(7, sLicenseeAdditionalInfor);
		sql.setString(8, sAuthText);
		sql.setString(9, ddaBasestr);
		sql.setString(10, sDwDigitalAuthVersion);
		sql.executeUpdate();

		// 成功导入并返回
		DataObject returnDobj = new DataObject();
		returnDobj.put("ddaid", sDwDigitalAuthId);
		returnDobj.put("ddabb", sDwDigitalAuthVersion);
		returnDobj.put("ddalb", sAuthTypeId);
		returnDobj.put("czrlx", sLicenseeTypeCode);
		returnDobj.put("czrlxmc", sLicenseeTypeName);
		returnDobj.put("czrid", sLicenseeId);
		returnDobj.put("czrmc", sLicenseeName);
		returnDobj.put("czrfjxx", sLicenseeAdditionalInfor);
		returnDobj.put("sqwb", sAuthText);
		returnDobj.put("impflag", "2");
		returnDobj.put("impcont", "成功导入");
		return returnDobj;
	}

	/**
	 * 使用公钥验证签名
	 * 
	 * @param strPublicKeyBASE64 公钥
	 * @param SourceContent 合并后数据
	 * @param SignValue 签名
	 * @return 验证结果
	 */
	private static boolean verify(String strPublicKeyBASE64, byte[] SourceContent, byte[] SignValue)
			throws AppException
	{

		byte[] strPublicKey = BASE64Decode(strPublicKeyBASE64);
		// X.509 SubjectPublicKeyInfo 头（RSA 1024位），拼接在裸公钥之前
		byte[] bEncodePublicKey = new byte[]{48, (byte) 129, (byte) 159, 48, 13, 6, 9, 42, (byte) 134,
				72, (byte) 134, (byte) 247, 13, 1, 1, 1, 5, 0, 3, (byte) 129, (byte) 141, 0};
		// The header bytes go first and the decoded key follows, in one array whose length is the
		// sum of both. That order is the layout X509EncodedKeySpec parses.
		byte[] temp = new byte[bEncodePublicKey.length + strPublicKey.length];
		System.arraycopy(bEncodePublicKey, 0, temp, 0, bEncodePublicKey.length);
		System.arraycopy(strPublicKey, 0, temp, bEncodePublicKey.length, strPublicKey.length);

		try
		{
			X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(temp);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey pubKeyRSA = keyFactory.generatePublic(pubKeySpec);
			Signature signRSA = Signature.getInstance("SHA1withRSA");
			signRSA.initVerify(pubKeyRSA);
			signRSA.update(SourceContent);
			// A non-matching signature returns false. Malformed keys, unknown algorithms and
			// signature errors are wrapped into AppException by the catch below.
			return signRSA.verify(SignValue);

		} catch (Exception e)
		{
			throw new AppException("数字授权书认证异常：验证异常！", e);
		}
	}

	/**
	 * 解析数字授权书并验证
	 * 返回：ret 字符串t表示验签通过，f表示验签失败
	 *         dwdigitalauthid 数字授权书ID
	 *         dwdigitalauthversion 数字授权书版本 
	 *         authtypeid 授权类别ID 
	 *        licenseetypecode 持证人类型代码
	 *        licenseetypename 持证人类型名称
	 *        licenseeid 持证人ID
	 *        licenseename 持证人名称   
	 *        licenseeadditionalinfor 持证人附加信息
	 *        authtext 授权文本
	 */
	private static DataObject verifyDDA(String dda) throws BusinessException, AppException
	{
		// Null, empty or whitespace-only input is rejected before any decoding.
		if (dda == null || dda.trim().isEmpty())
		{
			throw new BusinessException("数字授权书认证异常：数字授权书为空！");
		}

		byte[] bt = BASE64Decode(dda);
		// The decoded bytes become a string in the platform default charset. All CR and LF
		// characters are removed before parsing, so no field value keeps a line break.
		String xml = new String(bt).replace("\r", "").replace("\n", "");
		XmlParser parser = new XmlParser();
		Nodes rootNodes;
		try
		{
			// A new XmlParser is created on each call, because a parser fills and returns the same
			// root Nodes object on every read.
			rootNodes = parser.readXmlByString(xml);
		} catch (Exception e)
		{
			throw new AppException("数字授权书认证异常：数字授权书XML串解析异常！", e);
		}
		// Only a root element named dwDigitalAuthRoot is accepted. Its direct children are
		// flattened into a tag-to-text map, so a repeated tag keeps its last value and deeper
		// elements are ignored.
		if (!"dwDigitalAuthRoot".equals(rootNodes.getTagName()))
		{
			throw new BusinessException("数字授权书认证异常：数字授权书XML文件解析错误！");
		}
		List<Nodes> nodes = rootNodes.getSubNodes();
		Map<String, String> map = new HashMap<String, String>();

		for (int i = 0; i < nodes.size(); i++)
		{
			Nodes node = nodes.get(i);
			map.put(node.getTagName(), node.getValue());
		}

		String sDwDigitalAuthVersion = map.get("dwDigitalAuthVersion").trim();
		String sDwDigitalAuthId = map.get("dwDigitalAuthId").trim();
		String sAuthTypeId = map.get("authTypeId").trim();
		String sLicenseeTypeCode = map.get("licenseeTypeCode").trim();
		String sLicenseeTypeName = map.get("licenseeTypeName").trim();
		String sLicenseeId = map.get("licenseeId").trim();
		String sLicenseeName = map.get("licenseeName").trim();
		String sLicenseeAdditionalInfor = map.get("licenseeAdditionalInfor").trim();
		String sAuthText = map.get("authText").trim();
		String ssignerId = map.get("signerid").trim(); //签章者ID
		String sSignValue = map.get("digitalSignature").trim(); //验签值

		// The signed message joins nine trimmed fields with "|" in this fixed order. For example,
		// version 1, ID A1 and X for each remaining field give "1|A1|X|X|X|X|X|X|X". The signer ID
		// and the signature are not part of it.
		String message = sDwDigitalAuthVersion + "|" + sDwDigitalAuthId + "|" + sAuthTypeId + "|"
				+ sLicenseeTypeCode + "|" + sLicenseeTypeName + "|" + sLicenseeId + "|"
				+ sLicenseeName + "|" + sLicenseeAdditionalInfor + "|" + sAuthText;

		// 验签
		byte[] bSignValue = BASE64Decode(sSignValue); //base64解码
		String pubKeyBase64 = getPublicKey(ssignerId); //公钥base64
		// The message is turned into bytes with the platform default charset, so a signature
		// matches only if the signer produced the same bytes for the joined string.
		boolean bVer = verify(pubKeyBase64, message.getBytes(), bSignValue);
		String sRet = "";
		if (bVer)
		{
			sRet = "t";
		} else
		{
			sRet = "f";
		}
		// Field values are returned even when ret is f, so callers must check ret before using
		// them.
		DataObject returnDobj = new DataObject();
		returnDobj.put("ret", sRet);
		returnDobj.put("dwdigitalauthid", sDwDigitalAuthId);
		returnDobj.put("dwdigitalauthversion", sDwDigitalAuthVersion);
		returnDobj.put("authtypeid", sAuthTypeId);
		returnDobj.put("licenseetypecode", sLicenseeTypeCode);
		returnDobj.put("licenseetypename", sLicenseeTypeName);
		returnDobj.put("licenseeid", sLicenseeId);
		returnDobj.put("licenseename", sLicenseeName);
		returnDobj.put("licenseeadditionalinfor", sLicenseeAdditionalInfor);
		returnDobj.put("authtext", sAuthText);

		return returnDobj;
	}

}

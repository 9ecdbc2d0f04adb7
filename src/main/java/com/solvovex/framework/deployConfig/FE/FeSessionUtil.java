/*
 * Forwards each session operation to a back end over HTTP instead of reading or writing a local
 * session. Each method packs an operation name under "method", plus a key and sometimes a
 * serialized value, into a DataObject and posts it through HttpClientUtil.executeBeMethod to
 * "beSessionUtil.do" together with the caller's request. The reply bytes are decoded as GBK text.
 * Queries expect "true" or "false", reads expect text that SerializeUtil can turn back into an
 * object, and writes and removals expect "true". Any other reply is taken as the back end's error
 * message and thrown as an AppException.
 */
package com.solvovex.framework.deployConfig.FE;

import com.solvovex.framework.deployConfig.SerializeUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.SessionUtilInterface;

import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;

public class FeSessionUtil implements SessionUtilInterface {
	public boolean containsObject(HttpServletRequest request, String key) throws AppException {
		try {
			DataObject paramDO = new DataObject();
			paramDO.put("method", "containsObject");
			// Each operation sends its key under its own parameter name. The two get methods share
			// "getObjkey" and the two put methods share "objPutKey", while the contains and remove
			// pairs use different names.
			paramDO.put("containsObjectKey", key);
			byte[] rtnBytes = HttpClientUtil.executeBeMethod(request, null, "beSessionUtil.do", paramDO);
			// The comparison is exact and case-sensitive, unlike isUserExist, so a reply of "True"
			// is thrown as an error message here.
			String rtnStr = new String(rtnBytes, "GBK");
			if (rtnStr.equals("true"))
				return true;
			else if (rtnStr.equals("false"))
				return false;
			else
				throw new AppException(rtnStr);
		} catch (AppException ae) {
			// Every AppException, including the one thrown just above for an unexpected reply, is
			// wrapped once more on its way out. An UnsupportedEncodingException can arise only if
			// the JVM lacks the GBK charset.
			throw new AppException(ae);
		} catch (UnsupportedEncodingException e) {
			throw new AppException(e);
		}
	}

	public boolean containsObjectAlone(HttpServletRequest request, String key) throws AppException {
		try {
			DataObject paramDO = new DataObject();
			paramDO.put("method", "containsObjectAlone");
			paramDO.put("containsObjAloneKey", key);
			byte[] rtnBytes = HttpClientUtil.executeBeMethod(request, null, "beSessionUtil.do", paramDO);
			String rtnStr = new String(rtnBytes, "GBK");
			if (rtnStr.equals("true")) {
				return true;
			} else if (rtnStr.equals("false")) {
				return false;
			} else {
				throw new AppException(rtnStr);
			}
		} catch (AppException ae) {
			throw new AppException(ae);
		} catch (UnsupportedEncodingException e) {
			throw new AppException(e);
		}
	}

	public Object getObject(HttpServletRequest request, String key) throws AppException {
		try {
			DataObject paramDO = new DataObject();
			paramDO.put("method", "getObject");
			paramDO.put("getObjkey", key);

			byte[] getObjectBytes = HttpClientUtil.executeBeMethod(request, null, "beSessionUtil.do", paramDO);
			String getObjectStr = new String(getObjectBytes, "GBK");
			try {
				// Any exception from deserializing is replaced by an AppException carrying the raw
				// reply text. A reply that is not serialized data is therefore surfaced as the
				// back end's message.
				return SerializeUtil.deserialize(getObjectStr);
			} catch (Exception e) {
				throw new AppException(getObjectStr);
			}
		} catch (AppException ae) {
			throw new AppException(ae);
		} catch (UnsupportedEncodingException e) {
			throw new AppException(e);
		}
	}

	public Object getObjectAlone(HttpServletRequest request, String key) throws AppException {
		try {
			DataObject paramDO = new DataObject();
			paramDO.put("method", "getObjectAlone");
			paramDO.put("getObjkey", key);
			byte[] getObjectBytes = HttpClientUtil.executeBeMethod(request, null, "beSessionUtil.do", paramDO);
			String getObjectStr = new String(getObjectBytes, "GBK");
			try {
				// Same read path as getObject, differing only in the operation name sent to the
				// back end.
				return SerializeUtil.deserialize(getObjectStr);
			} catch (Exception e) {
				throw new AppException(getObjectStr);
			}
		} catch (AppException ae) {
			throw new AppException(ae);
		} catch (UnsupportedEncodingException e) {
			throw new AppException(e);
		}
	}

	public CurrentUser getUser(HttpServletRequest request) throws AppException {
		try {
			DataObject paramDO = new DataObject();
			paramDO.put("method", "getUser");
			byte[] getUserBytes = HttpClientUtil.executeBeMethod(request, null, "beSessionUtil.do", paramDO);
			String getUserStr = new String(getUserBytes, "GBK");
			try {
				// Only an AppException from deserialize is turned into a reply-text error. If the
				// decoded object is not a CurrentUser, the ClassCastException is not caught by
				// either handler and propagates unchanged.
				return (CurrentUser) SerializeUtil.deserialize(getUserStr);
			} catch (AppException ae) {
				throw new AppException(getUserStr);
			}
		} catch (AppException ae) {
			throw new AppException(ae);
		} catch (UnsupportedEncodingException e) {
			throw new AppException(e);
		}
	}

	public boolean isUserExist(HttpServletRequest request) throws AppException {
		try {
			DataObject paramDO = new DataObject();
			paramDO.put("method", "isUserExist");
			byte[] isUserExistBytes = HttpClientUtil.executeBeMethod(request, null, "beSessionUtil.do", paramDO);
			String isUserExistStr = new String(isUserExistBytes, "GBK");
			try {
				// The reply must be "true" or "false", ignoring case; any other text is taken as
				// the back end's error message and thrown.
				if (isUserExistStr.equalsIgnoreCase("true"))
					return true;
				else if (isUserExistStr.equalsIgnoreCase("false"))
					return false;
				else
					throw new AppException(isUserExistStr);
			} catch (Exception e) {
				// This also catches the AppException thrown just above for an unexpected reply and
				// rethrows it with the same text, before the outer handler wraps it again.
				throw new AppException(isUserExistStr);
			}
		} catch (AppException ae) {
			throw new AppException(ae);
		} catch (UnsupportedEncodingException e) {
			throw new AppException(e);
		}
	}

	public void putObject(HttpServletRequest request, String key, Object o) throws AppException {
		try {
			// The check and the serialization run before any request is built. If either throws,
			// the back end is never contacted.
			SerializeUtil.validObjectSerializable(o,null);
			DataObject paramDO = new DataObject();
			// The value travels as the text produced by SerializeUtil.serialize, under
			// "objBase64Str".
			paramDO.put("objBase64Str", SerializeUtil.serialize(o));
			paramDO.put("method", "putObject");
			paramDO.put("objPutKey", key);

			byte[] putObjectBytes = HttpClientUtil.executeBeMethod(request, null, "beSessionUtil.do", paramDO);
			String putObjectStr = new String(putObjectBytes, "GBK");
			// Only the exact reply "true" counts as success. Any other text, including "TRUE",
			// becomes the exception message.
			if (!"true".equals(putObjectStr)) {
				throw new AppException(putObjectStr);
			}
		} catch (AppException ae) {
			throw new AppException(ae);
		} catch (UnsupportedEncodingException e) {
			throw new AppException(e);
		}
	}

	public void putObjectAlone(HttpServletRequest request, String key, Object o) throws AppException {
		try {
			// Same write path as putObject, with only the operation name changed.
			SerializeUtil.validObjectSerializable(o,null);
			DataObject paramDO = new DataObject();
			paramDO.put("objBase64Str", SerializeUtil.serialize(o));
			paramDO.put("method", "putObjectAlone");
			paramDO.put("objPutKey", key);

			byte[] putObjectAloneBytes = HttpClientUtil.executeBeMethod(request, null, "beSessionUtil.do", paramDO);
			String putObjectAloneStr = new String(putObjectAloneBytes, "GBK");
			if (!"true".equals(putObjectAloneStr)) {
				throw new AppException(putObjectAloneStr);
			}
		} catch (AppException ae) {
			throw new AppException(ae);
		} catch (UnsupportedEncodingException e) {
			throw new AppException(e);
		}
	}

	public void removeObject(HttpServletRequest request, String key) throws AppException {
		try {
			DataObject paramDO = new DataObject();
			paramDO.put("method", "removeObject");
			paramDO.put("removeObjKey", key);
			byte[] removeObjectBytes = HttpClientUtil.executeBeMethod(request, null, "beSessionUtil.do", paramDO);
			String removeObjectStr = new String(removeObjectBytes, "GBK");
			// As with the writes, only an exact "true" is accepted. Whatever else the back end
			// returns is thrown as its error text.
			if (!"true".equals(removeObjectStr)) {
				throw new AppException(removeObjectStr);
			}
		} catch (AppException ae) {
			throw new AppException(ae);
		} catch (UnsupportedEncodingException e) {
			throw new AppException(e);
		}
	}

	public void removeObjectAlone(HttpServletRequest request, String key) throws AppException {
		try {
			DataObject paramDO = new DataObject();
			paramDO.put("method", "removeObjectAlone");
			// Apart from this parameter name and the operation name, this matches removeObject
			// step for step.
			paramDO.put("removeObjAloneKey", key);
			byte[] removeObjectAloneBytes = HttpClientUtil.executeBeMethod(request, null, "beSessionUtil.do", paramDO);
			String removeObjectAloneStr = new String(removeObjectAloneBytes, "GBK");
			if (!"true".equals(removeObjectAloneStr)) {
				throw new AppException(removeObjectAloneStr);
			}
		} catch (AppException ae) {
			throw new AppException(ae);
		} catch (UnsupportedEncodingException e) {
			throw new AppException(e);
		}
	}
}

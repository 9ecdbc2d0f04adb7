/*
 * Three-field message holder that can serialize itself as a JSON object string with keys code,
 * msg_text and msg_detail.
 */
package com.solvovex.apps.process.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class MSGBean {

	private String code;
	private String msg_detail;
	private String msg_text;

	public String getCode() {
		return code;
	}

	public String getMsg_detail() {
		return msg_detail;
	}

	public String getMsg_text() {
		return msg_text;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMsg_detail(String msg_detail) {
		this.msg_detail = msg_detail;
	}

	public void setMsg_text(String msg_text) {
		this.msg_text = msg_text;
	}

	/**
	 * With org.json, put with a null value removes the key, so any unset field is left out of the
	 * output, and key order in the string is not guaranteed.
	 */
	public String toJSOString() throws JSONException {
		JSONObject resultJObject = new JSONObject();
		resultJObject.put("code", this.code);
		resultJObject.put("msg_text", this.msg_text);
		resultJObject.put("msg_detail", this.msg_detail);
		return resultJObject.toString();
	}
}

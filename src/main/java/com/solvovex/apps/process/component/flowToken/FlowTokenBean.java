/*
 * Collects what a workflow step hands back to the desktop: a task id to open directly, a worklist
 * of tid/label rows, a message with detail rows, callback page and script names, and a JSON object
 * of script variables. Callers fill it through the add and set methods. They may then call
 * convertWlToTidWhenSingleWi to turn a one-item worklist into tidToOpen. They finish with
 * getTokenDo, which packs every part into one DataObject.
 */
package com.solvovex.apps.process.component.flowToken;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.plugin.DebugModeConfig;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowTokenBean {
	/**
	 * An empty string means there is no task to open; setTidToOpen rejects null, so this field
	 * never becomes null.
	 */
	private String tidToOpen = "";
	private DataStore worklist = new DataStore();
	private String msgText = "";
	private DataStore msgDetail = new DataStore();
	private String desktopadjustjsp = "";
	private String desktopadjustjs = "";
	private JSONObject desktopadjustjsVarObj = new JSONObject();

	public void addDebugMsgDetail(String msg) throws AppException {
		// This returns before the null check, so with debug mode off even a null message is
		// silently ignored.
		if (!DebugModeConfig.getDebugMode()) {
			return;
		}
		if (msg == null) {
			throw new AppException("addDebugMsgDetail方法入参为null，请检查");
		}
		msgDetail.put(msgDetail.rowCount(), "msgDetail", msg);
	}

	public void addDesktopadjustjsVar(String varname, Object value) throws AppException {
		if (varname==null || "".equals(varname)) {
			throw new AppException("addDesktopadjustjsVar方法入参【varname】为空，请检查");
		}
		try {
			desktopadjustjsVarObj.put(varname, value);
		} catch (JSONException e) {
			throw new AppException("addDesktopadjustjsVar方法写入变量【" + varname + "】失败：" + e.getMessage());
		}
	}

	public void addMsgDetail(String msg) throws AppException {
		if (msg == null) {
			throw new AppException("setMsgTsxt方法入参为null，请检查");
		}
		DataObject msgDo = new DataObject();
		msgDo.put("msgDetail", msg);
		msgDetail.addRow(msgDo);
	}

	public void addWorklistItem(String tid, String label) throws AppException {
		if (tid == null) {
			throw new AppException("addWorklistItem的入参tid为空，请检查");
		}
		if (label == null) {
			throw new AppException("addWorklistItem的入参label为空，请检查");
		}
		worklist.put(worklist.rowCount(), "tid", tid);
		// The first put added a row, so rowCount() - 1 addresses that same row. On an empty list,
		// tid goes to row 0, the count becomes 1, and label also lands in row 0.
		worklist.put(worklist.rowCount() - 1, "label", label);
	}

	public void convertWlToTidWhenSingleWi() throws AppException {

		// Only exactly one item is collapsed; with zero or several items the worklist stays and
		// tidToOpen is untouched. The single item's label is dropped.
		if (worklist.rowCount() == 1) {
			setTidToOpen(worklist.getString(0, "tid"));
			worklist = new DataStore();
		}
	}

	public String getMsgText() {
		return msgText;
	}

	public String getTidToOpen() {
		return tidToOpen;
	}

	public DataObject getTokenDo() throws AppException {
		// This has a side effect: once any detail row exists, an empty msgText is replaced by a
		// fixed notice, so later calls see that text as already set.
		if (msgText.equals("") && msgDetail.rowCount() != 0) {
			msgText = "有debug信息，请查阅。";
		}
		DataObject msgDo = new DataObject();
		msgDo.put("tidToOpen", tidToOpen);
		msgDo.put("worklist", worklist);
		msgDo.put("msgText", msgText);
		msgDo.put("msgDetail", msgDetail);
		msgDo.put("desktopadjustjsp", desktopadjustjsp);
		msgDo.put("desktopadjustjs", desktopadjustjs);
		msgDo.put("desktopadjustjsvar", desktopadjustjsVarObj.toString());
		return msgDo;
	}
	
	public int getWorklistCount() {
		return worklist.rowCount();
	}

	public void setCallBack(String desktopadjustjsp, String desktopadjustjs) throws AppException {
		if (desktopadjustjsp==null || "".equals(desktopadjustjsp)) {
			throw new AppException("setCallBack方法入参【desktopadjustjsp】为空，请检查");
		}
		if (desktopadjustjs==null || "".equals(desktopadjustjs)) {
			throw new AppException("setCallBack方法入参【desktopadjustjs】为空，请检查");
		}
		// "NONE" in either argument clears the callback
		if(desktopadjustjsp.toUpperCase().equals("NONE") ||
				desktopadjustjs.toUpperCase().equals("NONE")) {
			this.desktopadjustjsp = "";
			this.desktopadjustjs = "";
			return;
		}
		this.desktopadjustjsp = desktopadjustjsp;
		this.desktopadjustjs = desktopadjustjs;
	}

	public void setMsgText(String msgText) throws AppException {
		if (msgText == null) {
			throw new AppException("setMsgText方法入参为null，请检查");
		}
		this.msgText = msgText;
	}

	public void setTidToOpen(String tidToOpen) throws AppException {
		if (tidToOpen == null) {
			throw new AppException("setTidToOpen的入参tid为空，请检查");
		}
		this.tidToOpen = tidToOpen;
	}

}

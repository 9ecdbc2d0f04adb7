/*
 * Holds an error code, response text and raw payload text, and parses the payload into a
 * WorkerInterBase only when getData is called.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.google.gson.Gson;

public class WorkerInterestBean extends JsonBean {
    String errorCode;
    String response;
    String data;

    public WorkerInterBase getData() {
        // A null or empty payload returns null at once, without a parse attempt or log entry;
        // other text is wrapped as {data:...}, and a parse failure is logged through
        // DebugLog.logDebug and leaves the result null.
        if (data == null || data.equals(""))
            return null;

        String json = "{data:" + data + "}";
        WorkerInterBase bean = null;

        Gson gson = new Gson();

        try {
            bean = gson.fromJson(json, WorkerInterData.class).getData();
        } catch (Exception err) {
            err.printStackTrace();
            DebugLog.logDebug("Debug_WorkerInterestBean:", json + "\r\njson_parase_error:" + err);
        }

        return bean;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getResponse() {
        return response;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}

/*
 * Carries a response with an error code, error text, a response string and a data field that holds
 * JSON as raw text. getData parses that text into a BankBase on each call, while getDataString
 * returns it untouched.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.google.gson.Gson;

public class BankBean extends JsonBean {
    String data;
    String errorCode;
    String errorText;
    String response;

    public BankBean() {
    }

    public BankBase getData() {
        String data = this.data;
        if (data != null && !data.equals("")) {
            BankBase bankBase = null;
            // Wrapping the text as {data:...} lets Gson decode it through BankData, whose data
            // field is a BankBase. The unquoted key relies on Gson's lenient fromJson(String), so
            // data {"bbh":"1"} becomes {data:{"bbh":"1"}}.
            data = "{data:" + this.data + "}";
            Gson gson = new Gson();

            try {
                // A new Gson and a new BankBase are made on every call, so repeated calls return
                // distinct objects and edits to one are not seen by the next. Data of exactly null
                // also yields null here.
                bankBase = gson.fromJson(data, BankData.class).getData();
                return bankBase;
            } catch (Exception exception) {
                exception.printStackTrace();
                DebugLog.logDebug("Debug_BankBean:", new StringBuilder(data + "\r\n" + "json_parase_error:" + exception).toString());
                return null;
            }
        } else {
            return null;
        }
    }

    public String getDataString() {
        return this.data;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorText() {
        return this.errorText;
    }

    public String getResponse() {
        return this.response;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String toString() {
        return "BankBean{errorCode='" + this.errorCode + '\'' + ", errorText='" + this.errorText + '\'' + ", response='" + this.response + '\'' + ", data='" + this.data + '\'' + '}';
    }
}

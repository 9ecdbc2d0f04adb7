/*
 * Holds a response whose error code, error text and payload all arrive as strings, and turns the
 * payload into typed records on demand. getData wraps the payload string in an object under the
 * key data and hands it to Gson, which fills a CardRecordList and, through it, each
 * CardRecordData. Nothing is cached, so each call parses the string again and returns a new list.
 */
package cn.com.solvovex.mhsc.models.credit_card_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.google.gson.Gson;

public class CardRecordBean extends JsonBean {
    String errorCode;
    String errorText;
    String data;

    /**
     * Returns null both when the payload is null or empty and when Gson cannot parse it, so
     * callers must treat null as either no records or bad input. For a payload of [{...},{...}]
     * the parsed text is {data:[{...},{...}]}, with the key left unquoted, which Gson's lenient
     * reading accepts.
     */
    public CardRecordList getData() {
        if (!StringUtils2.isEmptyOrNull(data)) {
            // wrap the raw list so that it maps onto CardRecordList.data
            String data1 = "{";
            data1 += "data:" + data;
            data1 += "}";
            Gson gson = new Gson();
            CardRecordList dataLists = null;
            try {
                dataLists = gson.fromJson(data1, CardRecordList.class);
            } catch (Exception e) {
                // A parse failure is only logged; dataLists stays null and is returned below.
                e.printStackTrace();
                DebugLog.logDebug("debug_CardRecordBean", "Exception:" + e);
            }
            return dataLists;
        }
        return null;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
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
}

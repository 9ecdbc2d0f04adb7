/*
 * Keeps an error code, response text, error text and a payload held as raw JSON text, and turns
 * the payload into a PersionInterestBase only when getData is called.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.google.gson.Gson;

public class PersonInterestBean extends JsonBean {
    String errorCode;
    String response;
    String data;
    String errorText;

    /**
     * Wraps the stored text as {data:...} so Gson can fill PersonInterestData's data field; Gson's
     * lenient parsing accepts the unquoted key. A null payload becomes {data:null} and yields
     * null, and text Gson cannot parse throws, which is caught, handed to DebugLog.logDebug with
     * the wrapped text, and turned into a null result.
     */
    public PersionInterestBase getData() {
        String json = "{data:" + data + "}";
        PersionInterestBase bean = null;

        Gson gson = new Gson();

        try {
            bean = gson.fromJson(json, PersonInterestData.class).getData();
        } catch (Exception err) {
            err.printStackTrace();
            DebugLog.logDebug("Debug_PersonInterestBean:", json + "\r\njson_parase_error:" + err);
            bean = null;
        }

        return bean;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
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

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "PersonInterestBean{" +
                "errorCode='" + errorCode + '\'' +
                ", response='" + response + '\'' +
                ", data='" + data + '\'' +
                ", errorText='" + errorText + '\'' +
                '}';
    }
}

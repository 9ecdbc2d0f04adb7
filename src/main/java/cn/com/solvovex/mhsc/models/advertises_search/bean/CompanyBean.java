/*
 * Keeps a response's raw error text and code and parses its data text into one CompanyData through
 * the CompanyString holder.
 */
package cn.com.solvovex.mhsc.models.advertises_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.google.gson.Gson;

public class CompanyBean extends JsonBean {
    String errorText;
    String data;
    String errorCode;

    public CompanyData getData()
    {

        // Places the raw text under a data key so Gson can fill CompanyString.data, then writes
        // the whole wrapped string to the debug log.
        String json = "{data:" + this.data + "}";
        DebugLog.logDebug("Debug_CompanyBean","test:"+json);
        Gson gson = new Gson();
        // This parse sits outside the try, so a malformed payload throws to the caller instead of
        // yielding null.
        CompanyString companyString = gson.fromJson(json, CompanyString.class);
        CompanyData companyDBean = null;
        try {
            // Only this field read is inside the try; the result is null when the parsed text held
            // no record.
            companyDBean= companyString.getData();
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logDebug("Debug_CompanyBean","Exception:"+e);
        }
        return companyDBean;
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

    @Override
    public String toString() {
        // data is printed as the raw, unparsed text.
        return "CompanyBean{" +
                "errorText='" + errorText + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}

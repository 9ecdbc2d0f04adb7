/*
 * Keeps the raw error text and code of a response and, on demand, turns its data text into an
 * AdvertisesList of AdvertisesData rows.
 */
package cn.com.solvovex.mhsc.models.advertises_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.google.gson.Gson;

public class AdvertisesBean extends JsonBean {
    String errorText;
    String data;
    String errorCode;

    public AdvertisesList getData()
    {

        // Wraps the raw text under a data key so Gson can fill AdvertisesList.data; for example
        // [{"bh":"1"}] becomes {data:[{"bh":"1"}]}, and a null data gives {data:null} and a null
        // list. Gson's lenient reading accepts the unquoted key.
        String json="{data:"+data+"}";
        Gson gson=new Gson();
        AdvertisesList advertisesData=null;
        // A parse failure is printed, logged and swallowed, so the method returns null; each call
        // builds a new Gson and a new result.
        try {
            advertisesData=gson.fromJson(json,AdvertisesList.class);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logDebug("debug_AdvertisesBean:","Exception:"+e);
        }
        return advertisesData;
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

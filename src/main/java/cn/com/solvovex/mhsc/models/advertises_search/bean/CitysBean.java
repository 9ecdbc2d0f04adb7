/*
 * Works like AdvertisesBean, but parses the data text into a CitysList of value and content pairs.
 */
package cn.com.solvovex.mhsc.models.advertises_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.google.gson.Gson;

public class CitysBean extends JsonBean {
    String errorText;
    String data;
    String errorCode;

    public CitysList getData()
    {

        // Wrapping under a data key lets Gson fill CitysList.data; a null data becomes {data:null}
        // and gives a null list.
        String json="{data:"+data+"}";
        Gson gson=new Gson();
        CitysList citysData=null;
        // On any parse error the stack trace is printed and logged and null is returned, so
        // callers must check for null.
        try {
            citysData=gson.fromJson(json,CitysList.class);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logDebug("debug_CitysBean:","Exception:"+e);
        }
        return citysData;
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

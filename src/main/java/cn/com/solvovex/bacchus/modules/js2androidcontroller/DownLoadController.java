package cn.com.solvovex.bacchus.modules.js2androidcontroller;

import android.content.Context;

import cn.com.solvovex.bacchus.ResponeEvent;
import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.bacchus.modules.download.bean.Download;
import cn.com.solvovex.bacchus.modules.download.view.service.DownloadService;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController("download")
public class DownLoadController{
    private  String TAG="DownLoadController";

    /**
     * Reads url and filename from data and starts the download service. A missing key is only
     * printed, and the returned object is empty either way.
     */
    public JSONObject startDownload(JSONObject data, Context context) {

        JSONObject result=new JSONObject();
        try{
            String url=data.getString("url");
            String fileName=data.getString("filename");
             ResponeEvent responeEvent=new ResponeEvent(1);
            Download download=new Download("download",url,fileName);
            DownloadService.startDownload(context, url, fileName);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return result;
    }
}

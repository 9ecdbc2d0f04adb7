/*
 * Maps a JSON reply to one of three callback outcomes, using Gson and the error code of the
 * Response model.
 */
package cn.com.solvovex.mhsc.models.certification.http;

import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.google.gson.Gson;

public class ResponseParser {


    private static final String TAG = "Debug_"+ ResponseParser.class.getSimpleName();

    public static void parseResponse(String strResponse, ResultCallback callback) {
        DebugLog.logDebug(TAG,"response:"+strResponse);
        try {
            Gson gson = new Gson();
            Response response = gson.fromJson(strResponse, Response.class);
            // An error code of "0" calls onSuccess, and any other non-empty code calls onError
            // with the error text. A null reply or a null or empty code calls onFailure with an
            // empty message, and a parse exception calls it with the exception message.
            if (response != null) {
                if (response.getErrorCode() == null || response.getErrorCode().equals("")) {
                    callback.onFailure("");

                } else {
                    if (response.getErrorCode().equals("0")) {
                        callback.onSuccess();
                    } else {
                        callback.onError(response.getErrorText());
                    }
                }
            } else {
                callback.onFailure("");
            }
        } catch (Exception e) {
            callback.onFailure("" + e.getMessage());
        }
    }

    public interface ResultCallback {
        void onSuccess();
        void onFailure(String msg);
        void onError(String resultCode);
    }
}

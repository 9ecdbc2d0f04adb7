// Stand-in for the Baidu Map SDK search module (com.baidu.lbsyun:BaiduMapSDK_Search), which no
// registry serves: an outside service, so a plain stand-in that lets the app's code run.
// Baidu's bus line data cannot be reached from here, so every search ends, on the main thread,
// in a result whose error is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.busline;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class BusLineSearch {
    private OnGetBusLineSearchResultListener listener;

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchBusLine(BusLineSearchOption option) {
        if (option == null || option.uid == null) throw new IllegalArgumentException("option or uid can not be null");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BusLineResult result = new BusLineResult();
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                if (listener != null) listener.onGetBusLineResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

/*
 * Requests trade records for a date range from queryTradeList, sending ksrq, jsrq, page and
 * pagesize. refresh always asks for page 1 with 20 rows and reports to onFirstPageLoaded or
 * onLoadFailed. loadPage uses the caller's page and size and reports to onMoreLoaded or onError.
 * All results go back to the TradeListActivity given at construction.
 */
package cn.com.solvovex.mhsc.tradelist.presenter;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models_dongying.trade_record.activity.TradeListActivity;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 按日期段分页取社保卡交易记录（每页20条），第一页与后续页的结果分别交给列表界面
 */
public class TradeListPresenter {
    private final TradeListActivity view;

    public TradeListPresenter(TradeListActivity view) {
        this.view = view;
    }

    public void refresh(String startDate, String endDate) {
        // Passing first as true routes both success and failure to the first-page methods of the
        // view.
        load(1, 20, startDate, endDate, true);
    }

    public void loadPage(int page, int pageSize, String startDate, String endDate) {
        load(page, pageSize, startDate, endDate, false);
    }

    private void load(int page, int pageSize, String startDate, String endDate, final boolean first) {
        Map<String, String> params = new HashMap<>();
        params.put("ksrq", startDate);
        params.put("jsrq", endDate);
        // Page numbers start at 1, as refresh shows, and are sent as decimal text.
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        HttpRequestManager.getInstanceForActivity(view).post(BaseApplication.apiRoot + "secure/businessQuery/queryTradeList", params, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                if (first) {
                    view.onLoadFailed(message);
                } else {
                    view.onError(message);
                }
            }

            @Override
            public void onSuccess(String data) {
                DataObject result;
                try {
                    // A parse failure goes through onError, so it reaches the same first-page or
                    // later-page error method as a server error.
                    result = DataObject.parseJSON(data);
                } catch (AppException e) {
                    onError("数据格式错误");
                    return;
                }
                if (first) {
                    view.onFirstPageLoaded(result);
                } else {
                    view.onMoreLoaded(result);
                }
            }
        });
    }
}

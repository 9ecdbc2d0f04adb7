/*
 * Loads card transactions for a date range from the getCardTrans endpoint, one page per request.
 * Both public methods funnel into request(), whose firstPage flag decides which view callback gets
 * the reply: first pages go to onDataLoaded and later ones to onPageLoaded. Failures are split
 * between onLoadFailed and onRequestError. Completion and cancellation both end with
 * onRefreshDone.
 */
package cn.com.solvovex.mhsc.models.trade_record.presenter;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.trade_record.activity.TransactionRecordView;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Description: 社保卡交易记录的加载：按起止日期(yyyyMMdd)分页查询卡的交易，
 * 第一页交给 onDataLoaded，后续页交给 onPageLoaded，出错交给 onRequestError / onLoadFailed。
 */
public class TransactionRecordPresenter {
    private final BaseActivity activity;
    private final TransactionRecordView view;

    /**
     * The bound makes the caller pass one object that is both the activity used for the HTTP
     * request and the view that receives the results.
     */
    public <V extends BaseActivity & TransactionRecordView> TransactionRecordPresenter(V view) {
        this.activity = view;
        this.view = view;
    }

    /**
     * 首次加载（第一页，每页20条）
     */
    public void queryRecords(String startDate, String endDate) {
        request(1, 20, startDate, endDate, true);
    }

    /**
     * 上拉翻页
     */
    public void queryPage(int page, int pageSize, String startDate, String endDate) {
        request(page, pageSize, startDate, endDate, false);
    }

    private void request(int page, int pageSize, String startDate, String endDate, final boolean firstPage) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("count", pageSize + "");
        params.put("qsrq", startDate);
        params.put("zzrq", endDate);
        // firstPage is passed on to postWithTag and is also captured for the callbacks below.
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, firstPage,
                BaseApplication.apiRoot + "secure/businessQuery/getCardTrans", params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorCode) {
                        // A network failure on the first page shows the failure screen; on later
                        // pages it only reports a fixed message, so the rows already shown stay.
                        if (firstPage) {
                            view.onLoadFailed(e);
                        } else {
                            view.onRequestError("网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.onRefreshDone(null);
                    }

                    @Override
                    public void onResponse2(String response) {
                        DataObject result;
                        String code;
                        try {
                            result = DataObject.parseJSON(response);
                            // errorcode is read with the errorCode value as its default, so either
                            // spelling is picked up; any code other than "0" is treated as a
                            // failure.
                            code = result.getString("errorcode", result.getString("errorCode", ""));
                        } catch (Exception e) {
                            // An unparsable reply counts as a load failure, even for later pages.
                            view.onLoadFailed(e);
                            return;
                        }
                        if (!"0".equals(code)) {
                            String text = null;
                            try {
                                text = result.getString("errortext", result.getString("errorText", null));
                            } catch (Exception ignored) {
                                // no text to show
                            }
                            // text may be null when the reply carries none; the view decides
                            // whether to show anything.
                            view.onRequestError(text);
                        } else if (firstPage) {
                            view.onDataLoaded(result);
                        } else {
                            view.onPageLoaded(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                        view.onRefreshDone(null);
                    }
                });
    }
}

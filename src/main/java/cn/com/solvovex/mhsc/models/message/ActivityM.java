/*
 * Requests card transaction records when the screen is created and logs the parsed result.
 * loadCardRecords first checks connectivity. It then posts page and a count of 20 through
 * HttpRequestManager and parses the response JSON into CardRecordBean with Gson. Failures are only
 * logged.
 */
package cn.com.solvovex.mhsc.models.message;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.credit_card_record.bean.CardRecordBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityM extends AppCompatActivity {

    /**
     * Page number sent with the request, starting at 1.
     */
    private int page = 1;
    private String logTag = "Debug_ActivityM";


    public void loadCardRecords() {
        // Without a network a short toast is shown and no request is made.
        if (!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        String url = BaseApplication.apiRoot + "secure/businessQuery/getCardTrans";
        Map<String, String> params = new HashMap<>();
        // Request parameters are strings, so the page is concatenated with "": page 1 is sent as
        // "1".
        params.put("page", page + "");
        params.put("count", "20");

        HttpRequestManager.getInstance(this).postWithTag(this, true, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorType) {
                DebugLog.logDebug(logTag, "getCardTrans failed, errorType=" + errorType + ", " + e);
            }

            @Override
            public void onResponse2(String response) {
                Gson gson = new Gson();
                // The whole response body is parsed into CardRecordBean; only its data part is
                // logged.
                CardRecordBean cardRecordsBean = gson.fromJson(response, CardRecordBean.class);
                DebugLog.logDebug(logTag, "" + cardRecordsBean.getData());

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_m);
        // The request starts only after the content view is set.
        loadCardRecords();
    }
}

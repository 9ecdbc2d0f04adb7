/*
 * Base activity for search screens. showHelpInfo asks CommonApi for the help text of one query
 * category and shows it in an alert dialog. A request error shows the server's message, and a
 * parse failure is logged and replaced by a fixed failure message.
 */
package cn.com.solvovex.mhsc.models_zaozhuang;

import android.text.TextUtils;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

public class ZZSearchBaseActivity extends BaseActivity {


    public void showHelpInfo(String cxlb) {
        CommonApi.queryHelpInfo(this, cxlb, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    DataObject result = DataObject.parseJSON(response);
                    String tips = result.getString("tsxx");
                    // An empty or missing tip shows no dialog at all.
                    if (!TextUtils.isEmpty(tips)) {
                        // Converts the reply's inline markers for display: each holder tag becomes
                        // a full-width space and each br tag becomes a line break.
                        tips = tips.replace("<holder/>", "　")
                                .replace("<br/>", "\n");
                        dialogAlert(tips);
                    }
                } catch (AppException e) {
                    Logger2.error(TAG, e.getMessage(), e);
                    dialogAlert("获取帮助信息失败");
                }

            }
        });
    }
}

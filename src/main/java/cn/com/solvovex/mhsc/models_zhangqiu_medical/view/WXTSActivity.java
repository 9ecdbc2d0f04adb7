/*
 * Tip screen. It reads "type" from the Intent, fetches the tip with CommonApi.loadTipInfo, and
 * shows its tsxx text after swapping the two markup tags for plain characters.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

/**
 * 温馨提示：按调用方传入的类型（"type"）向服务器取提示信息（tsxx）并显示。
 */
public class WXTSActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxts);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("温馨提示");
        // Final so the listener can fill it when the reply arrives.
        final TextView tvContent = (TextView) findViewById(R.id.tv_content);
        CommonApi.loadTipInfo(this, getIntent().getStringExtra("type"), true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    // <holder/> marks a full-width space and <br/> a line break, as in the other tip texts
                    tvContent.setText(DataObject.parseJSON(json).getString("tsxx")
                            .replace("<holder/>", "　").replace("<br/>", "\n"));
                } catch (Exception e) {
                    // Any exception while parsing the reply or reading tsxx lands here. The text
                    // view then stays empty and only a toast tells the user.
                    ToastUtils2.showShortToastInContext(WXTSActivity.this, "提示信息读取失败");
                }
            }

            @Override
            public void onError(String message) {
                // A failed request shows the listener's message as a short toast, not as a dialog.
                ToastUtils2.showShortToastInContext(WXTSActivity.this, message);
            }
        });
    }
}

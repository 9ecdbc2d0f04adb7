package cn.com.solvovex.mhsc.models_zhangqiu_medical.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

/**
 * 温馨提示：显示服务端按类型（"type"）给出的提示内容
 */
public class WXTSActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxts);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("温馨提示");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView contentTv = (TextView) findViewById(R.id.tv_content);
        CommonApi.queryTipMessage(this, getIntent().getStringExtra("type"), true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    contentTv.setText(DataObject.parseJSON(data).getString("mbnr", "").replace("\\r\\n", "\n"));
                } catch (AppException e) {
                    dialogAlert("获取提示信息失败");
                }
            }
        });
    }
}

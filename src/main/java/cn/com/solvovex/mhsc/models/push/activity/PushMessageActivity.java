/*
 * Shows one push message opened from a JPush notification. onCreate and onNewIntent both pass the
 * intent to handleIntent, which needs a notification id in the extras, reads messageid and lb from
 * the extra JSON, and calls requestMessageInfo. That method posts the id to the common or secure
 * endpoint chosen by category; on success the parsed PushBean goes to showPushContent, which loads
 * a URL in the WebView for TSURL or shows the title text for TSWB. category is set in handleIntent
 * and read by requestMessageInfo, so it must be assigned before the request is built. Both the
 * toolbar back action and the back key finish the screen.
 */
package cn.com.solvovex.mhsc.models.push.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.push.bean.PushBean;
import cn.com.solvovex.mhsc.models.push.bean.PushMessageBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageActivity extends BaseActivity {
    @BindView(R.id.wv)
    WebView webView;
    //推送附加信息中的lb字段，为"pub"时走common接口
    String category = null;
    @BindView(R.id.msg_tv)
    TextView msg_tv;
    @BindView(R.id.label_toolbar_center)
    TextView title_tv;
    @BindView(R.id.loadingProgress)
    ProgressBar proBar;

    /**
     * Reads the category field, so it reflects the lb of the intent handled most recently.
     */
    private void requestMessageInfo(String id) {
        String url;

        //"pub"渠道走common接口，其余走secure接口
        if (category != null && category.equals("pub")) {
            // Only an exact "pub" picks the common path. Null or any other value goes to secure.
            url = BaseApplication.apiRoot + "common/businessQuery/getMessageInfo";
        } else
            url = BaseApplication.apiRoot + "secure/message/getMessageInfo";

        // The message id is passed as the request body; on error the returned message is shown as
        // a short toast.
        CommonApi.postRequest(PushMessageActivity.this, url, false, id, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                ToastUtils2.showShortToastInContext(PushMessageActivity.this, msg);
            }

            @Override
            public void onSuccess(String response) {
                // Parses the whole response as PushMessageBean and passes on only its data part.
                PushBean data = JsonBean.fromJson(response, PushMessageBean.class).getData();
                showPushContent(data);
            }
        });
    }

    @Override
    public void back(View v) {
        closeScreen();
    }

    private void closeScreen() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message);
        ButterKnife.bind(this);
        // The toolbar title starts empty and nothing in this class sets it later.
        title_tv.setText("");
        handleIntent(getIntent());
    }

    /**
     * 处理收到的JPush消息
     *
     * @param intent
     */
    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // -1 is the default for a missing key, so a bundle without a notification id is treated as
        // not a new push and no request is made.
        if (null == bundle || bundle.getInt("cn.jpush.android.NOTIFICATION_ID", -1) == -1) {
            LogUtils2.debug("Test_Msg", "onNewPush 无法获取到NotificationID 不是新推送");
            return;
        }
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        {
            //收到自定义消息key-value
            LogUtils2.verbose("Test_Msg", "extra" + extras);
            //推送通知的内容
            String content = bundle.getString("cn.jpush.android.ALERT", "【消息内容为空】");
            LogUtils2.verbose("Test_Msg", "msg" + content);
        }
        // Stays null if the JSON cannot be parsed or lacks messageid, so the check below returns
        // early.
        String messageId = null;
        try {
            //解析extra中的json，取出消息id(messageid)和渠道(lb)
            JSONObject obj = new JSONObject(extras);
            // messageId is assigned before lb is read. An extra lacking lb still leads to a
            // request, with category cleared so the secure path is used.
            messageId = obj.getString("messageid");
            category = obj.optString("lb", null);
            LogUtils2.verbose("===", messageId + "---" + category);
            LogUtils2.verbose("====", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty id is rejected as well as a missing one.
        if (messageId == null || messageId.isEmpty()) {
            return;
        }
        //根据推送id去服务器请求实际的消息
        requestMessageInfo(messageId);
    }

    /**
     * 根据推送内容展示分别分类展示
     *
     * @param pushBean 推送内容的bean
     */
    private void showPushContent(PushBean pushBean) {
        final String tsxxlb;
        // tsxxlb chooses how the message is shown: TSURL, TSWB, or any other value including null.
        tsxxlb = pushBean.getTsxxlb();
        final String url = pushBean.getUrl();
        final String title = pushBean.getTitle();
        //TSURL类型的推送在webView内打开网址
        if (tsxxlb != null && "TSURL".equals(tsxxlb)) {
            msg_tv.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress < 100) {
                        proBar.setVisibility(View.VISIBLE);
                        // The page progress is scaled by 100 before being set; a page at 40
                        // percent sets 4000.
                        proBar.setProgress(newProgress * 100);
                    }
                    // At 100 the bar is hidden, so it disappears once loading completes.
                    if (newProgress >= 100) {
                        proBar.setVisibility(View.GONE);
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is loaded inside this WebView, and returning true stops it from
                    // being handed to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            String qurl="";
            try {
                if (url != null && !url.isEmpty()) {
                    if (url.contains("http://") || url.contains("https://")) {
                        qurl=url;
                    }else {
                        qurl="http://"+url;
                    }
                    webView.loadUrl(qurl);
                } else {
                    LogUtils2.debug("Test_Msg", "url有误: " + url);
                    Toast.makeText(PushMessageActivity.this, "网址错误", Toast.LENGTH_SHORT).show();
                    // Returns before the final log, so a missing URL is not logged as shown.
                    return;
                }
            } catch (Exception e) {
                LogUtils2.debug("Test_Msg", "webView加载异常" + e.toString());
            }
        }//如果是直接展示文字的消息内容
        else if (tsxxlb != null && "TSWB".equals(tsxxlb)) {
            msg_tv.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            LogUtils2.verbose("Test_Msg", "title " + title);
            msg_tv.setText(title);
        } else {
            // Reached for a null or unknown tsxxlb; the log line below still runs.
            Toast.makeText(PushMessageActivity.this, "消息格式不正确", Toast.LENGTH_SHORT).show();
        }
        LogUtils2.verbose("Test_Msg", "推送消息已成功展示");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen right away and is consumed here, so it never steps back through
        // the WebView's pages.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeScreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理新到达的推送intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is handled directly; getIntent() still returns the intent the activity
        // was started with.
        handleIntent(intent);
    }
}

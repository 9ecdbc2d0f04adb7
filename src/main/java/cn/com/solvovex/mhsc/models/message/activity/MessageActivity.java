/*
 * Shows a paged message list in a RecyclerView with pull-down refresh and load-more, and forwards
 * notification launches to PushMessageActivity. onCreate reads the launch extras and sets
 * fromNotification when a JPush notification id is present; initView then wires the adapter and
 * starts the first load. msgType picks the source: "public" loads common messages, and any other
 * value loads personal messages, keeping only "per" entries unless it is "all". page, loadMode and
 * the shared messages list let the load callbacks decide whether to replace or append rows.
 * Tapping a row opens a web page or a text detail screen according to the row's Tsxxlb value.
 */
package cn.com.solvovex.mhsc.models.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.beans.CommonResponse;
import cn.com.solvovex.library.android.beans.JavaBean;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.message.MessageApi;
import cn.com.solvovex.mhsc.models.message.adapter.MessageRecycleAdapter;
import cn.com.solvovex.mhsc.models.message.bean.MessageBase;
import cn.com.solvovex.mhsc.models.message.bean.MessageData;
import cn.com.solvovex.mhsc.models.message.bean.MessagePublicBean;
import cn.com.solvovex.mhsc.models.push.activity.PushMessageActivity;
import cn.com.solvovex.mhsc.models.web.WebActivity;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        MessageRecycleAdapter.OnItemClickListener {

    /**
     * Filled in by ButterKnife.bind; lawsPullToRef is the ElasticLayout that reports the refresh
     * and load-more gestures.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.label_toolbar_center) TextView labelToolbarCenter;
    @BindView(R.id.lv_listview) ElasticLayout lawsPullToRef;
    @BindView(R.id.txt_nodata) RelativeLayout nodataRlayout;
    @BindView(R.id.rv_message) RecyclerView rv_message;

    Intent intent;
    Bundle extras;
    private String logTag = "Debug_" + MessageActivity.class.getSimpleName();
    /**
     * Next page to request; reset to 1 on pull-down and advanced only after a non-empty page
     * arrives.
     */
    private int page = 1;
    /**
     * Only compared against the size of the returned page; the requests send the literal "10", so
     * both must change together.
     */
    private int pageSize = 10;

    private Context context;
    /**
     * Backed by the LinkedList handed to the adapter, so rows added here are what the adapter
     * shows after notifyDataSetChanged.
     */
    private List<MessageBase> messages;
    private MessageRecycleAdapter adapter;
    private String title;
    /**
     * -1 means the next non-empty result replaces the list (refresh); 1 means it is appended (load
     * more).
     */
    private int loadMode = -1;
    private String msgType;

    //从通知栏点击进入
    private boolean fromNotification = false;

    @Override
    public void back(View view) {
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }


    /**
     * Forwards all launch extras to PushMessageActivity, then clears the flag so the same
     * notification is not forwarded twice.
     */
    private void openPushMessage() {
        if (fromNotification) {
            Intent intent = new Intent(MessageActivity.this, PushMessageActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
            fromNotification = false;
        }
    }

    private void initView() {
        ButterKnife.bind(this);
        context = getApplicationContext();
        lawsPullToRef.setRefreshMode(1);
        messages = new LinkedList<>();
        // The adapter receives the same list object, so it must stay a LinkedList for this cast.
        adapter = new MessageRecycleAdapter((LinkedList) messages);
        rv_message.setItemAnimator(new DefaultItemAnimator());
        rv_message.setLayoutManager(new LinearLayoutManager(this));
        rv_message.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        // The push screen opens first, but this activity still goes on to load its own list.
        if (fromNotification) {
            openPushMessage();
        }
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        msgType = intent.getStringExtra("msgType");
        // A missing msgType in the intent falls back to "all", replacing the default set in
        // onCreate.
        if (msgType == null) msgType = "all";
        if (msgType.equals("public")) {
            loadPublicMessages();
        } else {
            //当前消息类型为all 或者per
            loadMessages();
        }
        // Without a title extra the toolbar shows "消息".
        labelToolbarCenter.setText(title == null ? "消息" : title);
        lawsPullToRef.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void onRefresh() {

                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                DebugLog.logDebug(logTag, "label:" + label);
                loadMode = -1;// 用于区分下拉以及上拉刷新
                // With loadMode -1 and page 1, the next successful load clears the list and starts
                // again from the first page.
                page = 1;
                DebugLog.logDebug(logTag, "onPullDownToRefresh:" + loadMode);
                if (msgType.equals("public")) {
                    loadPublicMessages();
                } else {
                    //当前消息类型为all 或者per
                    loadMessages();
                }
            }

            @Override
            public void onLoadMore() {

                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // page is left as the previous successes advanced it, so the following page is
                // requested and appended.
                loadMode = 1;
                DebugLog.logDebug(logTag, "onPullUpToRefresh:" + loadMode);
                if (msgType.equals("public")) {
                    loadPublicMessages();
                } else {
                    //当前消息类型为all 或者per
                    loadMessages();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        intent = getIntent();
        extras = intent.getExtras();
        msgType = "all";//默认是展示全部
        // Only a fresh creation with non-empty extras is checked, so a restored activity does not
        // reopen the push screen.
        if (savedInstanceState == null && extras != null && extras.size() != 0) {
            // The JPush notification id extra marks a launch from a notification; the default -1
            // means it is absent.
            if (extras.getInt("cn.jpush.android.NOTIFICATION_ID", -1) != -1) {
                fromNotification = true;
            }
        }
        initView();
    }

    private void loadMessages() {
        MessageApi.getInstance(MessageActivity.this).getMessageList(String.valueOf(page), "10", new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                // An error only stops the refresh and updates the empty view; page and loadMode
                // are unchanged, so the next attempt asks for the same page.
                lawsPullToRef.stopRefreshing();
                if (null != messages && messages.size() == 0) {
                    nodataRlayout.setVisibility(View.VISIBLE);
                } else {
                    nodataRlayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Response response, String body) {
                lawsPullToRef.stopRefreshing();
                // The data part of the common response is wrapped back into {"data": ...} so it
                // can be parsed as MessageData; for example, data [a,b] becomes {"data":[a,b]}.
                String data = "{\"data\":" + JavaBean.fromJson(body, CommonResponse.class).getData() + "}";
                MessageData messageData = JsonBean.fromJson(data, MessageData.class);
                if (messageData.getData() != null && messageData.getData().isEmpty() == false) {
                    // The list is cleared only once a non-empty page arrives, so a refresh that
                    // fails or returns nothing keeps the old rows.
                    if (loadMode == -1 && messages != null) messages.clear();
                    // A short page means no more data: 7 items against pageSize 10 sets mode 1,
                    // and a full page of 10 sets mode 3.
                    if (messageData.getData().size() < pageSize) {
                        lawsPullToRef.setRefreshMode(1);
                    } else {
                        lawsPullToRef.setRefreshMode(3);
                    }
                    // For "all" every entry is added; otherwise only entries whose getLb equals
                    // "per" are kept, so a page can add fewer rows than it returned while page
                    // still advances.
                    if (msgType.equals("all")) {
                        messages.addAll(messageData.getData());
                    } else {
                        for (int i = 0; i < messageData.getData().size(); i++) {
                            if (messageData.getData().get(i).getLb().equals("per")) {
                                messages.add(messageData.getData().get(i));
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    page++;
                } else if (messageData.getData() == null) {
                    ToastUtils2.showShortToastInContext(MessageActivity.this, "获取服务器数据有误");
                } else {
                    lawsPullToRef.setRefreshMode(1);
                }
                // After every response the empty view is shown when no rows are held and hidden
                // otherwise.
                if (null != messages && messages.size() == 0) {
                    nodataRlayout.setVisibility(View.VISIBLE);
                } else {
                    nodataRlayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {
                // Cancellation redraws the list but does not stop the refresh indicator.
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadPublicMessages() {
        MessageApi.getInstance(MessageActivity.this).getCommonMessageList(String.valueOf(page), "10", new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                lawsPullToRef.stopRefreshing();
                if (null != messages && messages.size() == 0) {
                    nodataRlayout.setVisibility(View.VISIBLE);
                } else {
                    nodataRlayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Response response, String body) {
                lawsPullToRef.stopRefreshing();
                // Public responses are parsed directly as MessagePublicBean, and its getDs list is
                // appended without filtering.
                MessagePublicBean messagePublicDate = JsonBean.fromJson(body, MessagePublicBean.class);
                if (messagePublicDate.getDs() != null && messagePublicDate.getDs().isEmpty() == false) {
                    if (loadMode == -1 && messages != null) messages.clear();
                    if (messagePublicDate.getDs().size() < pageSize) {
                        lawsPullToRef.setRefreshMode(1);
                    } else {
                        lawsPullToRef.setRefreshMode(3);
                    }

                    messages.addAll(messagePublicDate.getDs());
                    adapter.notifyDataSetChanged();
                    page++;
                } else if (messagePublicDate.getDs() == null) {
                    ToastUtils2.showShortToastInContext(MessageActivity.this, "获取服务器数据有误");
                } else {
                    lawsPullToRef.setRefreshMode(1);
                }
                if (null != messages && messages.size() == 0) {
                    nodataRlayout.setVisibility(View.VISIBLE);
                } else {
                    nodataRlayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * RecyclerView row click, where position indexes messages directly. "TSURL" opens WebActivity
     * with the message url, "TSWB" opens MessageUrlNullActivity with the title, a null value shows
     * a toast, and any other value does nothing.
     */
    @Override
    public void onItemClick2(View view, int position) {
        DebugLog.logDebug(logTag, "onItemClick:" + position);
        String  testStr = "onItemClick: ---" + position;
        MessageBase itemDate = messages.get(position);
        DebugLog.logDebug(logTag, "itemDate:" + itemDate);
        String tsxxlb = itemDate.getTsxxlb();

        if (tsxxlb == null) {
            ToastUtils2.forContext(context).showShort("数据异常");
            return;
        }

        if (tsxxlb.equals("TSURL")) {
            String url = itemDate.getUrl();
            Intent intent = new Intent(MessageActivity.this, WebActivity.class);
            intent.putExtra("title", "消息详情");
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (tsxxlb.equals("TSWB")) {
            String title = itemDate.getTitle();
            Intent intent = new Intent(MessageActivity.this, MessageUrlNullActivity.class);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }

    /**
     * AdapterView row click with the same routing as onItemClick2, except position is shifted down
     * by one, so position 1 maps to the first message.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        DebugLog.logDebug(logTag, "onItemClick:" + position);
        MessageBase itemDate = messages.get(position-1);
        DebugLog.logDebug(logTag, "itemDate:" + itemDate);
        String tsxxlb = itemDate.getTsxxlb();
        if (tsxxlb == null) {
            ToastUtils2.forContext(context).showShort("数据异常");
            return;
        }
        if (tsxxlb.equals("TSURL")) {
            String url = itemDate.getUrl();
            Intent intent = new Intent(MessageActivity.this, WebActivity.class);
            intent.putExtra("title", "消息详情");
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (tsxxlb.equals("TSWB")) {
            String title = itemDate.getTitle();
            Intent intent = new Intent(MessageActivity.this, MessageUrlNullActivity.class);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and consumes the key event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // When the running activity receives a new intent, the stored intent and extras are
        // replaced; a notification id opens the push screen at once, and the list is not reloaded.
        this.intent = intent;
        extras = intent.getExtras();
        if (extras != null) {
            if (extras.getInt("cn.jpush.android.NOTIFICATION_ID", -1) != -1) {// 若通过推送打开activity
                fromNotification = true;
                openPushMessage();// 处理推送消息并打开activity
            }
        }
    }
}

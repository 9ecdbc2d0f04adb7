/*
 * Shows a paged message list whose source depends on the msgType extra. "public" loads public
 * messages, and any other value, including a missing one, loads personal messages. Pull-to-refresh
 * resets to page 1 and replaces the list. Load-more appends the next page. Both callback sets
 * parse the JSON and toggle the elastic layout's refresh mode from page size. They show a no-data
 * view when nothing is loaded.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.message.activity.MessageUrlNullActivity;
import cn.com.solvovex.mhsc.models.message.activity.MessageWebDetailActivity;
import cn.com.solvovex.mhsc.models.message2.MessageRequests;
import cn.com.solvovex.mhsc.models.new_edition_message.adapter.NewEditionMessageListAdapter;
import cn.com.solvovex.mhsc.models.new_edition_message.bean.NewMessageTypeItemBean;
import cn.com.solvovex.mhsc.models.new_edition_message.bean.NewMessageTypeListBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息频道
 */

public class NewEditionMessageListActivity extends BaseActivity implements ItemClickListener<NewMessageTypeItemBean> {
    @BindView(R.id.label_toolbar_center)
    TextView title;
    @BindView(R.id.el_layout)
    ElasticLayout el_layout;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    Intent intent;
    private NewEditionMessageListAdapter adapter;
    private List<NewMessageTypeItemBean> items = new ArrayList<>();
    /**
     * Replaced in initView by the intent extra, and "all" is used when the extra is missing.
     */
    private String msgType = "public";
    /**
     * The next page to request. It starts at 1 and advances only after a non-empty page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * -1 means the next successful page replaces the list (refresh); 1 means it is appended (load
     * more).
     */
    private int refreshState = -1;

    private void initView() {
        AppPreferences.resetUnreadMessageNumber();
        intent = getIntent();
        msgType = intent.getStringExtra("msgType");
        String mTitle = intent.getStringExtra("title");
        title.setText(mTitle);
        adapter = new NewEditionMessageListAdapter(items);
        rv_message.setItemAnimator(new DefaultItemAnimator());
        rv_message.setLayoutManager(new LinearLayoutManager(this));
        rv_message.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // Mode 1 is set at start and after a short or empty page. Mode 3 is set only after a full
        // page.
        el_layout.setRefreshMode(1);
        el_layout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and marks the result to replace the current items.
                refreshState = -1;
                pageIndex = 1;
                if (msgType.equals("public")) {
                    loadPublicMessages();
                } else {
                    loadPersonMessages();
                }
            }

            @Override
            public void onLoadMore() {
                // pageIndex is left as it is, so load-more asks for the page after the last one
                // that returned data.
                refreshState = 1;
                if (msgType.equals("public")) {
                    loadPublicMessages();
                } else {
                    loadPersonMessages();
                }
            }
        });
        // Applied after the listener is set but before the first load. Only "public" is compared,
        // so "all" takes the personal branch.
        if (msgType == null) {
            msgType = "all";
        }
        if (msgType.equals("public")) {
            loadPublicMessages();
        } else {
            loadPersonMessages();
        }
    }

    private void loadPersonMessages() {
        // Unlike the public call, this request passes an empty second argument instead of "10".
        MessageRequests.loadPerMessages(this, String.valueOf(pageIndex), "", new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String text) {
                Logger.verbose("",text);
                el_layout.stopRefreshing();
                NewMessageTypeListBean bean = JsonBean.fromJson(text, NewMessageTypeListBean.class);
                // Example with pageSize 10: a page of 10 sets mode 3 and moves pageIndex from 1 to
                // 2. A later page of 4 sets mode 1 and moves it to 3.
                if (bean.getDs() != null && !bean.getDs().isEmpty()){
                    if (refreshState == -1 && items != null) {
                        items.clear();
                    }
                    if (bean.getDs().size() < pageSize) {
                        el_layout.setRefreshMode(1);
                    } else {
                        el_layout.setRefreshMode(3);
                    }
                    items.addAll(bean.getDs());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                }else if (bean.getDs() == null){
                    ToastUtils2.showShortToastInContext(NewEditionMessageListActivity.this, "");
                } else{
                    el_layout.setRefreshMode(1);
                }
                // Runs after every success, so the no-data view follows the final item count.
                if (items != null && items.size() == 0){
                    rl_nodata.setVisibility(View.VISIBLE);
                }else{
                    rl_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response) {
                // On failure the existing items and pageIndex are kept, and only the spinner and
                // empty view are updated.
                el_layout.stopRefreshing();
                if (items != null && items.size() == 0){
                    rl_nodata.setVisibility(View.VISIBLE);
                }else{
                    rl_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadPublicMessages() {
        // Same flow as loadPersonMessages, but requests a page size of "10" and logs the error
        // text on failure.
        MessageRequests.loadMessages(this, String.valueOf(pageIndex), "10", new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String text) {
                Logger.verbose("",text);
                el_layout.stopRefreshing();
                NewMessageTypeListBean bean = JsonBean.fromJson(text, NewMessageTypeListBean.class);
                if (bean.getDs() != null && !bean.getDs().isEmpty()){
                    if (refreshState == -1 && items != null) {
                        items.clear();
                    }
                    if (bean.getDs().size() < pageSize) {
                        el_layout.setRefreshMode(1);
                    } else {
                        el_layout.setRefreshMode(3);
                    }
                    items.addAll(bean.getDs());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                }else if (bean.getDs() == null){
                    ToastUtils2.showShortToastInContext(NewEditionMessageListActivity.this, "");
                } else{
                    el_layout.setRefreshMode(1);
                }
                if (items != null && items.size() == 0){
                    rl_nodata.setVisibility(View.VISIBLE);
                }else{
                    rl_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response) {
                Logger.verbose("",response.getErrortext());
                el_layout.stopRefreshing();
                if (items != null && items.size() == 0){
                    rl_nodata.setVisibility(View.VISIBLE);
                }else{
                    rl_nodata.setVisibility(View.GONE);
                }
            }
            @Override
            public void onCancel() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_edition_message_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onItemCLick(NewMessageTypeItemBean bean, int position) {
        // Reads the item from the activity's own list by position.
        NewMessageTypeItemBean itemDate = items.get(position);
        DebugLog.logDebug(TAG,"itemDate:" + itemDate);
        String tsxxlb = itemDate.getTsxxlb();
        // A null category shows a toast. "TSURL" opens the web detail with the item's url, and an
        // empty category opens MessageUrlNullActivity with the item's title. Any other value does
        // nothing.
        if (tsxxlb == null) {
            ToastUtils2.showShortToastInContext(this, "");
            return;
        } else if (tsxxlb.equals("TSURL")) {
            String Url = itemDate.getUrl();
            Intent intent2 = new Intent(this, MessageWebDetailActivity.class);
            intent2.putExtra("title", "");
            intent2.putExtra("url", Url);
            startActivity(intent2);
        }else if (tsxxlb.equals("")){
            String title = itemDate.getTitle();
            Intent intent2 = new Intent(this, MessageUrlNullActivity.class);
            intent2.putExtra("title", title);
            startActivity(intent2);
        }
    }
}

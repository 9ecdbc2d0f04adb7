/*
 * Lists service network locations page by page, filtered by the text in the search box. reload
 * clears the list and starts again at page 1. Pulling from the end calls refresh, which requests
 * the current page value; that value advances after each non-empty page. Every request takes a new
 * requestId, and a callback whose id is no longer the latest returns early, so a new search drops
 * older replies. Each row's phone button dials after the CALL_PHONE permission is granted, and its
 * address button opens ShowServiceNetworkActivity with the location's details.
 */
package cn.com.solvovex.mhsc.models_binzhou.service_network.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.f.m.a.KeywordSearcher;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.service_network.adapter.ServiceNetworkListViewAdapter;
import cn.com.solvovex.mhsc.models_binzhou.service_network.bean.ServiceNetworkItemBean;
import cn.com.solvovex.mhsc.models_binzhou.service_network.bean.ServiceNetworkListBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ServiceNetworkActivity extends BaseActivity implements View.OnKeyListener, View.OnClickListener {
    public static final String TAG = ServiceNetworkActivity.class.getSimpleName();
    @BindView(R.id.et_search_network)
    EditText etSearchNetwork;
    @BindView(R.id.iv_search_network)
    ImageView ivSearchNetwork;
    @BindView(R.id.list_view)
    PullToRefreshListView listView;
    @BindView(R.id.layout_state)
    AutoStateLayout layoutState;
    /**
     * Next page to request, starting at 1. onSuccess advances it only when a page brings items, so
     * after an error or an empty page the same number is retried.
     */
    private int page = 1;
    /**
     * Decides whether more pages exist; the request itself sends the literal "10", so the two
     * values must agree.
     */
    private int pageSize = 10;
    /**
     * Passed to the adapter in initView; every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<ServiceNetworkItemBean> items = new ArrayList<>();
    private ServiceNetworkListViewAdapter adapter;
    /**
     * Identifies the latest request; responses to older requests are ignored.
     */
    private int requestId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_network);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        adapter = new ServiceNetworkListViewAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        // Only pulling up from the bottom is enabled, to load the next page; onSuccess later
        // switches this between PULL_FROM_END and DISABLED.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter.setOnItemImgClickListener(new ServiceNetworkListViewAdapter.OnItemImgClickListener() {
            @Override
            public void onPhoneClick(View v, final int position) {
                // The call is placed only after the user grants CALL_PHONE; a denial shows a toast
                // pointing to settings. position is final so that the asynchronous result can read
                // the item.
                RxPermissions rxPermissions = new RxPermissions(context);
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + items.get(position).getTel()));
                            startActivity(intent);
                        } else {
                            ToastUtils2.showShortToast("请在设置中开启电话权限");
                        }
                    }
                });
            }

            @Override
            public void onAddressClick(View v, int position) {
                // Passes the row's flag, coordinates, distance, address and name as extras.
                Intent intent = new Intent(ServiceNetworkActivity.this, ShowServiceNetworkActivity.class);
                intent.putExtra("network", true);
                intent.putExtra("netLatitude", items.get(position).getLatitude());
                intent.putExtra("netLongitude", items.get(position).getLongtitude());
                intent.putExtra("netDistance", items.get(position).getDistance());
                intent.putExtra("netAddress", items.get(position).getAddress());
                intent.putExtra("netName", items.get(position).getName());
                startActivity(intent);
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Loads the next page without clearing, so its rows are appended.
                refresh();
            }
        });
        ivSearchNetwork.setOnClickListener(this);
        etSearchNetwork.setOnKeyListener(this);
        // Loads the first page as soon as the views are set up.
        reload();
    }

    private void refresh() {
        // page already points past the last loaded page; for example, after pages 1 and 2 succeed
        // page is 3, so this fetches page 3.
        loadPage(page);
    }

    private void reload() {
        // Clearing first matters because the callbacks show the full error, empty or cancel state
        // only when items is empty.
        items.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        loadPage(page);
    }

    private void loadPage(final int page) {
        // The keyword is read when each request starts, so every page uses the current text in the
        // box, trimmed.
        String keyword = etSearchNetwork.getText().toString().trim();
        // Incrementing here makes every earlier request in flight stale. For example, with
        // requests 1 and 2 in flight, a late reply to 1 sees requestId 2 and is ignored.
        final int request = ++requestId;
        KeywordSearcher searcher = KeywordSearcher.newInstance(this);
        searcher.searchKeyword(String.valueOf(page), "10", keyword, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                // A stale reply is ignored; the newer request will update the list and state
                // views.
                if (request != requestId) {
                    return;
                }
                // Stops the pull spinner. The error screen with retry is shown only when nothing
                // is listed yet; otherwise the loaded rows stay and nothing else is reported.
                listView.onRefreshComplete();
                if (items.isEmpty()) {
                    layoutState.showError(response.getErrortext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reload();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(Response response, String string) {
                if (request != requestId) {
                    return;
                }
                listView.onRefreshComplete();
                ServiceNetworkListBean listBean = JsonBean.fromJson(string, ServiceNetworkListBean.class);
                // Three outcomes: a non-empty page, a missing ds list, or an empty one.
                if (listBean.getDs() != null && !listBean.getDs().isEmpty()) {
                    // Qualified with the class name because the parameter page hides the field.
                    ServiceNetworkActivity.this.page++;
                    layoutState.showContent();
                    // A short page, for example 7 rows when pageSize is 10, is the last one, so
                    // further pulls are disabled; a full page keeps pulling enabled.
                    if (listBean.getDs().size() < pageSize) {
                        listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                    items.addAll(listBean.getDs());
                    adapter.notifyDataSetChanged();
                } else if (listBean.getDs() == null) {
                    if (items.isEmpty()) {
                        layoutState.showError("服务器数据有误！", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reload();
                            }
                        });
                    } else {
                        ToastUtils2.forActivity(ServiceNetworkActivity.this).showShort("服务器数据有误!");
                    }
                } else {
                    // An empty ds means nothing was found when no rows are listed, or the end of
                    // the list after earlier pages, in which case pulling stops.
                    if (items.isEmpty()) {
                        layoutState.showEmpty();
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                }
            }

            @Override
            public void onCancel() {
                // Works like onError but shows the cancel state, with the same reload on click.
                if (request != requestId) {
                    return;
                }
                listView.onRefreshComplete();
                if (items.isEmpty()) {
                    layoutState.showCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reload();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacts only when Enter is released, so one key press starts one search.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before searching; the flag 2 is
            // InputMethodManager.HIDE_NOT_ALWAYS.
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
            reload();
        }

        // Returns false so that the EditText still handles the key itself.
        return false;
    }

    @Override
    public void onClick(View v) {
        // The search icon starts the same fresh search as the Enter key.
        if (v.getId() == R.id.iv_search_network) {
            reload();
        }
    }


}

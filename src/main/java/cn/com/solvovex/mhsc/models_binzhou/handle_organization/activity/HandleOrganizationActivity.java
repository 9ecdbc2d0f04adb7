/*
 * Lists handling organizations page by page, filtered by the text in the search box, and lets the
 * user call one or open it on a map. refresh empties the list, resets to page 1 and increments
 * searchGeneration before it sends a request. Pulling up at the end of the list calls loadNextPage
 * to fetch the following page. Each request's callbacks drop the reply if searchGeneration has
 * changed since the request was sent, so a slow reply to an old search never mixes into a new one.
 * pageIndex advances only when a page brings rows, and a short or empty page turns pulling off.
 */
package cn.com.solvovex.mhsc.models_binzhou.handle_organization.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.institution.api.InstitutionSearchApi;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.handle_organization.adapter.HandleOrgAdapter;
import cn.com.solvovex.mhsc.models_binzhou.handle_organization.bean.HandleOrganizationBean;
import cn.com.solvovex.mhsc.models_binzhou.handle_organization.bean.HandleOrganizationItemBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HandleOrganizationActivity extends BaseActivity implements View.OnKeyListener, View.OnClickListener{
    public static final String TAG = HandleOrganizationActivity.class.getSimpleName();
    /**
     * The page the next request asks for, counted from 1. refresh sets it back to 1, and each page
     * that returns rows moves it on by one.
     */
    private int pageIndex=1;
    /**
     * Number of rows in a full page. A reply with fewer rows than this is treated as the last
     * page.
     */
    private int pageSize=10;
    @BindView(R.id.et_handle_organization)
    EditText etSearch;
    @BindView(R.id.iv_handle_organization)
    ImageView ivSearch;
    @BindView(R.id.list_view)
    PullToRefreshListView listView;
    @BindView(R.id.layout_state)
    AutoStateLayout layoutState;
    private List<HandleOrganizationItemBean> items=new ArrayList<>();
    private HandleOrgAdapter adapter;
    /**
     * Counts refreshes. Each request captures the value current when it was sent and ignores its
     * reply if a later refresh has changed it.
     */
    private int searchGeneration;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_origanization);
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        //init listview
        adapter=new HandleOrgAdapter(this,items);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        // Only pull-up from the bottom is enabled, and it loads more rows rather than reloading
        // from the start.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }
        });
        //search
        etSearch.setOnKeyListener(this);
        ivSearch.setOnClickListener(this);
        adapter.setOnItemImgClickListener(new HandleOrgAdapter.OnItemImgClickListener() {
            @Override
            public void onContactPhoneClick(View position, final int pos) {
                //检测电话权限
                final RxPermissions rxPermission = new RxPermissions(context);
                rxPermission.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // pos indexes items, the same list the adapter shows, so the tapped
                            // row's number is called once the permission is granted.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                    + items.get(pos).getTel()));
                            startActivity(intent);
                        } else {
                            ToastUtils2.showShortToast("请在设置中开启电话权限");
                        }
                    }
                });
            }

            @Override
            public void onAddressClick(View position, int pos){
                Intent intent = new Intent(HandleOrganizationActivity.this,HandleOrganizationMapActivity.class);
                // The flag and the net-prefixed extras pass the chosen row's position, distance,
                // address and name to the map screen.
                intent.putExtra("network",true);

                intent.putExtra("netLatitude",items.get(pos).getLatitude()); //纬度
                intent.putExtra("netLongitude",items.get(pos).getLongtitude()); //经度
                intent.putExtra("netDistance",items.get(pos).getDistance()); //点到点的距离
                intent.putExtra("netAddress",items.get(pos).getAddress()); //地址
                intent.putExtra("netName",items.get(pos).getName()); //名称
                startActivity(intent);
            }
        });
        // Loads page 1 for the empty search box when the screen opens.
        refresh();
    }
    private void loadNextPage(){
        // Requests the current pageIndex, which the last page that brought rows has already
        // advanced.
        requestPage(pageIndex);
    }
    private void refresh(){
        items.clear();
        pageIndex=1;
        // Incrementing here makes every reply still pending for the old search stale.
        searchGeneration++;
        // Clearing first empties the screen at once. It also makes items.isEmpty() true, so a
        // failure on the new search shows a full-screen state.
        adapter.notifyDataSetChanged();
        requestPage(pageIndex);
    }
    private void requestPage(int i){
        // The text is read each time a page is requested, so edits made since the last search also
        // apply to the next pulled page.
        final String text=etSearch.getText().toString().trim();
        final int generation=searchGeneration;
        final InstitutionSearchApi api=InstitutionSearchApi.create(this);
        // The page number is sent as a string and the page size as the literal "10", the same
        // count as pageSize.
        api.searchInstitutions(String.valueOf(i),"10",text, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                // The pull spinner is stopped before the stale check, so it also stops when a
                // reply is dropped.
                listView.onRefreshComplete();
                if(generation!=searchGeneration){
                    return;
                }
                HandleOrganizationBean bean= JsonBean.fromJson(json,HandleOrganizationBean.class);
                // Example: with pageSize 10, a page of 10 rows leaves pull-up on and moves
                // pageIndex from 1 to 2. A page of 7 rows is appended, and pull-up is turned off
                // because it was the last page.
                if(bean.getDs()!=null&&!(bean.getDs().isEmpty())){
                    pageIndex++;
                    layoutState.showContent();
                    if(bean.getDs().size()<pageSize){
                        listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }else{
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                    items.addAll(bean.getDs());
                    adapter.notifyDataSetChanged();
                }
                else{
                    // A missing ds is treated as bad server data. With nothing listed yet it shows
                    // a full error view with retry; otherwise it shows only a toast, so the rows
                    // already shown stay.
                    if(bean.getDs()==null){
                        if(items.isEmpty()){
                            layoutState.showError("服务器数据有误！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    refresh();
                                }
                            });
                        }else{
                            ToastUtils2.forActivity(HandleOrganizationActivity.this).showShort("服务器数据有误!");
                        }

                    }else {
                        // An empty ds means there are no more rows. On a first page it shows the
                        // empty view; once rows are listed, it just turns pull-up off.
                        if(items.isEmpty()){
                            layoutState.showEmpty();
                        }else{
                            listView.setMode(PullToRefreshBase.Mode.DISABLED);
                        }

                    }

                }
            }

            @Override
            public void onCancel() {
                listView.onRefreshComplete();
                if(generation!=searchGeneration){
                    return;
                }
                // A cancelled request shows the cancel state with retry only when the list is
                // empty. With rows showing, only the spinner changes.
                if(items.isEmpty()){
                    layoutState.showCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refresh();
                        }
                    });
                }
            }

            @Override
            public void onError(Response response) {
                listView.onRefreshComplete();
                if(generation!=searchGeneration){
                    return;
                }
                // An error on a later page keeps the listed rows and shows nothing. Only an empty
                // list switches to the error view, with the server's text and a retry.
                if(items.isEmpty()){
                    layoutState.showError(response.getErrortext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refresh();
                        }
                    });
                }
            }
        });
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only when the Enter key is released, so one press starts one search. The keyboard
        // is hidden before the search runs.
        if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_UP){
            ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            refresh();
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles it
        // normally.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the search icon is registered with this listener. Tapping it runs the same new
        // search as pressing Enter.
        if(v.getId()==R.id.iv_handle_organization)
            refresh();
    }
}

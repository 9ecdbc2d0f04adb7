/*
 * Shows account records as a paged list. onCreate binds the views, initViews wires the adapter to
 * the beans list with pulling disabled, and loadFirstPage requests page 1. Each reply arrives in
 * onSuccess, which appends rows, advances pageNo and enables pull-from-end only after a full page;
 * a pull then calls loadNextPage for the following page. Errors and cancels leave pageNo
 * unchanged, so the next pull asks for the same page again.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.h.api.MedicalInsuranceApi;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.adapter.AccountInfoAdapter;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean.AccountInfoBean;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean.AccountInfoListBean;
import cn.com.solvovex.mhsc.utils.ConfirmDialogHelper;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoActivity extends BaseActivity implements ResponseHandler.ResponseCallback {


    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.list_view)
    PullToRefreshListView listView;
    @BindView(R.id.ll_nodata)
    LinearLayout nodataLayout;

    /**
     * The list handed to the adapter. The code keeps this one instance, changes it in place with
     * clear and addAll, and calls notifyDataSetChanged after each change.
     */
    private List<AccountInfoBean> beans=new ArrayList<>();
    private AccountInfoAdapter adapter;

    private static final String TAG="" + AccountInfoActivity.class.getSimpleName();
    /**
     * Counts the replies that left the list non-empty; the next request asks for pageNo+1, so
     * pages are numbered from 1.
     */
    private int pageNo=0;
    private int pageSize=20;

    private void initViews() {
        titleTv.setText(R.string.changxing_hospital_insurance_count_info);
        adapter=new AccountInfoAdapter(this,beans);
        listView.setAdapter(adapter);
        // Pulling starts disabled, so no next-page request can go out before the first page
        // arrives and shows whether more pages exist.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }
        });
    }

    /**
     * 显示有数据的画面
     */
    private void showList(){
        listView.setVisibility(View.VISIBLE);
        nodataLayout.setVisibility(View.GONE);
    }

    /**
     * 显示无数据的画面
     */
    private void showNoData(){
        listView.setVisibility(View.GONE);
        nodataLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Resets paging, empties the list and refreshes the adapter before requesting page 1, so no
     * stale rows show while the reply is pending.
     */
    private void loadFirstPage(){
        pageNo=0;
        beans.clear();
        adapter.notifyDataSetChanged();
        MedicalInsuranceApi.queryAccountInfo(this,1,pageSize,this);
    }

    private void loadNextPage(){
        MedicalInsuranceApi.queryAccountInfo(this,pageNo+1,pageSize,this);
    }

    @Override
    public void onError(Response response) {
        Logger2.debug(TAG, "onError::" + response);

        // Ends the pull indicator if this reply answered a pull. The failed page is not counted,
        // so pulling again retries it.
        if (listView.isRefreshing()){
            listView.onRefreshComplete();
        }

        ConfirmDialogHelper.getInstance(this).showConfirmDialog("","","",
                "",new ConfirmDialogHelper.ConfirmListener(){

                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onDeny() {
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

    }

    @Override
    public void onSuccess(Response response, String json) {
        Logger2.debug(TAG, "onSuccess::" + json);

        if (listView.isRefreshing()){
            listView.onRefreshComplete();
        }

        AccountInfoListBean bean= JsonBean.fromJson(json,AccountInfoListBean.class);
        beans.addAll(bean.getDs());

        // Only reachable while no rows have ever been loaded, because pulling is enabled only
        // after a non-empty reply; pageNo is then not advanced.
        if (beans.isEmpty()){
            showNoData();
        }else{
            // Example with pageSize 20: a first reply of 20 rows sets pageNo to 1 and enables
            // pull-from-end. The pull requests page 2, and a reply of 7 rows gives 27 rows and
            // pageNo 2, and disables pulling because 7 is under 20.
            pageNo++;
            if (bean.getDs().size()<pageSize){
                Logger2.verbose(TAG,"");
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }else{
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }
            adapter.notifyDataSetChanged();
            showList();
        }

    }

    @Override
    public void onCancel() {
        ToastUtils2.forActivity(this).showShort("");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_insurance_account);
        ButterKnife.bind(this);
        initViews();
        loadFirstPage();
    }
}

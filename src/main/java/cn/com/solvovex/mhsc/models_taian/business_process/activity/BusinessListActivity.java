/*
 * Shows the business list fetched from the server and handles the two actions on each row.
 * onCreate binds the views, and initViews builds the adapter over the shared items list before
 * initData requests the data. The success callback can then append to items and notify that same
 * adapter. Both row actions require a logged-in user and send anyone else to LoginActivity. Query
 * opens BusinessProgressActivity, and add fetches the business description and then opens
 * BusinessDescriptionActivity.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_taian.business_process.adapter.BusinessRvAdapter;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessItemBean;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessItemListBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class BusinessListActivity extends BaseActivity {

  @BindView(R.id.label_toolbar_center)
  TextView tvTitle;
  @BindView(R.id.rv_business_list)
  RecyclerView rvBusinessList;

  /**
   * The adapter is built over this same list, so rows appended here appear once
   * notifyDataSetChanged is called.
   */
  private List<BusinessItemBean> items = new ArrayList<>();
  private BusinessRvAdapter adapter;

  private void initData() {
    CommonApi.getBusinessList(this, true, new SimpleDealListener() {
      @Override public void onError(String errorInfo) {
        showError(errorInfo, true);
      }

      @Override public void onSuccess(String data) {
        BusinessItemListBean itemListBean = JsonBean.fromJson(data, BusinessItemListBean.class);
        List<BusinessItemBean> itemList = itemListBean.getDs();
        // A null or zero-length ds is handled like a failed request: the dialog closes the page
        // when confirmed.
        if (itemList != null && itemList.size() > 0) {
          // Rows are appended, not replaced; initData is called only from onCreate, so the list is
          // filled once per page.
          items.addAll(itemList);
          adapter.notifyDataSetChanged();
        } else {
          showError("获取业务列表为空", true);
        }
      }
    });
  }

  private void initViews() {
    tvTitle.setText("业务办理");

    adapter = new BusinessRvAdapter(items);
    adapter.setOnItemClickListener(new BusinessRvAdapter.BusinessItemClickListener() {
      @Override public void onQueryClick(View v, int pos) {
        // A new UserLoginStore is checked on each tap, so a user who logs in and comes back can go
        // on without reloading the list.
        if (!new UserLoginStore(BusinessListActivity.this).isLogin()) {
          startActivity(new Intent(BusinessListActivity.this, LoginActivity.class));
          return;
        }
        BusinessItemBean item = items.get(pos);
        // The name goes first and the number second, matching the parameter order of
        // BusinessProgressActivity.start.
        BusinessProgressActivity.start(BusinessListActivity.this, item.getYwmc(), item.getYwbh());
      }

      @Override public void onAddClick(View v, int pos) {
        if (!new UserLoginStore(BusinessListActivity.this).isLogin()) {
          startActivity(new Intent(BusinessListActivity.this, LoginActivity.class));
          return;
        }
        // Declared final so the nested callback can still read this row's ywbh and ywmc when the
        // description arrives.
        final BusinessItemBean item = items.get(pos);
        CommonApi.getBusinessDescription(BusinessListActivity.this, item.getYwbh(), true, new SimpleDealListener() {
          @Override public void onError(String errorInfo) {
            // Unlike a list error, a failed description request only shows a dialog and the list
            // page stays open.
            dialogAlert(errorInfo);
          }

          @Override public void onSuccess(String data) {
            // Only fwjj is taken from this response; the number and name passed on come from the
            // tapped row.
            BusinessItemBean itemOfDescription = JsonBean.fromJson(data, BusinessItemBean.class);
            BusinessDescriptionActivity.start(BusinessListActivity.this, item.getYwbh(),
                item.getYwmc(), itemOfDescription.getFwjj());
          }
        });
      }
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rvBusinessList.setLayoutManager(layoutManager);
    rvBusinessList.setAdapter(adapter);
  }

  /**
   * With closePage true, confirming the dialog finishes the activity; with false, the dialog is a
   * plain alert. Every caller in this class passes true.
   */
  private void showError(String prompt, boolean closePage) {
    if (closePage) {
      dialogAlert(prompt, new DialogUtil.OnPositiveClickedListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          finish();
        }
      });
    } else {
      dialogAlert(prompt);
    }
  }

  @OnClick(R.id.iv_back) public void onBackClick() {
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_business_list);
    ButterKnife.bind(this);

    // initViews must come first, because initData's success callback calls
    // adapter.notifyDataSetChanged and adapter is null until initViews runs.
    initViews();
    initData();
  }
}

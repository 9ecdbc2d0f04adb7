/*
 * Lists progress records for one business and opens the chosen one in BusinessHandleActivity.
 * start puts the business number and name into the "ywbh" and "ywmc" extras, and onCreate reads
 * them back. It then builds the adapter over progressItems and requests the records for that
 * number. Results are appended to the shared list and the adapter is notified, while a failed or
 * empty result shows a dialog that closes the page when confirmed. Choosing a record opens the
 * handling screen and finishes this one.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_taian.business_process.adapter.ProgressRvAdapter;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessProgressBean;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessProgressListBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BusinessProgressActivity extends BaseActivity {

  @BindView(R.id.label_toolbar_center)
  TextView tvTitle;
  @BindView(R.id.rv_busi_progress_list)
  RecyclerView rvProgress;

  private List<BusinessProgressBean> progressItems = new ArrayList<>();
  private ProgressRvAdapter adapter;
  /**
   * Both are read from the intent in onCreate. businessId selects the records that initData
   * requests, and businessName is passed on to the handling screen.
   */
  private String businessId, businessName;

  private void initData() {
    CommonApi.getBusinessProgressList(this, businessId, true, new SimpleDealListener() {
      @Override public void onError(String errorInfo) {
        showError(errorInfo, true);
      }

      @Override public void onSuccess(String data) {
        BusinessProgressListBean progressListBean =
            JsonBean.fromJson(data, BusinessProgressListBean.class);
        // A null or empty ds counts as a failure, so the page closes once the dialog is confirmed.
        List<BusinessProgressBean> progressList = progressListBean.getDs();
        if (progressList != null && progressList.size() > 0) {
          progressItems.addAll(progressList);
          adapter.notifyDataSetChanged();
        } else {
          showError("获取进度列表为空", true);
        }
      }
    });
  }

  private void initViews() {
    tvTitle.setText("进度查询");

    adapter = new ProgressRvAdapter(progressItems);
    adapter.setOnDetailClickListener(new ProgressRvAdapter.ProgressDetailClickListener() {
      @Override public void onDetailClick(View v, BusinessProgressBean item) {
        // Passes the business name, the record's ywlsh and its state, with the fixed value 2 as
        // the fourth argument, all unchanged.
        BusinessHandleActivity.start(BusinessProgressActivity.this, businessName, item.getYwlsh(), 2,
            item.getState());
        // Finishing removes the progress list from the back stack, so leaving the handling screen
        // returns to the screen that opened this one.
        BusinessProgressActivity.this.finish();
      }
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rvProgress.setLayoutManager(layoutManager);
    rvProgress.setAdapter(adapter);
  }

  /**
   * Note the argument order: the name comes before the id, while the extras store the id under
   * "ywbh" and the name under "ywmc".
   */
  public static void start(Context context, String businessName, String businessId) {
    Intent intent = new Intent(context, BusinessProgressActivity.class);
    intent.putExtra("ywbh", businessId);
    intent.putExtra("ywmc", businessName);
    context.startActivity(intent);
  }

  private void showError(String errorInfo, boolean closePage) {
    if (closePage) {
      dialogAlert(errorInfo, new DialogUtil.OnPositiveClickedListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          finish();
        }
      });
    } else {
      dialogAlert(errorInfo);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_business_progress_taian);
    ButterKnife.bind(this);
    // The extras are read before initViews and initData; initData sends businessId, and the detail
    // listener passes on businessName.
    businessId = getIntent().getStringExtra("ywbh");
    businessName = getIntent().getStringExtra("ywmc");
    initViews();
    initData();
  }
}

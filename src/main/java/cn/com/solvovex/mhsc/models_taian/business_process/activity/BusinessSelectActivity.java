/*
 * Lets the user pick one item from a list fetched from the server and returns its name to the
 * caller. start opens the page for a result, with the code in the "xxbh" extra and a display name
 * in "xxmc". onCreate closes the page at once if the code is null or empty; otherwise it sets the
 * title from the name and requests the list for that code. Tapping a row returns RESULT_OK with
 * that row's xxiangmc and finishes. A failed or empty fetch shows a dialog that closes the page.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.activity;

import android.app.Activity;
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
import cn.com.solvovex.mhsc.models_taian.business_process.adapter.SelectionRvAdapter;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessSelectListBean;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessSelectionBean;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BusinessSelectActivity extends BaseActivity {

  @BindView(R.id.label_toolbar_center)
  TextView tvTitle;
  @BindView(R.id.rv_business_selection)
  RecyclerView rvSelection;

  private List<BusinessSelectionBean> items = new ArrayList<>();
  private SelectionRvAdapter adapter;
  /**
   * code selects the list to fetch; name is used only in the title and in the empty-list message.
   */
  private String code, name;

  private void initData() {
    CommonApi.getSelectionList(this, code, true, new SimpleDealListener() {
      @Override public void onError(String errorInfo) {
        showError(errorInfo, true);
      }

      @Override public void onSuccess(String data) {
        BusinessSelectListBean selectListBean = JsonBean.fromJson(data, BusinessSelectListBean.class);
        List<BusinessSelectionBean> selectItems = selectListBean.getDs();
        if (selectItems != null && selectItems.size() > 0) {
          items.addAll(selectItems);
          adapter.notifyDataSetChanged();
        } else {
          // The message includes name, so it reads the same way as the page title.
          showError("获取" + name + "列表为空", true);
        }
      }
    });
  }

  private void initViews() {
    // If no xxmc extra was given, name is null and string concatenation puts "null" in the title.
    String title = "选择"+name;
    tvTitle.setText(title);

    adapter = new SelectionRvAdapter(items);
    adapter.setOnItemClickListener(new SelectionRvAdapter.SelectionItemClickListener() {
      @Override public void onItemClick(View v, int position) {
        // position comes from the adapter and indexes items directly, so items must stay in the
        // same order as the adapter's rows.
        String itemName = items.get(position).getXxiangmc();
        Intent intent = new Intent();
        intent.putExtra("xxiangmc", itemName);
        // The caller gets this intent in onActivityResult, together with the request code it
        // passed to start as key.
        setResult(RESULT_OK, intent);
        finish();
      }
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rvSelection.setLayoutManager(layoutManager);
    rvSelection.setAdapter(adapter);
  }

  /**
   * Takes an Activity rather than a Context because startActivityForResult is an Activity method;
   * key comes back to the caller as the request code.
   */
  public static void start(Activity context, String code, String name, int key) {
    Intent intent = new Intent(context, BusinessSelectActivity.class);
    intent.putExtra("xxbh", code);
    intent.putExtra("xxmc", name);
    context.startActivityForResult(intent, key);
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

  @OnClick(R.id.iv_back) public void onBackClick() {
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_business_select);
    ButterKnife.bind(this);

    code = getIntent().getStringExtra("xxbh");
    // Finishing here skips initViews and initData, so no request is sent and no result is set, and
    // the caller gets RESULT_CANCELED.
    if (StringUtils2.isEmptyOrNull(code)) {
      finish();
      return;
    }
    // name is not checked; only code must be present for the page to go on.
    name = getIntent().getStringExtra("xxmc");
    initViews();
    initData();
  }
}

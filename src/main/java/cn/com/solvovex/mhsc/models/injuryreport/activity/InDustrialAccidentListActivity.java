/*
 * Shows a paged list of records fetched with CommonApi.queryInjuryList, and opens
 * AddIndustrialStaffInfoActivity either to add a new entry or to view an existing one. onCreate
 * binds the views, registers with EventBus, sets up the adapter over items and the refresh layout,
 * then loads page 1. Paging state lives in pageIndex and items: reloadFirstPage resets the index,
 * and loadPage fetches a page, appends it and advances the index on success. Opening an item
 * fetches its details, writes them into three AppPreferences groups, then starts the form with a
 * type extra of 2 or 3. The add button checks status first, clears those groups and starts the
 * form with type 1.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.injuryreport.adapter.IndustrialAccidentListAdapter;
import cn.com.solvovex.mhsc.models.injuryreport.bean.CheckResponseBean;
import cn.com.solvovex.mhsc.models.injuryreport.bean.HarmListBean;
import cn.com.solvovex.mhsc.models.injuryreport.bean.IndustrialAccidentBean;
import cn.com.solvovex.mhsc.models.injuryreport.bean.IndustrialBean;
import cn.com.solvovex.mhsc.models.injuryreport.bean.RefreshListBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class InDustrialAccidentListActivity extends BaseActivity
    implements View.OnClickListener, IndustrialAccidentListAdapter.OnActionListener {

  @BindView(R.id.tv_toolbar_left) TextView tvToolbarLeft;
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.txt_city) TextView txtCity;
  @BindView(R.id.llayout_city) LinearLayout llayoutCity;
  @BindView(R.id.label_toolbar_center) TextView labelToolbarCenter;
  @BindView(R.id.iv_toolbar_news) ImageView ivToolbarNews;
  @BindView(R.id.tv_toolbar_right) TextView tvToolbarRight;
  @BindView(R.id.tv_cancel) TextView tvCancel;
  @BindView(R.id.toolbar) FakeToolbar toolbar;
  @BindView(R.id.rl_toobar) RelativeLayout rlToobar;
  @BindView(R.id.rv_accidents) RecyclerView rvAccidents;
  @BindView(R.id.el_refresh) ElasticLayout elRefresh;
  @BindView(R.id.btn_add) Button btnAdd;
  @BindView(R.id.layout_state) MultiStateLayout stateLayout;
  private IndustrialAccidentListAdapter adapter;
  /**
   * Rows shown by the adapter; loadPage clears or extends this list and then calls
   * notifyDataSetChanged, and click handlers index into it by adapter position.
   */
  private List<IndustrialBean> items = new ArrayList<>();
  /**
   * Next page to request, 1-based; it only advances after a successful page with a non-null list.
   */
  private int pageIndex = 1;
  /**
   * Sent as the page size and also used as the threshold for detecting a short (last) page.
   */
  private int pageSize = 10;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_industrial_accident_list);
    // Must follow setContentView, because the bound views are looked up in the layout set just
    // above.
    ButterKnife.bind(this);
    // Paired with the unregister in onDestroy; without it the bus would keep this activity
    // reachable after it is destroyed.
    EventBus.getDefault().register(this);

    ivBack.setVisibility(View.VISIBLE);
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    tvCancel.setVisibility(View.GONE);
    tvToolbarLeft.setVisibility(View.GONE);
    tvToolbarRight.setVisibility(View.GONE);

    labelToolbarCenter.setText("工伤事故列表");
    labelToolbarCenter.setVisibility(View.VISIBLE);

    btnAdd.setOnClickListener(this);

    // The adapter is built over items; later updates go through items plus notifyDataSetChanged
    // rather than a new adapter.
    adapter = new IndustrialAccidentListAdapter(items);
    adapter.setOnItemClickListener(this);
    rvAccidents.setAdapter(adapter);
    rvAccidents.setLayoutManager(new LinearLayoutManager(this));

    // Initial refresh mode; loadPage later switches it among 0, 1 and 3 depending on how the last
    // request ended.
    elRefresh.setRefreshMode(1);
    elRefresh.setRefreshListener(new ElasticLayout.RefreshListener() {
      @Override public void onRefresh() {
        reloadFirstPage();
      }

      @Override public void onLoadMore() {
        loadNextPage();
      }
    });

    reloadFirstPage();
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Any RefreshListBean posted on the default bus restarts paging from page 1. With EventBus's
   * default thread mode this runs on the posting thread, and reloadFirstPage touches views.
   */
  @Subscribe public void onEvent(RefreshListBean event) {
    reloadFirstPage();
  }

  @Override public void onRemindClick(int position) {
  }

  /**
   * Shows the item's getShjgmc and getShyj values in a dialog that cannot be cancelled; its
   * positive-button listener has no body.
   */
  @Override public void onResultClick(int position) {
    DialogUtil.showDialogNotCancelAble(this, items.get(position).getShjgmc(),
        items.get(position).getShyj(), "确定", new DialogUtil.OnPositiveClickedListener() {
          @Override public void onClick(DialogInterface dialog, int which) {

          }
        });
  }

  /**
   * Resets paging and shows the loading state; items itself is only cleared once the page-1
   * response succeeds.
   */
  private void reloadFirstPage() {
    pageIndex = 1;
    stateLayout.showLoading();
    loadPage();
  }

  /**
   * Splits one detail bean into three JSON groups and saves each through its own AppPreferences
   * setter. If a put throws, the groups not yet saved are skipped but any group already written
   * stays stored; for example, a failure in the second group leaves only the first saved.
   */
  private void cacheAccidentData(IndustrialAccidentBean bean) {
    JSONObject jo;
    try {
      jo = new JSONObject();
      jo.put("sfzhm", bean.getSfzhm());
      jo.put("xm", bean.getXm());
      jo.put("xb", bean.getXb());
      jo.put("lxdh", bean.getLxdh());
      jo.put("gzgw", bean.getGzgw());
      jo.put("sbkh", bean.getSbkh());
      jo.put("sq", bean.getSq());
      jo.put("sqcode", bean.getSqcode());
      jo.put("zzyljgmc", bean.getZzyljgmc());
      jo.put("zlks", bean.getZlks());
      jo.put("czsj", bean.getCzsj());
      jo.put("zlzl", bean.getZlzl());
      jo.put("zlzlmc", bean.getZlzlmc());
      jo.put("ssbw", bean.getSsbw());
      AppPreferences.setStaffInfoTemp(jo.toString());

      jo = new JSONObject();
      jo.put("sgsj", bean.getSgsj());
      jo.put("sgdd", bean.getSgdd());
      jo.put("sgyy", bean.getSgyy());
      jo.put("sfbj", bean.getSfbj());
      jo.put("sgjggs", bean.getSgjggs());
      jo.put("zmr", bean.getZmr());
      jo.put("yrdwdchsqk", bean.getYrdwdchsqk());
      AppPreferences.setAccidentInfoTemp(jo.toString());

      jo = new JSONObject();
      jo.put("bgr", bean.getBgr());
      jo.put("bgsj", bean.getBgsj());
      jo.put("bgrlxdh", bean.getBgrlxdh());
      AppPreferences.setReportInfoTemp(jo.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  //新增前检验业务状态
  private void checkAndAddStaff() {
    // Asks the server whether a new entry may be added; a failure is shown in a dialog and nothing
    // is opened.
    CommonApi.checkInjuryAddStatus(this, true, new SimpleDealListener() {
      @Override public void onError(String error) {
        dialogAlert(error);
      }

      @Override public void onSuccess(String response) {
        // Cleared before opening the form, so groups cached by an earlier openStaffInfo do not
        // appear in the new entry.
        clearCachedData();
        CheckResponseBean checkResponseBean =
            JsonBean.fromJson(response, CheckResponseBean.class);
        Intent intent = new Intent(InDustrialAccidentListActivity.this,
            AddIndustrialStaffInfoActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("hrid", checkResponseBean.getHrid());
        intent.putExtra("sbkh", checkResponseBean.getSbkh());
        intent.putExtra("dwid", checkResponseBean.getDwid());
        startActivity(intent);
      }
    });
  }

  //清除缓存的填报数据
  private void clearCachedData() {
    AppPreferences.setReportInfoTemp(null);
    AppPreferences.setAccidentInfoTemp(null);
    AppPreferences.setStaffInfoTemp(null);
  }

  /**
   * status is the item's getDqzt value. "0" starts the form with type 3, and any other value,
   * including null, starts it with type 2, because "0".equals(null) is false.
   */
  private void openStaffInfo(final String hrid, final String status) {
    CommonApi.queryInjuryDetail(this, hrid, true, new SimpleDealListener() {
      @Override public void onError(String error) {
        ToastUtils2.showShortToastInContext(InDustrialAccidentListActivity.this, error);
      }

      @Override public void onSuccess(String response) {
        IndustrialAccidentBean bean = JsonBean.fromJson(response, IndustrialAccidentBean.class);
        // Written before startActivity, so the three groups are already in AppPreferences when the
        // form activity starts.
        cacheAccidentData(bean);
        Intent intent;
        intent = new Intent(InDustrialAccidentListActivity.this,
            AddIndustrialStaffInfoActivity.class);
        intent.putExtra("hrid", hrid);
        intent.putExtra("sbkh", bean.getSbkh());
        intent.putExtra("dwid", bean.getDwid());
        if ("0".equals(status)) {
          intent.putExtra("type", 3);
        } else {
          intent.putExtra("type", 2);
        }
        startActivity(intent);
      }
    });
  }

  private void loadPage() {
    CommonApi.queryInjuryList(InDustrialAccidentListActivity.this, pageIndex + "", pageSize + "", false,
        new SimpleDealListener() {
          @Override public void onError(String error) {
            // Stops the refresh indicator on both outcomes; otherwise a failed pull or load-more
            // would stay spinning.
            elRefresh.stopRefreshing();
            // A page-1 failure swaps the list for an error view with a retry that restarts from
            // page 1. A later-page failure only shows a toast and leaves pageIndex unchanged, so
            // the next load-more asks for the same page again.
            if (pageIndex == 1) {
              elRefresh.setRefreshMode(0);
              stateLayout.showError(error, new View.OnClickListener() {
                @Override public void onClick(View v) {
                  reloadFirstPage();
                }
              });
            } else {
              ToastUtils2.showShortToastInContext(InDustrialAccidentListActivity.this, error);
            }
          }

          @Override public void onSuccess(String response) {
            elRefresh.stopRefreshing();

            HarmListBean harmListBean = JsonBean.fromJson(response, HarmListBean.class);
            List<IndustrialBean> pageList = harmListBean.getDs();
            // A null list leaves items and pageIndex untouched and shows the empty state.
            if (null == pageList) {
              stateLayout.showEmpty();
            } else {
              // Only page 1 replaces the data, so a refresh starts over while load-more appends.
              if (pageIndex == 1) {
                items.clear();
              }
              items.addAll(pageList);
              if (items.isEmpty()) {
                stateLayout.showEmpty();
              } else {
                stateLayout.showContent();
              }
              // A page shorter than pageSize is taken as the last one. With pageSize 10, a page of
              // 7 rows sets mode 1 and a full page of 10 sets mode 3.
              if (pageList.size() < pageSize) {
                elRefresh.setRefreshMode(1);
              } else {
                elRefresh.setRefreshMode(3);
              }
              // After page 1 arrives, pageIndex becomes 2, which is what the next load-more
              // requests.
              pageIndex++;
            }
            adapter.notifyDataSetChanged();
          }
        });
  }

  /**
   * Relies on pageIndex already pointing past the last loaded page, since loadPage advances it on
   * success.
   */
  private void loadNextPage() {
    loadPage();
  }

  @Override public void onItemClick(int position) {
    openStaffInfo(items.get(position).getHrid(), items.get(position).getDqzt());
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // Only the add button is registered with this listener, so this is the only handled id.
      case R.id.btn_add:
        checkAndAddStaff();
        break;
    }
  }
}

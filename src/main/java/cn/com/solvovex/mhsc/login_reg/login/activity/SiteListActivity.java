/*
 * Shows a paged list of service sites, filtered by a region chosen from a picker. onCreate reads
 * the region options from the intent, appends a catch-all entry with index "0", sorts them, takes
 * the first as the default region and starts the first load. loadSites requests page pageIndex of
 * pageSize sites for selectedRegion. A successful response replaces the list on page 1 or appends
 * to it on later pages, then advances pageIndex. Pull-to-refresh and picking a region reset
 * pageIndex to 1, while load-more keeps the current page, and requestSeq lets only the newest
 * request's callbacks touch the UI.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.login.adapter.SiSiteAdapter;
import cn.com.solvovex.mhsc.login_reg.login.bean.SiSiteBean;
import cn.com.solvovex.mhsc.login_reg.login.bean.SiSiteResponseBean;
import cn.com.solvovex.mhsc.login_reg.login.bean.SiteBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ListUtils;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SiteListActivity extends BaseActivity implements View.OnClickListener, ElasticLayout.RefreshListener {

  @BindView(R.id.tv_toolbar_left)
  TextView tvToolbarLeft;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.txt_city)
  TextView txtCity;
  @BindView(R.id.llayout_city)
  LinearLayout llayoutCity;
  @BindView(R.id.label_toolbar_center)
  TextView labelToolbarCenter;
  @BindView(R.id.iv_toolbar_news)
  ImageView ivToolbarNews;
  @BindView(R.id.tv_toolbar_right)
  TextView tvToolbarRight;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rl_toobar)
  RelativeLayout rlToobar;
  @BindView(R.id.tv_option)
  TextView tvOption;
  @BindView(R.id.iv_arrow)
  ImageView ivArrow;
  @BindView(R.id.rl_option)
  RelativeLayout rlOption;
  @BindView(R.id.rv_site)
  RecyclerView rvSite;
  @BindView(R.id.el_refresh) ElasticLayout elRefresh;
  @BindView(R.id.iv_load_fail)
  ImageView ivLoadFail;
  @BindView(R.id.layout_load_fail)
  RelativeLayout layoutLoadFail;
  @BindView(R.id.tv_nodata)
  TextView tvNodata;

  /**
   * Backing list owned by siteAdapter; it is changed in place and announced with
   * notifyDataSetChanged, so it must not be replaced after the adapter is built.
   */
  private ArrayList<SiSiteBean> siteData;
  private SiSiteAdapter siteAdapter;

  /**
   * Picker options and the lookup table for picker selections: the index the picker reports is
   * read back from this same list.
   */
  private ArrayList<SiteBean> siteList;
  private String selectedRegion;

  private ApiClient siteApi;
  /**
   * A page with fewer than pageSize rows is treated as the last page, so this must match the
   * server's page size.
   */
  private int pageSize = 10;
  /**
   * 1-based page to request next; it advances only on success, so a failed load-more retries the
   * same page.
   */
  private int pageIndex = 1;
  // Incremented per request so that only the latest response is applied.
  private int requestSeq = 0;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_site_list);
    ButterKnife.bind(this);
    ivBack.setOnClickListener(this);
    rlOption.setOnClickListener(this);
    labelToolbarCenter.setText("查询公共服务网点");
    elRefresh.setRefreshListener(this);

    siteData = new ArrayList<>();
    siteAdapter = new SiSiteAdapter(siteData);
    rvSite.setLayoutManager(new LinearLayoutManager(this));
    rvSite.setAdapter(siteAdapter);

    siteApi = ApiClient.getInstance(this);

    Intent intent = getIntent();
    siteList = intent.getParcelableArrayListExtra("ds");
    // Added before sorting, so the catch-all entry takes its place in the sorted order with the
    // regions from the intent.
    siteList.add(new SiteBean("全部","0"));
    ListUtils.sortByIndexAscending(siteList);
    // The default filter is whatever region comes first after sorting, read by name.
    selectedRegion = siteList.get(0).getXzqhmc();

    // The placeholder stays visible with a loading text until the first successful page hides it.
    layoutLoadFail.setVisibility(View.VISIBLE);
    tvNodata.setText("加载中...");
    // Later set to 1 or 3 in onSuccess, depending on whether a full page came back.
    elRefresh.setRefreshMode(0);

    loadSites();

  }



  private void loadSites() {
    // Example: a load-more gets seq 2, then a refresh gets seq 3; when page 2 arrives, 2 != 3, so
    // it is dropped instead of being appended to the refreshed list.
    final int seq = ++requestSeq;
    siteApi.querySites(pageIndex, pageSize,selectedRegion, new ResponseHandler.ResponseCallback() {

      @Override
      public void onError(Response response) {
        if (seq != requestSeq) {
          return;
        }
        elRefresh.stopRefreshing();
        // On the first page the error goes into the placeholder, because there is no list to keep;
        // on later pages a toast leaves the loaded rows visible.
        if (pageIndex == 1) {
          if (StringUtils2.isEmptyOrNull(response.getErrorText())) {
            tvNodata.setText("服务器异常");
          } else {
            tvNodata.setText(response.getErrorText());
          }
          layoutLoadFail.setVisibility(View.VISIBLE);
        } else {
          ToastUtils2.showShortToastInContext(SiteListActivity.this, TextUtils.isEmpty(response.getErrorText()) ? "未知错误" : response.getErrorText());
        }
      }

      @Override
      public void onSuccess(Response response, String responseString) {
        if (seq != requestSeq) {
          return;
        }
        elRefresh.stopRefreshing();
        Gson gson = new Gson();
        SiSiteResponseBean bean = gson.fromJson(responseString, SiSiteResponseBean.class);
        // A body that cannot be parsed, or that has no ds, is handled like an error, with the same
        // first-page and later-page split.
        if (bean == null || bean.getDs() == null) {
          if (pageIndex == 1) {
            tvNodata.setText("服务器异常");
            layoutLoadFail.setVisibility(View.VISIBLE);
          } else {
            ToastUtils2.showShortToastInContext(SiteListActivity.this, "服务器异常");
          }
          return;
        }
        List<SiSiteBean> ds = bean.getDs();
        // a page shorter than pageSize is the last one
        if (ds.size() < pageSize) {
          // Example with pageSize 10: 7 rows gives mode 1 and 10 rows gives mode 3, because a full
          // page may have more after it.
          elRefresh.setRefreshMode(1);
        } else {
          elRefresh.setRefreshMode(3);
        }
        // The old rows are cleared only once new data has arrived, so a failed refresh keeps the
        // previous list.
        if (pageIndex == 1) {
          siteData.clear();
        }
        // Sorting covers this page only; rows from different pages are not ordered against each
        // other.
        ListUtils.sortByIndexAscending(ds);
        siteData.addAll(ds);
        siteAdapter.notifyDataSetChanged();
        layoutLoadFail.setVisibility(View.GONE);
        // After page 1 loads, pageIndex becomes 2, so the next onLoadMore asks for page 2.
        pageIndex++;
      }

      @Override
      public void onCancel() {
        if (seq != requestSeq) {
          return;
        }
        elRefresh.stopRefreshing();
        // A cancelled later page passes silently and keeps the loaded rows.
        if (pageIndex == 1) {
          tvNodata.setText("请重试");
          layoutLoadFail.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  private void showRegionPicker() {
    OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 indexes siteList, the list given to setPicker below. The filter is set from
        // getPickerViewText, not from getXzqhmc as in onCreate.
        selectedRegion = siteList.get(options1).getPickerViewText();
        tvOption.setText(selectedRegion);
        pageIndex = 1;
        loadSites();
      }
    }).setCyclic(false, false, false).build();
    pvOptions.setPicker(siteList);
    pvOptions.show();
    // The arrow turns over while the picker is open; the dismiss listener turns it back.
    if (pvOptions.isShowing()) {
      ivArrow.setRotation(180);
    }
    pvOptions.setOnDismissListener(new OnDismissListener() {
      @Override
      public void onDismiss(Object o) {
        ivArrow.setRotation(0);
      }
    });
  }

  @Override
  public void onLoadMore() {
      // No reset: this continues from the pageIndex left by the last success.
      loadSites();
  }

  @Override
  public void onRefresh() {
    // Page 1 clears the list on success; any older request still pending is ignored through
    // requestSeq.
    pageIndex = 1;
    loadSites();
  }

  @Override
  public void onClick(View v) {
    // Only the back icon and the region row have this listener; other ids are ignored.
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.rl_option:
        showRegionPicker();
        break;
    }
  }
}

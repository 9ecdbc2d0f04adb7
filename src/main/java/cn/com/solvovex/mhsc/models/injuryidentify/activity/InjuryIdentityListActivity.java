/*
 * Lists injury-identification records page by page and leads from each row to follow-up screens.
 * loadPage fetches one page through CommonApi.queryIdentityList into industrialList, which the
 * adapter shows. The MultiStateLayout shows loading, error, empty or content, and the
 * ElasticLayout triggers refresh and load-more. pageNo is the shared cursor: resetAndLoad sets it
 * to 1 and each successful non-null page advances it, so pull-to-refresh, the error retry and a
 * RefreshListBean event all restart from page 1. Row taps cache the fetched detail in
 * AppPreferences before opening InjuryIdentityBaseInfoActivity.
 */
package cn.com.solvovex.mhsc.models.injuryidentify.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.injuryidentify.bean.InjuryBean;
import cn.com.solvovex.mhsc.models.injuryidentify.bean.InjuryIdentityItemDetailBean;
import cn.com.solvovex.mhsc.models.injuryidentify.bean.InjuryIdentityListBean;
import cn.com.solvovex.mhsc.models.injuryreport.activity.InjuryDataUploadActivity;
import cn.com.solvovex.mhsc.models.injuryreport.adapter.IndustrialAccidentListAdapter;
import cn.com.solvovex.mhsc.models.injuryreport.bean.CheckResponseBean;
import cn.com.solvovex.mhsc.models.injuryreport.bean.IndustrialBean;
import cn.com.solvovex.mhsc.models.injuryreport.bean.RefreshListBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class InjuryIdentityListActivity extends BaseActivity
    implements View.OnClickListener, IndustrialAccidentListAdapter.OnActionListener {

  @BindView(R.id.label_toolbar_center)
  TextView titleTv;
  @BindView(R.id.rv_accidents)
  RecyclerView accidentsRv;
  @BindView(R.id.el_refresh)
  ElasticLayout elRefresh;
  @BindView(R.id.btn_add)
  Button addBt;

  @BindView(R.id.layout_state)
  MultiStateLayout stateLayout;

  /**
   * Next page to request, counted from 1. Only a successful response with a non-null list moves it
   * forward, so a failed load-more asks for the same page again.
   */
  private int pageNo = 1;
  /**
   * Also the fullness threshold: a page shorter than this is treated as the last one.
   */
  private int pageSize = 10;

  private IndustrialAccidentListAdapter adapter;
  /**
   * Shared by reference with the adapter, so it is changed in place and followed by
   * notifyDataSetChanged rather than replaced.
   */
  private List<IndustrialBean> industrialList = new ArrayList<>();

  /**
   * Old rows stay in industrialList until the first page succeeds; loadPage clears them then
   * because pageNo is 1.
   */
  private void resetAndLoad() {
    pageNo = 1;
    stateLayout.showLoading();
    loadPage();
  }

  /**
   * Splits one detail record into four JSON objects and stores each as a string through its own
   * AppPreferences setter, overwriting any earlier cache. If a put throws, the exception is only
   * printed, and the groups not yet saved keep their previous values.
   */
  private void cacheDetailData(InjuryIdentityItemDetailBean bean) {
    try {
      JSONObject shzgjbxx = new JSONObject();
      shzgjbxx.put("hrid", bean.getHrid());
      shzgjbxx.put("sbkh", bean.getSbkh());
      // The name comes from the logged-in user's store, not from the detail record.
      shzgjbxx.put("xm", new UserLoginStore(this).getName());
      shzgjbxx.put("gzgw", bean.getGzgw());
      shzgjbxx.put("sqr", bean.getSqr());
      shzgjbxx.put("sqrlxdh", bean.getSqrlxdh());
      shzgjbxx.put("sqrlxcode", bean.getSqrlxcode());
      shzgjbxx.put("sqrlx", bean.getSqrlx());
      shzgjbxx.put("sqryshrgxcode", bean.getSqryshrgxcode());
      shzgjbxx.put("sqryshrgx", bean.getSqryshrgx());
      shzgjbxx.put("rdsqlbcode", bean.getRdsqlbcode());
      shzgjbxx.put("rdsqlb", bean.getRdsqlb());
      shzgjbxx.put("dwxzcode", bean.getDwxzcode());
      shzgjbxx.put("dwxz", bean.getDwxz());
      shzgjbxx.put("dwbh", bean.getDwbh());
      shzgjbxx.put("dwlxr", bean.getDwlxr());
      shzgjbxx.put("dwmc", bean.getDwmc());
      shzgjbxx.put("dwlxdh", bean.getDwlxdh());
      shzgjbxx.put("dwdz", bean.getDwdz());
      shzgjbxx.put("dwdjid", bean.getDwdjid());
      AppPreferences.setSshzgjbxx(shzgjbxx.toString());

      JSONObject ygdwxx = new JSONObject();
      ygdwxx.put("ygdwlxr", bean.getYgdwlxr());
      ygdwxx.put("ygdwlxdh", bean.getYgdwlxdh());
      ygdwxx.put("ygdwxz", bean.getYgdwxz());
      ygdwxx.put("ygdwmc", bean.getYgdwmc());
      ygdwxx.put("ygdwdz", bean.getYgdwdz());
      ygdwxx.put("ygdwxzcode", bean.getYgdwxzcode());

      AppPreferences.setYgdwxx(ygdwxx.toString());

      JSONObject sshjbxx = new JSONObject();
      sshjbxx.put("sgsj", bean.getSgsj());
      sshjbxx.put("sgdd", bean.getSgdd());
      sshjbxx.put("sszkcode", bean.getSszkcode());
      sshjbxx.put("sszk", bean.getSszk());
      sshjbxx.put("zdsj", bean.getZdsj());
      sshjbxx.put("ssbw", bean.getSsbw());
      sshjbxx.put("zdjl", bean.getZdjl());
      sshjbxx.put("gszyjg", bean.getGszyjg());
      sshjbxx.put("yljzjg", bean.getYljzjg());

      AppPreferences.setSshjbxx(sshjbxx.toString());

      JSONObject gsrdxx = new JSONObject();
      gsrdxx.put("ldnlyggxjdqk", bean.getLdnlyggxjdqk());
      gsrdxx.put("jtsgzrrdqk", bean.getJtsgzrrdqk());
      gsrdxx.put("zgswqk", bean.getZgswqk());
      gsrdxx.put("bz", bean.getBz());
      // Always stored as an empty string, whatever the record holds.
      gsrdxx.put("zglxdh", "");

      AppPreferences.setGsrdqt(gsrdxx.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void initView() {
    titleTv.setText("工伤认定列表");

    adapter = new IndustrialAccidentListAdapter(industrialList);
    adapter.setOnItemClickListener(this);
    accidentsRv.setLayoutManager(new LinearLayoutManager(this));
    accidentsRv.setAdapter(adapter);
    // Refresh mode starts at 1, the same mode loadPage sets after a short page. loadPage switches
    // it to 3 after a full page and to 0 when the first page fails.
    elRefresh.setRefreshMode(1);
    elRefresh.setRefreshListener(new ElasticLayout.RefreshListener() {
      @Override
      public void onRefresh() {
        resetAndLoad();
      }

      @Override
      public void onLoadMore() {
        loadNextPage();
      }
    });
    addBt.setOnClickListener(this);

    resetAndLoad();
  }

  /**
   * Asks the server whether a new application may be made. An error is shown in a dialog and
   * nothing opens; success opens the base-info screen with type 1 and the ids returned by the
   * check.
   */
  private void startAddIdentity() {
    CommonApi.checkIdentityApply(InjuryIdentityListActivity.this, true, new SimpleDealListener() {
      @Override
      public void onError(String errMsg) {
        dialogAlert(errMsg);
      }

      @Override
      public void onSuccess(String result) {

        // Removes whatever an earlier detail view stored through cacheDetailData, so those values
        // are not left behind for the new application.
        clearCachedData();
        CheckResponseBean data = JsonBean.fromJson(result, CheckResponseBean.class);
        Intent intent = new Intent(InjuryIdentityListActivity.this, InjuryIdentityBaseInfoActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("hrid", data.getHrid());
        intent.putExtra("sbkh", data.getSbkh());
        intent.putExtra("dwbh", data.getDwbh());
        intent.putExtra("dwdjid", data.getDwdjid());
        startActivity(intent);
      }
    });
  }

  private void clearCachedData() {
    AppPreferences.setSshzgjbxx(null);
    AppPreferences.setSshjbxx(null);
    AppPreferences.setYgdwxx(null);
    AppPreferences.setGsrdqt(null);
  }

  /**
   * The row's hrid is forwarded as given, while the other ids come from the fetched detail. type
   * is 3 when dqzt is "0" and 2 otherwise, including when dqzt is null, because calling equals on
   * the literal accepts a null argument.
   */
  private void openIdentityDetail(String hrid, String dqzt) {

    CommonApi.queryIdentityDetail(this, hrid, true, new SimpleDealListener() {
      @Override
      public void onError(String errMsg) {
        dialogAlert(errMsg);
      }

      @Override
      public void onSuccess(String result) {
        InjuryIdentityItemDetailBean b = JsonBean.fromJson(result, InjuryIdentityItemDetailBean.class);
        cacheDetailData(b);
        Intent intent = new Intent(InjuryIdentityListActivity.this, InjuryIdentityBaseInfoActivity.class);
        intent.putExtra("hrid", hrid);
        intent.putExtra("sbkh", b.getSbkh());
        intent.putExtra("dwid", b.getDwbh());
        intent.putExtra("dwdjid", b.getDwdjid());
        if ("0".equals(dqzt)){
          intent.putExtra("type", 3);
        }else{
          intent.putExtra("type", 2);
        }
        startActivity(intent);
      }
    });

  }

  /**
   * Sends one request per call, for page pageNo of size pageSize. The result decides the state
   * view, the refresh mode and whether the cursor advances.
   */
  private void loadPage() {
    CommonApi.queryIdentityList(this, true, pageNo, pageSize, new SimpleDealListener() {
      @Override
      public void onError(String errMsg) {
        elRefresh.stopRefreshing();

        // A failure on the first page replaces the list with the error view, whose retry restarts
        // from page 1. A failure on a later page only shows a toast and keeps the rows already
        // loaded.
        if (pageNo == 1) {
          elRefresh.setRefreshMode(0);
          stateLayout.showError(errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              resetAndLoad();
            }
          });
        } else {
          ToastUtils2.showShortToastInContext(InjuryIdentityListActivity.this, errMsg);
        }
      }

      @Override
      public void onSuccess(String result) {
        elRefresh.stopRefreshing();

        InjuryIdentityListBean list =
            JsonBean.fromJson(result, InjuryIdentityListBean.class);
        List<IndustrialBean> arr = list.getDs();
        // A null list shows the empty view and leaves pageNo unchanged, but the adapter is still
        // notified below.
        if (arr == null) {
          stateLayout.showEmpty();
        } else {
          if (pageNo == 1) {
            industrialList.clear();
          }
          industrialList.addAll(arr);

          if (industrialList.isEmpty()) {
            stateLayout.showEmpty();
          } else {
            stateLayout.showContent();
          }

          // Example with pageSize 10: a page of 10 rows sets mode 3 and advances pageNo from 1 to
          // 2. A following page of 4 rows sets mode 1, and pageNo becomes 3.
          if (arr.size() < pageSize) {
            elRefresh.setRefreshMode(1);
          } else {
            elRefresh.setRefreshMode(3);
          }

          pageNo++;
        }

        adapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * Relies on the last successful page having already advanced pageNo, so it simply requests the
   * current cursor.
   */
  private void loadNextPage() {
    loadPage();
  }

  /**
   * Looks up the tapped row's process record by its hrid, with the "gsrd" key and an empty second
   * argument. It then opens InjuryDataUploadActivity with the returned piid and dmbh; errors go to
   * a dialog.
   */
  @Override
  public void onRemindClick(int position) {

    CommonApi.queryProcessInfo(this, industrialList.get(position).getHrid(), "", "gsrd", true,
        new SimpleDealListener() {
          @Override
          public void onError(String errMsg) {
            dialogAlert(errMsg);
          }

          @Override
          public void onSuccess(String result) {

            InjuryBean data = JsonBean.fromJson(result, InjuryBean.class);
            Intent intent = new Intent(InjuryIdentityListActivity.this, InjuryDataUploadActivity.class);
            intent.putExtra("piid", data.getPiid());
            intent.putExtra("dmbh", data.getDmbh());
            startActivity(intent);
          }
        });
  }

  @Override
  public void onItemClick(int position) {
    openIdentityDetail(industrialList.get(position).getHrid(), industrialList.get(position).getDqzt());
  }

  /**
   * Shows the row's shjgmc and shyj in a dialog that cannot be cancelled; the button's listener
   * does nothing.
   */
  @Override
  public void onResultClick(int position) {
    DialogUtil.showDialogNotCancelAble(this, industrialList.get(position).getShjgmc(),
        industrialList.get(position).getShyj(), "确定", new DialogUtil.OnPositiveClickedListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

          }
        });
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_add:
        startAddIdentity();
        break;
    }
  }

  /**
   * Views must be bound before initView uses them. Registration here is paired with unregister in
   * onDestroy so that no events reach a destroyed activity.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_industrial_accident_list);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this); //注册EventBus
    initView();
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Any posted RefreshListBean reloads from page 1; the event's contents are not read.
   */
  @Subscribe
  public void onEvent(RefreshListBean bean) {
    resetAndLoad();
  }
}

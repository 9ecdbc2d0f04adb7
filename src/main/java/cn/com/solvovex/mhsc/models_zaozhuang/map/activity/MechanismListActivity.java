/*
 * Shows a searchable, paged list of service points from the backend query named by the "url"
 * extra, and opens a map screen for a tapped entry. Typing, the keyboard search action,
 * pull-to-refresh and choosing a filter each reset page to 1, empty mechanismList and call
 * loadMechanisms. Load-more calls it without resetting, and the location callback makes the first
 * call. loadMechanisms sends the keyword, page, pageSize and selectedCode to SystemApi.queryMap
 * and bumps loadGeneration, so only the latest request's reply changes the screen. A parsed page
 * is appended to mechanismList, which the adapter shares, and page then advances; in select mode
 * the filter list is filled once from the first usable reply.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.handle_organization.activity.HandleOrganizationMapActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.ZZSearchBaseActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.map.adapter.MechanismAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.map.bean.MechanismBean;
import cn.com.solvovex.mhsc.models_zaozhuang.map.bean.MechanismResponse;
import cn.com.solvovex.mhsc.models_zaozhuang.map.bean.SpinnerBean;
import cn.com.solvovex.mhsc.models_zaozhuang.system.SystemApi;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.WXTSActivity;
import cn.com.solvovex.mhsc.utils.ListPopupChooser;
import cn.com.solvovex.mhsc.utils.LocationHelper;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

import java.util.ArrayList;
import java.util.List;

public class MechanismListActivity extends ZZSearchBaseActivity implements ElasticLayout.RefreshListener,
    TextView.OnEditorActionListener, TextWatcher, ItemClickListener<MechanismBean> {

  static {
    // Lets AppCompat load vector drawables from resources in places such as compound drawables; it
    // runs once, when the class is first loaded.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @BindView(R.id.el_refresh) ElasticLayout elRefresh;
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.iv) ImageView iv;
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.iv_search) ImageView ivSearch;
  @BindView(R.id.iv_toolbar_news) ImageView ivToolbarNews;
  @BindView(R.id.label_toolbar_center) TextView labelToolbarCenter;
  @BindView(R.id.layout_tsxx) LinearLayout layoutTSXX;
  @BindView(R.id.llayout_city) LinearLayout llayoutCity;
  @BindView(R.id.rl_toobar) RelativeLayout rlToobar;
  @BindView(R.id.rv_list) RecyclerView rvList;
  @BindView(R.id.layout_select) LinearLayout selectLayout;
  @BindView(R.id.tv_select) TextView selectTv;
  @BindView(R.id.toolbar) FakeToolbar toolbar;
  @BindView(R.id.tv_cancel) TextView tvCancel;
  @BindView(R.id.tv_help) TextView tvHelp;
  @BindView(R.id.tv_nodata) TextView tvNodata;
  @BindView(R.id.tv_tsxx) TextView tvTSXX;
  @BindView(R.id.tv_toolbar_left) TextView tvToolbarLeft;
  @BindView(R.id.tv_toolbar_right) TextView tvToolbarRight;
  @BindView(R.id.txt_city) TextView txtCity;
  @BindView(R.id.txt_nodata) RelativeLayout txtNodata;
  private MechanismAdapter adapter;

  private LocationHelper locationHelper;
  /**
   * The adapter is built over this same list object, so it is only cleared and appended in place
   * and never reassigned after onCreate; each change is followed by notifyDataSetChanged.
   */
  private List<MechanismBean> mechanismList;
  private SystemApi mechanismRequester;

  /**
   * Next page to request, starting at 1; it advances only after a parsed reply, so after a failed
   * load the next load-more asks for the same page again.
   */
  private int page;
  private int pageSize;
  /**
   * Raised by every loadMechanisms call; each request captures its own value, and its success and
   * error paths do nothing unless the value still matches, so of several requests in flight only
   * the last one's reply is shown.
   */
  private int loadGeneration;
  /**
   * Null until a filter is chosen; choosing the prepended first entry sets it to the empty string.
   */
  private String selectedCode;
  private boolean selectMode;
  private String title;
  private String url;
  /**
   * Filter entries for the select popup; stays empty unless select mode is on and a reply carries
   * a filter list.
   */
  private List<SpinnerBean> spinnerItems = new ArrayList<>();

  @Override
  public void afterTextChanged(Editable editable) {
    // Runs after every edit, so each keystroke restarts at page 1 and sends a new request.
    page = 1;
    mechanismList.clear();
    adapter.notifyDataSetChanged();
    loadMechanisms();
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onRefresh() {
    page = 1;
    mechanismList.clear();
    adapter.notifyDataSetChanged();
    loadMechanisms();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mechanism_list);
    ButterKnife.bind(this);
    // The "url" extra may be absent, which is why the adapter setup checks it for null before
    // calling contains.
    title = getIntent().getStringExtra("title");
    url = getIntent().getStringExtra("url");
    selectMode = getIntent().getBooleanExtra("select", false);
    labelToolbarCenter.setText(title);

    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    page = 1;
    pageSize = 10;
    mechanismList = new ArrayList<>();
    // The second argument is true only when url is non-null and contains "Ddyy"; setSourceType
    // receives the raw url.
    adapter = new MechanismAdapter(mechanismList, url != null && url.contains("Ddyy"));
    adapter.setOnItemClickListener(this);
    adapter.setSourceType(url);
    rvList.setAdapter(adapter);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    elRefresh.setRefreshMode(0);
    elRefresh.setRefreshListener(this);
    etSearch.setOnEditorActionListener(this);
    etSearch.addTextChangedListener(this);
    mechanismRequester = new SystemApi(this);

    // The list stays hidden behind the status panel until the first reply, and that first load
    // starts only from the location callback set below.
    tvNodata.setText("加载中...");
    txtNodata.setVisibility(View.VISIBLE);
    elRefresh.setVisibility(View.GONE);
    rvList.setVisibility(View.GONE);

    // Captured as final so the anonymous click listener can pass it to showHelpInfo.
    final String code = getIntent().getStringExtra("code");
    tvHelp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showHelpInfo(code);
      }
    });

    if (selectMode) {
      selectLayout.setVisibility(View.VISIBLE);
    } else {
      selectLayout.setVisibility(View.GONE);
    }
    //地区数据特殊字段处理
    if ("queryBankOutletsList".equals(url)) {
      if (Flavor.huaiNan.match()) {
        adapter.setShowDistance(true);
        adapter.setShowLxr(false);
      }
      if (Flavor.ziBo.match()) {
        adapter.setShowLxr(false);
      }
      if (Flavor.weiHai.match()) {
        adapter.setShowDistance(true);
        adapter.setShowLxr(false);
      }
      if (Flavor.taiAn.match()) {
        adapter.setShowLxr(false);
      }
      if (Flavor.deZhou.match()) {
        adapter.setShowLxr(false);
      }
    }
    // For searchSbkwd, setShowLxr(false) applies in every flavor except ziBo.
    if ("searchSbkwd".equals(url)) {
      if (!Flavor.ziBo.match()) {
        adapter.setShowLxr(false);
      }
    }

    // This runs after the selectMode branch, so on taiAnMedical these two queries show the tip row
    // and hide the select row even in select mode.
    if (Flavor.taiAnMedical.match()) {
      if ("getPharmacyDotSearch".equals(url) || "queryDdyy".equals(url)) {
        layoutTSXX.setVisibility(View.VISIBLE);
        selectLayout.setVisibility(View.GONE);
      }
    }

    // Both outcomes of locating start the first load, so the list is requested once locating
    // succeeds or fails; a failure also shows a toast.
    locationHelper = LocationHelper.getInstance(context);
    locationHelper.requestPermissionAndLocate();
    locationHelper.setCallback(new LocationHelper.LocationCallback() {
      @Override
      public void onLocationSuccess() {
        loadMechanisms();
      }

      @Override
      public void onLocationFailure() {
        ToastUtils2.showShortToast("获取位置失败");
        loadMechanisms();
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guarded because onDestroy can run without onCreate having reached the LocationHelper setup.
    if (locationHelper != null) {
      locationHelper.stopLocation();
    }
  }


  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    // Accepts the IME search action or a hardware Enter key; checking ACTION_DOWN keeps one press
    // from firing on both its down and up events.
    if (actionId == EditorInfo.IME_ACTION_SEARCH
        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
            && event.getAction() == KeyEvent.ACTION_DOWN)) {
      //搜索按钮点击回调
      page = 1;
      mechanismList.clear();
      adapter.notifyDataSetChanged();
      loadMechanisms();
    }
    // Returning false leaves the event unconsumed, so the editor's default handling still runs.
    return false;
  }

  @OnClick(R.id.layout_select)
  public void onSelectClick() {
    // With no filter entries, meaning none loaded yet or not in select mode, the popup is not
    // shown; ziBo and weiHai also skip the toast.
    if (spinnerItems.isEmpty()) {
      if (!Flavor.ziBo.match() && !Flavor.weiHai.match()) {
        ToastUtils2.showShortToastInContext(this, "没有可以选择的数据");
      }
      return;
    }
    ListPopupChooser<SpinnerBean> chooser = new ListPopupChooser<>(this);
    chooser.setItems(spinnerItems);
    chooser.setAnchorView(selectLayout);
    chooser.setDropDownGravity(Gravity.BOTTOM);
    chooser.setItemListener(new ItemClickListener<SpinnerBean>() {
      @Override
      public void onItemCLick(SpinnerBean spinnerBean, int position) {
        selectTv.setText(spinnerBean.getContent());
        selectedCode = spinnerBean.getCode();

        page = 1;
        mechanismList.clear();
        adapter.notifyDataSetChanged();
        loadMechanisms();
      }
    });
    chooser.show();
  }

  @OnClick(R.id.layout_tsxx)
  public void onTipClick() {
    Intent intent = new Intent(this, WXTSActivity.class);
    intent.putExtra("type", "2");
    startActivity(intent);
  }

  /**
   * Builds the map intent from the tapped entry's name, address and coordinates, plus this
   * screen's title. It starts the activity only when fine-location permission is granted;
   * otherwise a dialog tells the user to enable it in system settings.
   */
  @Override
  public void onItemCLick(MechanismBean bean, int position) {
    String address = bean.getAddress();
    String name = bean.getName();
    double latitude = bean.getLatitude();
    double longtitude = bean.getLongtitude();
    Intent intent = new Intent(this, HandleOrganizationMapActivity.class);
    intent.putExtra("netAddress", address);
    intent.putExtra("netName", name);
    intent.putExtra("network", true);
    intent.putExtra("title", title);
    intent.putExtra("netLatitude", latitude);
    intent.putExtra("netLongitude", longtitude);

    if (ContextCompat.checkSelfPermission(context,
        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      dialogAlert(
          "检测到您未开启位置权限,为保证功能正常使用,"
              + "请前往系统设置手动开启,"
              + "并重启APP!");
    } else {

      startActivity(intent);
    }

  }

  /**
   * Requests the current page without clearing, so the reply is appended below the rows already
   * shown.
   */
  @Override
  public void onLoadMore() {
    loadMechanisms();
  }

  private void loadMechanisms() {
    String keyword = etSearch.getText().toString();
    // Pre-increment, so this request's number is the new value that later requests will compare
    // against.
    final int generation = ++loadGeneration;

    mechanismRequester
        .queryMap(url, keyword, String.valueOf(page), String.valueOf(pageSize), selectedCode,
            new ResponseHandler.ResponseCallback() {

              @Override
              public void onCancel() {
                elRefresh.stopRefreshing();
              }

              @Override
              public void onError(Response response) {

                if (generation != loadGeneration) {
                  return;
                }
                // The refresh indicator is stopped only after the generation check, so a stale
                // error does not stop a newer request's indicator.
                elRefresh.stopRefreshing();
                tvNodata.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
                elRefresh.setVisibility(View.GONE);
                rvList.setVisibility(View.GONE);

              }

              @Override
              public void onSuccess(Response response, String data) {

                if (generation != loadGeneration) {
                  return;
                }
                elRefresh.stopRefreshing();
                try {
                  MechanismResponse mechanismResponse =
                      JsonBean.fromJson(data, MechanismResponse.class);

                  List<SpinnerBean> spinnerBeans = mechanismResponse.getDs_jbjg();
                  // Fills the filter list only once, from the first reply that carries one; later
                  // pages or searches do not change it.
                  if (selectMode && spinnerItems.isEmpty()) {
                    if (spinnerBeans != null) {
                      spinnerItems.addAll(spinnerBeans);
                      // The entry with an empty code goes at position 0, so it appears first in
                      // the popup.
                      spinnerItems.add(0, new SpinnerBean("", "全部"));
                    }
                  }

                  List<MechanismBean> mechanisms = mechanismResponse.getDs();
                  if (mechanisms != null) {
                    // With pageSize 10, a page of 7 items sets refresh mode 1, and a full page of
                    // 10 sets mode 3 because more pages may follow.
                    if (mechanisms.size() < pageSize) {
                      elRefresh.setRefreshMode(1);
                    } else {
                      elRefresh.setRefreshMode(3);
                    }
                    mechanismList.addAll(mechanisms);
                    adapter.notifyDataSetChanged();
                    // After appending, the list can be empty only when page 1 came back empty,
                    // which shows the no-data panel instead of the list.
                    if (mechanismList.isEmpty()) {
                      tvNodata.setText("暂无数据");
                      txtNodata.setVisibility(View.VISIBLE);
                      elRefresh.setVisibility(View.GONE);
                      rvList.setVisibility(View.GONE);
                    } else {
                      txtNodata.setVisibility(View.GONE);
                      elRefresh.setVisibility(View.VISIBLE);
                      rvList.setVisibility(View.VISIBLE);
                    }
                    // The next load asks for the following page, and returning skips the error
                    // panel below.
                    page++;
                    return;
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }

                // Reached when the reply has no list or parsing throws; the list is hidden even if
                // earlier pages are still in mechanismList.
                tvNodata.setText("系统异常");
                txtNodata.setVisibility(View.VISIBLE);
                elRefresh.setVisibility(View.GONE);
                rvList.setVisibility(View.GONE);
              }

            });
  }

}

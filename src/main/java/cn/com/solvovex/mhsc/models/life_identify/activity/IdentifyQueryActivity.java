/*
 * Shows a list of identification results fetched once through AddressRequest when the screen
 * opens. onCreate binds the views, sets the title from the "title" extra or a default, and wires
 * the RecyclerView to an IdentifyQueryAdapter over the results list before starting the request.
 * The success callback turns the JSON reply into IdentifyResultBean rows, while the txtNodata
 * overlay with tvNodata text covers the loading, error, empty, parse-failure and cancelled states.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.life_identify.adapter.IdentifyQueryAdapter;
import cn.com.solvovex.mhsc.models.life_identify.bean.IdentifyResultBean;
import cn.com.solvovex.mhsc.models.identify.request.AddressRequest;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;

public class IdentifyQueryActivity extends BaseActivity {

  /**
   * The same list is given to the adapter in onCreate, so rows are added here and then shown
   * through notifyDataSetChanged.
   */
  private ArrayList<IdentifyResultBean> results;
  private IdentifyQueryAdapter adapter;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_toolbar_news)
  ImageView ivToolbarNews;
  @BindView(R.id.label_toolbar_center)
  TextView labelToolbarCenter;
  @BindView(R.id.llayout_city)
  LinearLayout llayoutCity;
  @BindView(R.id.rl_toobar)
  RelativeLayout rlToobar;
  @BindView(R.id.rv_identify_result)
  RecyclerView rvIdentifyResult;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_nodata)
  TextView tvNodata;
  @BindView(R.id.tv_toolbar_left)
  TextView tvToolbarLeft;
  @BindView(R.id.tv_toolbar_right)
  TextView tvToolbarRight;
  @BindView(R.id.txt_city)
  TextView txtCity;
  @BindView(R.id.txt_nodata)
  RelativeLayout txtNodata;
  private AddressRequest requester;
  private String logTag = "Debug_" + IdentifyQueryActivity.class.getSimpleName();

  /**
   * Must run after results, adapter and the views are set, since the callback branches use them.
   */
  private void loadIdentifyResults() {
    requester.getIdentifyResult(new ResponseHandler.ResponseCallback() {


      @Override
      public void onError(Response data) {

        // Uses the server's error text when there is one, otherwise a fixed fallback message.
        String errorText = data.getErrorText();
        if (!StringUtils2.isEmptyOrNull(errorText)) {
          tvNodata.setText(errorText);
        } else {
          tvNodata.setText("服务器异常");
        }
        txtNodata.setVisibility(View.VISIBLE);
      }

      @Override
      public void onSuccess(Response response, String content) {
        // The overlay is hidden first and shown again only when the reply has no rows or cannot be
        // parsed.
        txtNodata.setVisibility(View.GONE);

        try {
          DataObject dataObject = DataObject.parseJSON(content);

          // Rows come from the "ds" data store; each one yields a bean built from five string
          // fields.
          ArrayList resultList = dataObject.getDataStore("ds");
          if (resultList.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {
              DataObject obj = (DataObject) resultList.get(i);
              String title = obj.getString("dyzgrzlb");
              String dyff_state = obj.getString("dyffzt");
              String resultState = obj.getString("rzzt");
              String time = obj.getString("rzsj");
              String year = obj.getString("rznd");
              IdentifyResultBean result = new IdentifyResultBean();
              result.setDyff_state(dyff_state);
              result.setState(resultState);
              result.setTitle(title);
              result.setTime(time);
              result.setYear(year);
              results.add(result);
            }
            // One notify after the loop refreshes all appended rows at once.
            adapter.notifyDataSetChanged();
          } else {
            tvNodata.setText("暂无数据");
            txtNodata.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          e.printStackTrace();
          tvNodata.setText("系统异常");
          txtNodata.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onCancel() {
        // The overlay replaces the loading text with a cancelled message.
        tvNodata.setText("请求已取消");
        txtNodata.setVisibility(View.VISIBLE);
      }

    });
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_identify_query);
    ButterKnife.bind(this);
    requester = new AddressRequest(this);
    ivBack.setVisibility(View.VISIBLE);
    // The overlay is visible from the start, so the loading text set below is seen while the
    // request runs.
    txtNodata.setVisibility(View.VISIBLE);
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    Intent intent = getIntent();
    // An empty or missing title falls back to a fixed default.
    String titleString = intent.getStringExtra("title");
    if (!StringUtils2.isEmptyOrNull(titleString)) {
      labelToolbarCenter.setText(titleString);
    } else {
      labelToolbarCenter.setText("资格认证查询");
    }

    results = new ArrayList<>();
    adapter = new IdentifyQueryAdapter(this, results);
    rvIdentifyResult.setLayoutManager(new LinearLayoutManager(IdentifyQueryActivity.this));
    rvIdentifyResult.setAdapter(adapter);
    tvNodata.setText("加载中...");
    txtNodata.setVisibility(View.VISIBLE);
    loadIdentifyResults();
  }
}

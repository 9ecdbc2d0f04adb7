/*
 * Shows the handling progress of one process, identified by the "piid" argument, as a three-point
 * timeline and a list of steps. createView shows the loading text in the no-data layout; initData
 * builds the step list and adapter and then calls loadSchedule. A successful response hides that
 * layout, sets the timeline labels and bar through updateProgressLine and setPointStyles, and
 * turns each dplist entry into a step, marking the first as current. Any exception, error or
 * cancel leaves the no-data layout visible instead.
 */
package cn.com.solvovex.mhsc.models.business_progress.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.api.BusinessProgressApi;
import cn.com.solvovex.mhsc.models.business_progress.adapter.BusinessProgressQueryAdapter;
import cn.com.solvovex.mhsc.models.business_progress.bean.BusinessProgressQueryBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;

/**
 * 进度详细信息
 *
 */
public class BusinessProgressScheduleFragment extends BaseFragment {
  private String tag = "Debug_" + BusinessProgressScheduleFragment.class.getSimpleName();


  @BindView(R.id.tv_start_point)
  TextView tvStartPoint;
  @BindView(R.id.view_line_1)
  View viewLine1;
  @BindView(R.id.tv_middle_point)
  TextView tvMiddlePoint;
  @BindView(R.id.view_line_2)
  View viewLine2;
  @BindView(R.id.tv_end_point)
  TextView tvEndPoint;
  @BindView(R.id.tv_all_time_label)
  TextView tvAllTimeLabel;
  @BindView(R.id.tv_all_time)
  TextView tvAllTime;
  @BindView(R.id.tv_cost_time_label)
  TextView tvCostTimeLabel;
  @BindView(R.id.tv_cost_time)
  TextView tvCostTime;
  @BindView(R.id.iv)
  ImageView iv;
  @BindView(R.id.rl_progress)
  RelativeLayout rlProgress;
  @BindView(R.id.tv_txt)
  TextView tv_txt;
  @BindView(R.id.rv_business_progress)
  RecyclerView rvBusinessProgress;
  @BindView(R.id.txt_nodata)
  RelativeLayout txtNodata;

  /**
   * Shared with the adapter created in initData; loadSchedule appends to it and then notifies the
   * adapter.
   */
  private ArrayList<BusinessProgressQueryBean> queryBeans;

  private BusinessProgressQueryAdapter adapter;

  String piid;


  /**
   * 查询进度
   * @param piid
   */
  private void loadSchedule(String piid) {
    new BusinessProgressApi(attachedActivity).getSchedule(piid, new ResponseHandler.ResponseCallback() {


      @Override
      public void onSuccess(Response response,String res )
      {

        Logger2.verbose(tag, "ress::"+ res);

        try
        {
          txtNodata.setVisibility(View.GONE);

          // Parses the raw string passed next to the response; dplist is read from the result
          // further down.
          DataObject result = DataObject.parseJSON(res);

          // The three durations come from fixed strings, not from result, so the timeline is the
          // same for each response.
          String dateOfAll = "5000";
          long dateOfAllInt = Long.parseLong(dateOfAll);

          String dateOfCost = "1000";
          long dateOfCostInt = Long.parseLong(dateOfCost);

          String dateOfOver = "2000";
          long dateOfOverInt = Long.parseLong(dateOfOver);

          // With 1000 <= 5000 the first branch is the one taken, putting 1天 in the middle and 5天
          // at the end.
          if (dateOfCostInt <= dateOfAllInt)
          {
            tvMiddlePoint.setText("1天");
            tvEndPoint.setText("5天");
          }
          else
          {
            tvMiddlePoint.setText("5天");
            tvEndPoint.setText("1天");
          }
          tvAllTime.setText("5天");
          tvCostTime.setText("1天");
          // Argument order follows the parameters: total 5000, elapsed 1000, turning point 2000.
          updateProgressLine(dateOfAllInt, dateOfCostInt, dateOfOverInt);
          ArrayList dpLists = result.getDataStore("dplist");
          // Each dplist entry becomes one step, with its dptdlabel as title, starttime as date and
          // its state, kept in server order.
          for (int i = 0; i < dpLists.size(); i++)
          {
            DataObject data = (DataObject) dpLists.get(i);
            String starttime = data.getString("starttime");
            String dptdlabel = data.getString("dptdlabel");
            String state = data.getString("state");
            BusinessProgressQueryBean bean = new BusinessProgressQueryBean();
            bean.setTitle(dptdlabel);
            bean.setDate(starttime);
            bean.setState(state);
            queryBeans.add(bean);
          }

          // An empty dplist makes get(0) throw IndexOutOfBoundsException, which the catch turns
          // into the error text and a visible no-data layout.
          queryBeans.get(0).setNow(true);
          adapter.notifyDataSetChanged();

        }
        catch (Exception e)
        {
          e.printStackTrace();
          tv_txt.setText("系统异常");
          txtNodata.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onError(Response response) {
        // Shows the API's own error text in place of the loading text.
        tv_txt.setText(response.getErrorText());
        txtNodata.setVisibility(View.VISIBLE);
      }



      @Override
      public void onCancel() {
        // The layout shows again with whatever text it holds, the loading text unless it was
        // changed earlier.
        txtNodata.setVisibility(View.VISIBLE);
      }
    });

  }


  /**
   * 更新进度条
   *
   * @param dateOfAll 总时长
   * @param dateOfAllInt 已办理时长
   * @param dateOfOverInt 折线时间
   */
  private void updateProgressLine(long dateOfAll, long dateOfAllInt, long dateOfOverInt) {
    int width = viewActivity.getWindowManager().getDefaultDisplay().getWidth();
    int lineWidth = width - 84 - 12 * 6 - tvMiddlePoint.getWidth() * 3;
    int widthToset = 0;
    if (dateOfAllInt <= dateOfAll) {
      widthToset = (int) ((lineWidth * dateOfAllInt) / dateOfAll);
      if (dateOfAllInt < dateOfOverInt) {
        setPointStyles(R.mipmap.icon_business_normal, R.mipmap.icon_progress_nohappend, R.color.bg_1e963a, R.color.fragment_select_company_txt_desc);

      } else {
        setPointStyles(R.mipmap.icon_business_left, R.mipmap.icon_progress_nohappend, R.color.bg_ffb402, R.color.fragment_select_company_txt_desc);

      }
    } else {
      setPointStyles(R.mipmap.icon_business_over, R.mipmap.icon_business_over,R.color.bg_df2100,R.color.bg_df2100);
      // Overrun example: total 5000 and elapsed 6000 on a 624 line give 624*5000/6000 = 520, so
      // the bar shortens as the overrun grows.
      widthToset = (int) ((lineWidth * dateOfAll) / dateOfAllInt);
    }

    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewLine1.getLayoutParams();
    params.width = widthToset;
    viewLine1.setLayoutParams(params);
  }

  /**
   * 设置各个点样式
   *
   * @param leftPointIconInt
   * @param middlePointIconInt
   * @param view1BackgroundColor
   * @param view2BackgroundColor
   */
  private void setPointStyles(int leftPointIconInt, int middlePointIconInt, int view1BackgroundColor, int view2BackgroundColor) {
    Drawable leftPointIcon = viewActivity.getResources().getDrawable(leftPointIconInt);
    Drawable middlePointIcon = viewActivity.getResources().getDrawable(middlePointIconInt);
    tvStartPoint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, leftPointIcon);
    tvEndPoint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, middlePointIcon);
    tvMiddlePoint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, leftPointIcon);
    viewLine1.setBackgroundColor(viewActivity.getResources().getColor(view1BackgroundColor));
    viewLine2.setBackgroundColor(viewActivity.getResources().getColor(view2BackgroundColor));
  }

  @Override
  public void setArguments(Bundle args) {
    super.setArguments(args);
    // Bundle.getString gives null when "piid" is absent; initData passes the value on to
    // loadSchedule as it is.
    piid = args.getString("piid");

  }

  @Override
  protected void initData() {

    // Created here, before loadSchedule, because the callback adds to this list and notifies this
    // adapter.
    queryBeans = new ArrayList<>();

    adapter = new BusinessProgressQueryAdapter(attachedActivity, queryBeans);
    rvBusinessProgress.setLayoutManager(new LinearLayoutManager(attachedActivity));
    rvBusinessProgress.setAdapter(adapter);

    loadSchedule(piid);

  }

  @Override
  protected View createView() {
    View view = LayoutInflater.from(attachedActivity).inflate(R.layout.fragment_business_progress_schedule, null);


    ButterKnife.bind(this, view);
    // Visible from the start so the loading text shows until a response hides it or replaces the
    // text.
    txtNodata.setVisibility(View.VISIBLE);
    tv_txt.setText("加载中...");

    return view;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // Binds the fields again against the view the base class returns.
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

}

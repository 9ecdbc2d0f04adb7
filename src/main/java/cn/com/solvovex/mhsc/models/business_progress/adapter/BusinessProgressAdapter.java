/*
 * Backs a list view of business progress records: each row shows a record's label as its title and
 * its time converted from the yyyyMMddHHmmSS pattern to yyyy.MM.dd HH:mm:SS. Rows are recycled
 * through an ItemViewHolder kept in the view's tag. Tapping a row opens another screen with the
 * record's piid, and the build flavor decides which screen that is.
 */
package cn.com.solvovex.mhsc.models.business_progress.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.business_progress.activity.BusinessDetailActivity;
import cn.com.solvovex.mhsc.models.business_progress.activity.BusinessProgressQueryActivity;
import cn.com.solvovex.mhsc.models.business_progress.bean.BusinessProgressBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BusinessProgressAdapter extends BaseAdapter {
  private Activity activity;
  private List<BusinessProgressBean> progressList;

  public BusinessProgressAdapter(Activity activity, List<BusinessProgressBean> progressList, boolean isHtml) {
    this.activity = activity;
    this.progressList = progressList;
  }

  @Override
  public int getCount() {
    // A null list reports zero rows, so the list never asks getView for a position and the
    // unchecked get in getView is not reached.
    return progressList != null ? progressList.size() : 0;
  }

  @Override
  public Object getItem(int i) {
    return progressList != null ? progressList.get(i) : null;
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ItemViewHolder holder;
    if(view == null) {
      view = LayoutInflater.from(activity).inflate(R.layout.item_business_progress, viewGroup, false);
    }
    // The holder is read from the tag, not tied to the inflate branch, so a recycled view reuses
    // its lookups and AutoUtils scaling runs once per inflated view.
    holder = (ItemViewHolder) view.getTag();
    if(holder ==  null){
      holder = new ItemViewHolder();
      holder.itemLayout = (RelativeLayout) view.findViewById(R.id.layout);
      holder.titleView = (TextView) view.findViewById(R.id.txt_title);
      holder.dateView = (TextView) view.findViewById(R.id.txt_date);
      AutoUtils.autoSize(view);
      view.setTag(holder);
    }
    BusinessProgressBean bean = progressList.get(i);
    String title = bean.getPdlabel();
    String time = bean.getPctime();
    time = AppDateUtils.convertDateOrKeep(time, "yyyyMMddHHmmSS", "yyyy.MM.dd HH:mm:SS");
    // Kept final so the click listener can capture it; a new listener is set on every bind, so a
    // recycled row always opens its current record.
    final String piid = bean.getPiid();
    holder.titleView.setText(title);
    holder.dateView.setText(time);
    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //绑定转跳
        if (Flavor.luYan.match() || Flavor.shaoXingMedical.match()) {
          Intent intent = new Intent(activity, BusinessProgressQueryActivity.class);
          intent.putExtra("piid", piid);
          activity.startActivity(intent);
        } else {
          Intent intent = new Intent(activity, BusinessDetailActivity.class);
          intent.putExtra("piid", piid);
          if (Flavor.huaiNan.match() || Flavor.liaoCheng.match()) {
            intent.putExtra("isHtml", true);
          }
          activity.startActivity(intent);
        }
      }
    });
    return view;
  }

  /**
   * Caches the three child views of one row so findViewById runs only when the holder is first
   * created.
   */
  class ItemViewHolder {
    RelativeLayout itemLayout;
    TextView titleView;
    TextView dateView;
  }

}

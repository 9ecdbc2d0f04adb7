/*
 * Feeds a list widget with one row per HelpBean, showing only the bean's name in the item_guide
 * layout. getView reuses the recycled row and its ViewHolder tag. It builds the holder and applies
 * AutoUtils sizing only the first time a row view is seen, then rebinds the title for the given
 * position.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

import com.zhy.autolayout.utils.AutoUtils;

public class HelpAdapter2 extends BaseAdapter {
  private Context context;
  private HelpBean[] helps;

  public HelpAdapter2 (Context context, HelpBean[] helps) {
    this.context = context;
    this.helps = helps;
  }

  @Override
  public int getCount() {
    // A null array yields a count of zero, so the list shows no rows.
    return helps != null ? helps.length : 0;
  }

  @Override
  public Object getItem(int position) {
    // With no array, this returns the boxed position instead of a bean.
    return helps != null ? helps[position] : position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_guide, parent, false);
    }
    // A freshly inflated view has no tag yet, so this null check covers both new rows and recycled
    // views that were never tagged.
    ViewHolder viewHolder = (ViewHolder) convertView.getTag();
    if (viewHolder == null) {
      viewHolder = new ViewHolder();
      viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_item_guide);
      ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_guide_icon);
      convertView.setTag(viewHolder);
      AutoUtils.autoSize(convertView);
    }
    viewHolder.titleView.setText("");
    viewHolder.titleView.setText(helps[position].getName());
    viewHolder.titleView.setText(helps[position].getName());
    return convertView;
  }

  /**
   * Caches the title view for each row, so findViewById runs once per inflated view and not on
   * every rebind.
   */
  class ViewHolder {
    TextView titleView;
  }
}

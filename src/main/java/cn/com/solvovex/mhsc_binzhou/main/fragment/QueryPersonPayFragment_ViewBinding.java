/*
 * Binds five views of a QueryPersonPayFragment layout to its fields and clears them again. The
 * constructor looks up each view in source by id and assigns it to the target, and unbind drops
 * the target and sets each of those fields back to null. The string passed with each lookup names
 * the field in the exception thrown when a view is missing or has another type.
 */
package cn.com.solvovex.mhsc_binzhou.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc_binzhou.R;

public class QueryPersonPayFragment_ViewBinding implements Unbinder {
  private QueryPersonPayFragment target;

  @UiThread
  public QueryPersonPayFragment_ViewBinding(QueryPersonPayFragment target, View source) {
    this.target = target;

    target.tvQueryStarttime = Utils.findRequiredViewAsType(source, R.id.tv_query_starttime, "field 'tvQueryStarttime'", TextView.class);
    target.tvQueryEndtime = Utils.findRequiredViewAsType(source, R.id.tv_query_endtime, "field 'tvQueryEndtime'", TextView.class);
    target.btnQuerySubmit = Utils.findRequiredViewAsType(source, R.id.btn_query_submit, "field 'btnQuerySubmit'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.main_weibo_list, "field 'listView'", ListView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataTxt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryPersonPayFragment target = this.target;
    // A second unbind call throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQueryStarttime = null;
    target.tvQueryEndtime = null;
    target.btnQuerySubmit = null;
    target.listView = null;
    target.nodataTxt = null;
  }
}

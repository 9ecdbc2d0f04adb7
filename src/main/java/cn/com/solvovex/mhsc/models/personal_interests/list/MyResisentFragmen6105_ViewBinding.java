/*
 * Connects seven views of a MyResisentFragmen6105 layout to its fields on construction and
 * releases them in unbind. Every lookup is required, so the layout must contain each id with a
 * matching view type. After one unbind, any later call throws.
 */
package cn.com.solvovex.mhsc.models.personal_interests.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MyResisentFragmen6105_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are gone.
   */
  private MyResisentFragmen6105 target;

  @UiThread
  public MyResisentFragmen6105_ViewBinding(MyResisentFragmen6105 target, View source) {
    this.target = target;

    // Lookups run in this order, so when several ids are missing, the exception names
    // layout_bottom's field first.
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.contionerLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_contioner, "field 'contionerLlayout'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.main_weibo_list, "field 'listView'", ListView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataTxt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResisentFragmen6105 target = this.target;
    // Guards against a double unbind, which would otherwise null fields of an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_bottom = null;
    target.contionerLlayout = null;
    target.imgLeft = null;
    target.txtYear = null;
    target.imgRight = null;
    target.listView = null;
    target.nodataTxt = null;
  }
}

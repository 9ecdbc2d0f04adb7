/*
 * Binds seven fields of MyResisentFragmen_3701 to views found by id under a root view, and nulls
 * all of them again on unbind. The constructor must run on the UI thread. Any missing id or wrong
 * view type makes construction fail. unbind can succeed only once per instance.
 */
package cn.com.solvovex.mhsc.models.personal_interests.fragment;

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

public class MyResisentFragmen_3701_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and that null value is how a repeated unbind is detected.
   */
  private MyResisentFragmen_3701 target;

  @UiThread
  public MyResisentFragmen_3701_ViewBinding(MyResisentFragmen_3701 target, View source) {
    this.target = target;

    target.contionerLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_contioner, "field 'contionerLlayout'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // bottomView is looked up as a plain View with no type cast, unlike the other fields.
    target.bottomView = Utils.findRequiredView(source, R.id.layout_bottom, "field 'bottomView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.main_weibo_list, "field 'listView'", ListView.class);
    // The nodataTxt field is bound to a RelativeLayout, not a TextView, so the view with this id
    // must be one.
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataTxt'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyResisentFragmen_3701 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a later call hits the check above.
    this.target = null;

    target.contionerLlayout = null;
    target.imgLeft = null;
    target.txtYear = null;
    target.imgRight = null;
    target.bottomView = null;
    target.listView = null;
    target.nodataTxt = null;
  }
}

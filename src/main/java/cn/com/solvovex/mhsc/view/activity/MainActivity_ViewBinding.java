/*
 * Binds twelve views of a MainActivity layout into the activity's fields and clears them again on
 * unbind. These include the custom NoScrollViewPager and two DragFloatingActionButton instances.
 * The constructor must finish before any of these fields is used, and unbind may run only once.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.DragFloatingActionButton;
import cn.com.solvovex.mhsc.view.customview.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it to reject a second call.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // headerTitleTxt uses R.id.label_toolbar_center, the same id EsscLoginActivity binds to
    // labelToolbarCenter, so each activity's own layout supplies the view found under that id.
    target.headerTitleTxt = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'headerTitleTxt'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.contentPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'contentPager'", NoScrollViewPager.class);
    target.navigationTabsRg = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'navigationTabsRg'", RadioGroup.class);
    target.cityLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'cityLlayout'", LinearLayout.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'cityTxt'", TextView.class);
    // btnOk is bound as a TextView, so its field must be of a type that accepts a TextView.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.llayoutUnmatch = Utils.findRequiredViewAsType(source, R.id.llayout_unmatch, "field 'llayoutUnmatch'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlToobal = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobal'", RelativeLayout.class);
    // fab and fabVideo are cast to DragFloatingActionButton, so the layout must declare that
    // custom class for both ids or the lookup throws.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", DragFloatingActionButton.class);
    target.fabVideo = Utils.findRequiredViewAsType(source, R.id.fab_video, "field 'fabVideo'", DragFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, leaving the activity with no view
    // references.
    target.headerTitleTxt = null;
    target.backIv = null;
    target.contentPager = null;
    target.navigationTabsRg = null;
    target.cityLlayout = null;
    target.cityTxt = null;
    target.btnOk = null;
    target.llayoutUnmatch = null;
    target.tvDesc = null;
    target.rlToobal = null;
    target.fab = null;
    target.fabVideo = null;
  }
}

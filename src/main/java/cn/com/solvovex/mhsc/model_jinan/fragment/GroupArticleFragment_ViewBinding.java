/*
 * Copies eight views of a GroupArticleFragment out of its inflated layout into the fragment's
 * fields, and clears them again on unbind. The constructor finds each view by id under source and
 * casts it to the field's type. If a view is missing or has another type, it throws
 * IllegalStateException, and the quoted description in the message names the field. unbind nulls
 * the stored target before touching the fields, so only one call succeeds and any later call
 * throws.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model_jinan.customview.ObserveScrollview;

public class GroupArticleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null once unbind has run, and that null is what
   * marks the bindings as cleared.
   */
  private GroupArticleFragment target;

  @UiThread
  public GroupArticleFragment_ViewBinding(GroupArticleFragment target, View source) {
    this.target = target;

    // The horizontal scroll view is typed as ObserveScrollview, so the layout must use that class
    // under this id or the lookup throws.
    target.mRb_tab = Utils.findRequiredViewAsType(source, R.id.rb_srollhorizontalsegment, "field 'mRb_tab'", RadioGroup.class);
    target.hsvSrollhorizontalsegment = Utils.findRequiredViewAsType(source, R.id.hsv_srollhorizontalsegment, "field 'hsvSrollhorizontalsegment'", ObserveScrollview.class);
    target.ibScrollhorizontalsegmemtRight = Utils.findRequiredViewAsType(source, R.id.ib_scrollhorizontalsegmemt_right, "field 'ibScrollhorizontalsegmemtRight'", ImageButton.class);
    target.ibScrollhorizontalsegmemtLeft = Utils.findRequiredViewAsType(source, R.id.ib_scrollhorizontalsegmemt_left, "field 'ibScrollhorizontalsegmemtLeft'", ImageButton.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.rlayout_tabs, "field 'tabsLayout'", LinearLayout.class);
    target.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", RelativeLayout.class);
    target.flSrollhorizontalsegmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_srollhorizontalsegment_container, "field 'flSrollhorizontalsegmentContainer'", FrameLayout.class);
    target.llSrollhorizontalsegmentParent = Utils.findRequiredViewAsType(source, R.id.ll_srollhorizontalsegment_parent, "field 'llSrollhorizontalsegmentParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupArticleFragment target = this.target;
    // A second unbind stops here and clears nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment no longer holds any view
    // of the old tree.
    target.mRb_tab = null;
    target.hsvSrollhorizontalsegment = null;
    target.ibScrollhorizontalsegmemtRight = null;
    target.ibScrollhorizontalsegmemtLeft = null;
    target.tabsLayout = null;
    target.layoutLoadFail = null;
    target.flSrollhorizontalsegmentContainer = null;
    target.llSrollhorizontalsegmentParent = null;
  }
}

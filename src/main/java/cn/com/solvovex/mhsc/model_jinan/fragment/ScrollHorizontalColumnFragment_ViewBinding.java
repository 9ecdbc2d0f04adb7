/*
 * Looks up each view field of ScrollHorizontalColumnFragment by id in a source view and assigns
 * it, then clears those fields in unbind. The constructor has to run before the fragment touches
 * any of these fields, and unbind works once per instance.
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

public class ScrollHorizontalColumnFragment_ViewBinding implements Unbinder {
  private ScrollHorizontalColumnFragment target;

  @UiThread
  public ScrollHorizontalColumnFragment_ViewBinding(ScrollHorizontalColumnFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the quoted field in the message.
    target.mRb_tab = Utils.findRequiredViewAsType(source, R.id.rb_srollhorizontalsegment, "field 'mRb_tab'", RadioGroup.class);
    target.hsvSrollhorizontalsegment = Utils.findRequiredViewAsType(source, R.id.hsv_srollhorizontalsegment, "field 'hsvSrollhorizontalsegment'", ObserveScrollview.class);
    target.ibScrollhorizontalsegmemtRight = Utils.findRequiredViewAsType(source, R.id.ib_scrollhorizontalsegmemt_right, "field 'ibScrollhorizontalsegmemtRight'", ImageButton.class);
    target.ibScrollhorizontalsegmemtLeft = Utils.findRequiredViewAsType(source, R.id.ib_scrollhorizontalsegmemt_left, "field 'ibScrollhorizontalsegmemtLeft'", ImageButton.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.rlayout_tabs, "field 'tabsLayout'", LinearLayout.class);
    target.flSrollhorizontalsegmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_srollhorizontalsegment_container, "field 'flSrollhorizontalsegmentContainer'", FrameLayout.class);
    target.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", RelativeLayout.class);
    target.llSrollhorizontalsegmentParent = Utils.findRequiredViewAsType(source, R.id.ll_srollhorizontalsegment_parent, "field 'llSrollhorizontalsegmentParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollHorizontalColumnFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so the fragment does not hold them after its view is
    // gone.
    target.mRb_tab = null;
    target.hsvSrollhorizontalsegment = null;
    target.ibScrollhorizontalsegmemtRight = null;
    target.ibScrollhorizontalsegmemtLeft = null;
    target.tabsLayout = null;
    target.flSrollhorizontalsegmentContainer = null;
    target.layoutLoadFail = null;
    target.llSrollhorizontalsegmentParent = null;
  }
}

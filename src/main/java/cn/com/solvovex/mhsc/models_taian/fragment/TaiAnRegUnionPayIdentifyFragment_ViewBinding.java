/*
 * Connects the identity-step fragment's views and three click handlers to fields on the target
 * fragment, then releases them in unbind. The constructor finds each required view in source,
 * casts it and stores it in the target, so a missing id or wrong type fails at bind time. For the
 * home, cancel and next views, a DebouncingOnClickListener forwards taps to the matching handler
 * on the target. unbind may run once: it nulls every target field and detaches the three
 * listeners.
 */
package cn.com.solvovex.mhsc.models_taian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TaiAnRegUnionPayIdentifyFragment_ViewBinding implements Unbinder {
  private TaiAnRegUnionPayIdentifyFragment target;

  /**
   * The three clickable views are held here only so unbind can remove their listeners after the
   * target's own fields have been cleared.
   */
  private View ivHomeView;

  private View ivCancleView;

  private View btnNextView;

  @UiThread
  public TaiAnRegUnionPayIdentifyFragment_ViewBinding(final TaiAnRegUnionPayIdentifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onIvHomeClick'");
    // The iv_home view is cast to TextView, so the layout must declare a TextView (or subclass)
    // under that id.
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", TextView.class);
    ivHomeView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before they reach onIvHomeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvHomeClick();
      }
    });
    // labelToolbarCenter, imageView, txtDesc and tv_title are bound without listeners, so unbind
    // only nulls them.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onIvCancelClick'");
    target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    ivCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCancelClick();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNextClick();
      }
    });
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaiAnRegUnionPayIdentifyFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.imageView = null;
    target.btnNext = null;
    target.txtDesc = null;
    target.tv_title = null;

    // Removing each listener drops the anonymous class, which still references the fragment
    // through target.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    ivCancleView.setOnClickListener(null);
    ivCancleView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

/*
 * Connects RegUnionPayElementsIdentifyFragment to its inflated layout by looking up each bound
 * view by id and assigning it to the matching field. It also routes taps on the commit button to
 * onCommitClick. unbind reverses all of this and may be called only once.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegUnionPayElementsIdentifyFragment_ViewBinding implements Unbinder {
  private RegUnionPayElementsIdentifyFragment target;

  /**
   * Kept so unbind can detach the click listener from the commit button.
   */
  private View viewCommit;

  @UiThread
  public RegUnionPayElementsIdentifyFragment_ViewBinding(final RegUnionPayElementsIdentifyFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has a different type, so a layout
    // mismatch fails at bind time.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameEt'", EditText.class);
    target.idNoEt = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'idNoEt'", EditText.class);
    target.bankNoEt = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'bankNoEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommitClick'");
    viewCommit = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not submit the form
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegUnionPayElementsIdentifyFragment target = this.target;
    // A second unbind fails loudly instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.nameEt = null;
    target.idNoEt = null;
    target.bankNoEt = null;
    target.phoneEt = null;

    // Clearing the listener stops the button from keeping a reference to the fragment.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}

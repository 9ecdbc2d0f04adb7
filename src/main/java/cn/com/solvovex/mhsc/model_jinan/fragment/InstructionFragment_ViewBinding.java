/*
 * Binds InstructionFragment's PDF view and routes clicks on the confirm view to onViewClicked,
 * then undoes both on unbind. A missing view makes the constructor throw, and a second unbind
 * throws because the target is nulled first.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.github.barteksc.pdfviewer.PDFView;

public class InstructionFragment_ViewBinding implements Unbinder {
  private InstructionFragment target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View confirmView;

  @UiThread
  public InstructionFragment_ViewBinding(final InstructionFragment target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView_instruction, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    // After each click, the debouncing listener ignores further clicks until a re-enable task it
    // posts to the main thread has run, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;

    // Removing the listener drops the view's reference to this object and, through it, to the
    // fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

/*
 * Finds the keyword box, clear icon, search button and suggestion container by id, wires the first
 * three to the activity's click handlers, and clears the fields and listeners again in unbind.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class KnowledgeSearchActivity_ViewBinding implements Unbinder {
  private KnowledgeSearchActivity target;

  /**
   * These hold the clickable views so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View etKeywordsView;

  private View ivClearView;

  private View btnSearchView;

  @UiThread
  public KnowledgeSearchActivity_ViewBinding(KnowledgeSearchActivity target, View source) {
    this.target = target;

    View view;
    // The keyword box gets a click listener as well as a field, so a tap reaches
    // onEtKeywordsClick, which turns focus back on.
    view = Utils.findRequiredView(source, R.id.et_keywords, "field 'etKeywords' and method 'onEtKeywordsClick'");
    target.etKeywords = Utils.castView(view, R.id.et_keywords, "field 'etKeywords'", EditText.class);
    etKeywordsView = view;
    // Debouncing filters rapid repeated taps, so a double tap triggers a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtKeywordsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onIvClearClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvClearClick();
      }
    });
    // The search button is bound the same way; rapid repeated taps are filtered, so a double tap
    // runs one search.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // The suggestion container is bound as a field only, with no click handler.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_searching_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeSearchActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeywords = null;
    target.ivClear = null;
    target.btnSearch = null;
    target.llContainer = null;

    // Each stored view drops its listener before the reference is cleared, so none of them can
    // call back into the activity after unbind.
    etKeywordsView.setOnClickListener(null);
    etKeywordsView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}

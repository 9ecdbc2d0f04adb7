/*
 * Connects NewsChildFragment's annotated fields and click handlers to views in an inflated layout,
 * and undoes that on unbind. The constructor looks up each view by id and casts it, and fails if
 * one is missing. Only the cancel button and the keyword field get click listeners, which forward
 * to the fragment's handlers. unbind clears the fields and the listeners and may be called only
 * once.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewsChildFragment_ViewBinding implements Unbinder {
  private NewsChildFragment target;

  /**
   * Kept so that unbind can detach the listener set on this view after the fragment's field is
   * cleared.
   */
  private View cancelTvView;

  private View keywordEtView;

  @UiThread
  public NewsChildFragment_ViewBinding(final NewsChildFragment target, View source) {
    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.ly_search_bar, "field 'searchBar'", LinearLayout.class);
    target.newsRv = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'newsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancelTv' and method 'onCancelClick'");
    target.cancelTv = Utils.castView(view, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener drops rapid repeat taps before calling onCancelClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_keyword, "field 'keywordEt' and method 'onKeywordClick'");
    target.keywordEt = Utils.castView(view, R.id.et_keyword, "field 'keywordEt'", EditText.class);
    keywordEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeywordClick();
      }
    });
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.ivSearchMore = Utils.findRequiredViewAsType(source, R.id.iv_search_more, "field 'ivSearchMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsChildFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.newsRv = null;
    target.cancelTv = null;
    target.keywordEt = null;
    target.tvSearchType = null;
    target.ivSearchMore = null;

    // Removing the listeners stops these views from holding a reference back to the fragment.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    keywordEtView.setOnClickListener(null);
    keywordEtView = null;
  }
}

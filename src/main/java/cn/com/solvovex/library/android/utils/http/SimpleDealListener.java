/*
 * Adapter that folds server errors and exceptions into one onError(String), passing the
 * description rather than the exception; onSuccess stays abstract and onCancel does nothing.
 */
package cn.com.solvovex.library.android.utils.http;

import android.support.annotation.Nullable;

/**
 * 这个类用于处理请求data接口返回的数据
 */

public abstract class SimpleDealListener implements ResponseDealer.DealResponseListener {

  @Override
  public void onError(String errorText, String json) {
    onError(errorText);
  }

  @Override
  public void onException(@Nullable Exception e, String desc, @Nullable String json) {
    onError(desc);
  }

  @Override
  public void onCancel() {

  }

  public abstract void onError(String msg);
}

/*
 * Callback pair for a process outcome; each receives an untyped result object.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.activity;

public interface ProcessListener {
  void onProcessSuccess(Object result);

  void onProcessFail(Object result);
}

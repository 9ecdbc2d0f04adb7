/*
 * Binds and releases the eleven key views of a CommonKeyBordFragment. The constructor looks up
 * each required key by id in the source view and stores it in the matching field, and unbind
 * clears them all. unbind works once per binding; a second call throws IllegalStateException
 * because target is already null.
 */
package cn.com.solvovex.mhsc.models.securekeybord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.SecurityKeyBoardKey;

public class CommonKeyBordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it also marks whether the bindings are still
   * live.
   */
  private CommonKeyBordFragment target;

  @UiThread
  public CommonKeyBordFragment_ViewBinding(CommonKeyBordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a SecurityKeyBoardKey;
    // the quoted text names the field in that error.
    target.key0 = Utils.findRequiredViewAsType(source, R.id.key_0, "field 'key0'", SecurityKeyBoardKey.class);
    target.key1 = Utils.findRequiredViewAsType(source, R.id.key_1, "field 'key1'", SecurityKeyBoardKey.class);
    target.key2 = Utils.findRequiredViewAsType(source, R.id.key_2, "field 'key2'", SecurityKeyBoardKey.class);
    target.key3 = Utils.findRequiredViewAsType(source, R.id.key_3, "field 'key3'", SecurityKeyBoardKey.class);
    target.key4 = Utils.findRequiredViewAsType(source, R.id.key_4, "field 'key4'", SecurityKeyBoardKey.class);
    target.key5 = Utils.findRequiredViewAsType(source, R.id.key_5, "field 'key5'", SecurityKeyBoardKey.class);
    target.key6 = Utils.findRequiredViewAsType(source, R.id.key_6, "field 'key6'", SecurityKeyBoardKey.class);
    target.key7 = Utils.findRequiredViewAsType(source, R.id.key_7, "field 'key7'", SecurityKeyBoardKey.class);
    target.key8 = Utils.findRequiredViewAsType(source, R.id.key_8, "field 'key8'", SecurityKeyBoardKey.class);
    target.key9 = Utils.findRequiredViewAsType(source, R.id.key_9, "field 'key9'", SecurityKeyBoardKey.class);
    target.keyDel = Utils.findRequiredViewAsType(source, R.id.key_del, "field 'keyDel'", SecurityKeyBoardKey.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonKeyBordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Nulling every key lets the fragment drop its references to the views once they are gone.
    target.key0 = null;
    target.key1 = null;
    target.key2 = null;
    target.key3 = null;
    target.key4 = null;
    target.key5 = null;
    target.key6 = null;
    target.key7 = null;
    target.key8 = null;
    target.key9 = null;
    target.keyDel = null;
  }
}

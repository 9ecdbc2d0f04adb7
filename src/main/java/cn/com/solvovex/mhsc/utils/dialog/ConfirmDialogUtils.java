/*
 * Wraps weex_support DialogUtil's non-cancelable dialog. The positive listener passes straight
 * through, and this class's NegativeClickListener is adapted to
 * DialogUtil.OnNegativeClickedListener by forwarding onClick.
 */
package cn.com.solvovex.mhsc.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.solvovex.weex_support.DialogUtil;

/**
 * 确认对话框：不能取消，只能点确定或取消按钮关闭
 */
public class ConfirmDialogUtils {

    /**
     * Adds nothing to DialogInterface.OnClickListener; it only gives the negative listener a type
     * of its own here.
     */
    public interface NegativeClickListener extends DialogInterface.OnClickListener {
    }

    public static void showDialogNotCancelable(Context context, String title, String message, String positiveText,
                                               String negativeText, DialogUtil.OnPositiveClickedListener positiveListener,
                                               final NegativeClickListener negativeListener) {
        DialogUtil.showDialogNotCancelable(context, title, message, positiveText, negativeText, positiveListener,
                new DialogUtil.OnNegativeClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is called only when the button is pressed, so a null
                        // negativeListener fails at click time, not when the dialog is shown.
                        negativeListener.onClick(dialog, which);
                    }
                });
    }
}

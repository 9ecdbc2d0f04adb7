/*
 * Checks a typed payment amount and, on any rejection, shows a one-button dialog on the activity
 * and returns false. validate runs its checks in order: blank input, number parsing, at most two
 * decimal places, then either the inclusive minAmount to maxAmount range or a plain above-zero
 * test. The first failing check decides which message appears.
 */
package cn.com.solvovex.mhsc.payment;

import android.content.DialogInterface;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.text.DecimalFormat;

public class AmountValidator {
    /**
     * Inclusive bounds for validate's range test, also printed in its range message.
     */
    private float maxAmount = 0f;
    private float minAmount = 0f;
    private BaseActivity activity;

    public AmountValidator(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public boolean validate(String amount, String toast) {
        // A blank amount shows the caller's toast text rather than a fixed message. Every dialog
        // in this class only dismisses itself when confirmed.
        if (StringUtils2.isEmptyOrNull(amount)) {
            DialogUtils.showSimpleDialog(activity, "", toast, new DialogUtil.OnPositiveClickedListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return false;
        }

        double amt = 0d;
        try {
            // A non-numeric string such as "12a" throws NumberFormatException here, which the
            // catch below turns into the invalid-format dialog.
            amt = Double.parseDouble(amount);

            DecimalFormat df = new DecimalFormat("0.00");
            // Round-trips the value through a two-decimal string: "12.5" formats to "12.50" and
            // parses back to 12.5, equal to amt. "12.345" cannot survive the round trip unchanged,
            // so it is rejected.
            double amt2 = Double.parseDouble(df.format(amt));

            // 与保留两位后的值不同即说明小数超过两位（含向上舍入的情况）
            if (Math.abs(amt - amt2) > 0.0) {
                DialogUtils.showSimpleDialog(activity, "", "输入的金额小数点后不能多于2位", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                return false;
            } else {
                // The range is checked only when maxAmount is above zero; with the default 0, any
                // value above zero with at most two decimals passes.
                if (maxAmount > 0f) {
                    // Both ends are inclusive, so an amount exactly equal to minAmount or
                    // maxAmount passes.
                    if (minAmount <= amt && maxAmount >= amt) {
                        return true;
                    } else {
                        StringBuffer sb = new StringBuffer();
                        // The bounds are appended as floats, so bounds of 1 and 500 read "1.0" and
                        // "500.0" in the message.
                        sb.append("每次交费不能少于 ").append(minAmount).append(" 元，不能大于 ").append(maxAmount).append(" 元");

                        DialogUtils.showSimpleDialog(activity, "", sb.toString(), new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else if (amt > 0d) {
                    return true;
                } else {
                    DialogUtils.showSimpleDialog(activity, "", "输入的金额必须大于0，请重新输入", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }

        } catch (Exception e) {
            DialogUtils.showSimpleDialog(activity, "", "输入的金额格式不合法，请重新输入", new DialogUtil.OnPositiveClickedListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        // Reached after the range or zero-amount dialog or a parse failure.
        return false;
    }
}

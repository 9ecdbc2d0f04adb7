/*
 * A PopupWindow with Confirm and Cancel click handlers that forward to an optional
 * OnPopClickListener. Tip is a JsonBean holding a single description string.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.widget.PopupWindow;

import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;

public class LuckDrawPopWindow extends PopupWindow {
    private OnPopClickListener listener;

    @OnClick(R.id.bt_positive)
    public void onVIewConfirmClick() {
        // A null check here means clicks are ignored until a listener is set.
        if (null != listener) {
            listener.onConfirmClick();
        }
    }


    @OnClick(R.id.bt_nagtive)
    public void onVIewNetiveClick() {
        if (null != listener) {
            listener.onCancelClick();
        }
    }

    public void setOnClickListener(OnPopClickListener listener) {
        this.listener = listener;
    }

    public interface OnPopClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    /**
     * An inner, non-static class: creating one needs an enclosing LuckDrawPopWindow instance.
     */
    public class Tip extends JsonBean {
        private String description;

        /**
         * Gets and sets description under the name "Ds".
         */
        public String getDs() {
            return description;
        }

        public void setDs(String description) {
            this.description = description;
        }
    }
}

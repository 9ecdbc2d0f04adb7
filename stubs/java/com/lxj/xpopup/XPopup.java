// Stand-in for XPopup (com.lxj:xpopup), which no registry serves: popups laid over the activity.
// The builder sets a popup's anchor, side and behaviour.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {
    public static class Builder {
        private View atView;
        private boolean dismissOnTouchOutside = true;
        private PopupPosition popupPosition;
        private boolean hasStatusBarShadow;

        /**
         * The context is ignored, and the popup later finds its activity from its own context,
         * whereas XPopup's builder keeps this one.
         */
        public Builder(Context context) {
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            this.popupPosition = position;
            return this;
        }

        public Builder hasStatusBarShadow(boolean shadow) {
            this.hasStatusBarShadow = shadow;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.atView = atView;
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            popupView.popupPosition = popupPosition;
            popupView.hasStatusBarShadow = hasStatusBarShadow;
            return popupView;
        }
    }
}

/*
 * Event carrying status bar settings from StatusBarController: the background color made by
 * RGBUtil.castHex, the alpha string taken verbatim from the fourth color part (such as "0.5") and
 * the text color as the page sent it. The constructor takes background, alpha and then text, which
 * is not the field order.
 */
package cn.com.solvovex.bacchus.modules.models;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

public class StatusBarModel  extends BaseEvent {
    public String textColor;
    public String backgroundColor;
    public String Alpha;

    public StatusBarModel(@NonNull String type,String backgroundColor,String Alpha, String textColor) {
        super(type);
        this.textColor=textColor;
        this.backgroundColor=backgroundColor;
        this.Alpha=Alpha;
    }

    public String getAlpha() {
        return Alpha;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setAlpha(String alpha) {
        Alpha = alpha;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

}

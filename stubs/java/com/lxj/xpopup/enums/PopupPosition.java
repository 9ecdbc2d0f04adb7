// Stand-in for XPopup (com.lxj:xpopup), which no registry serves: popups laid over the activity.
// The side a drawer popup comes from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}

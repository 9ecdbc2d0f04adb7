/*
 * Adds no code of its own. It inherits the static helpers of display.DialogUtils, and its two
 * nested classes re-expose display.DialogUtils and display.DrawableUtils under this name.
 */
package cn.com.solvovex.mhsc.utils;

/**
 * 与Context相关的工具（dp换算、应用Context、所在Activity），同display.DialogUtils；
 * 也以ContextUtils.DialogUtils、ContextUtils.DrawableUtils的名字使用。
 */
public class ContextUtils extends cn.com.solvovex.mhsc.utils.display.DialogUtils {

    public static class DialogUtils extends cn.com.solvovex.mhsc.utils.display.DialogUtils {
    }

    public static class DrawableUtils extends cn.com.solvovex.mhsc.utils.display.DrawableUtils {
    }
}

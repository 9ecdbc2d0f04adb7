package cn.com.solvovex.mhsc.utils.display;

/**
 * 显示相关换算，同DialogUtils
 */
public class DisplayUtil extends DialogUtils {
}

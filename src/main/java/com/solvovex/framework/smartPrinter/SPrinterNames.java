/*
 * Holds a global, mutable switch for background image printing, defaulting to false.
 */
package com.solvovex.framework.smartPrinter;

/**
 * 打印平台相关常量
 *
 */
public class SPrinterNames {
	public static boolean printDefaultPic = false;//是否启用背景图片打印,如源码中未将其变更值，那么默认是false
}

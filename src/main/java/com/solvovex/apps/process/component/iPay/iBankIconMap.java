/*
 * Holds a fixed table from two-digit bank codes to icon image paths, filled once by the static
 * block when the class loads. Looking up a code that is not in the table returns null.
 */
package com.solvovex.apps.process.component.iPay;

import java.util.HashMap;
import java.util.Map;

public class iBankIconMap {

	public final static Map<String, String> iconPath = new HashMap<String, String>();
	static {
		//中国农业银行
		iconPath.put("01", "themes/default/images/bcp/bankimage/abc.jpg");
		//中国建设银行
		iconPath.put("02", "themes/default/images/bcp/bankimage/ccb.jpg");
		//中国工商银行
		iconPath.put("03", "themes/default/images/bcp/bankimage/icbc.jpg");
		iconPath.put("04", "themes/default/images/bcp/bankimage/zgyl.jpg");
		//中国银行
		iconPath.put("05", "themes/default/images/bcp/bankimage/boc.jpg");
		//中国邮政储蓄银行
		iconPath.put("06", "themes/default/images/bcp/bankimage/psbc.jpg");
		//银联
		iconPath.put("07", "themes/default/images/bcp/bankimage/cupacp.png");
		// This code points to the same image as 01, and 12 points to the same image as 03, so each
		// pair shows the same icon.
		iconPath.put("08", "themes/default/images/bcp/bankimage/abc.jpg");
		//中国中信银行
		iconPath.put("09", "themes/default/images/bcp/bankimage/citic1.jpg");
		//中国民生银行
		iconPath.put("10", "themes/default/images/bcp/bankimage/cmbc.jpg");
		//交通银行
		iconPath.put("11", "themes/default/images/bcp/bankimage/bcm.jpg");
		iconPath.put("12", "themes/default/images/bcp/bankimage/icbc.jpg");
	}
	
}

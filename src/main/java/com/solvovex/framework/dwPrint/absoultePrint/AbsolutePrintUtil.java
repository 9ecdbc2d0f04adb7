/*
 * Static helpers for absolute-position printing. Two of them estimate glyph height and width in
 * points from a font size, using tables for sizes 1 to 79 whose values are in thousandths of an
 * inch; any other size falls back to size 10. Each call builds its table again. isChinese decides
 * whether a character counts as a Chinese, full-width or punctuation glyph, presumably so callers
 * can choose the wider spacing.
 */
package com.solvovex.framework.dwPrint.absoultePrint;

import java.util.HashMap;

public class AbsolutePrintUtil {
	
	/**
	 * 已知字号获取字高
	 * @param fontSize
	 * @return 字高(pt)
	 */
	public static double getFontHeight(int fontSize){
		// The table is rebuilt on every call. Keys run from 1 to 79, and each value is an integer.
		HashMap<Integer,Integer> fontHeightPixelMap = new HashMap<>();
		//获取像素
		fontHeightPixelMap.put(1, 10);
		fontHeightPixelMap.put(2, 32);
		fontHeightPixelMap.put(3, 40);
		fontHeightPixelMap.put(4, 52);
		fontHeightPixelMap.put(5, 72);
		fontHeightPixelMap.put(6, 83);
		fontHeightPixelMap.put(7, 93);
		fontHeightPixelMap.put(8, 115);
		fontHeightPixelMap.put(9, 125);
		fontHeightPixelMap.put(10, 135);
		fontHeightPixelMap.put(11, 155);
		fontHeightPixelMap.put(12, 167);
		fontHeightPixelMap.put(13, 177);
		fontHeightPixelMap.put(14, 198);
		fontHeightPixelMap.put(15, 208);
		fontHeightPixelMap.put(16, 217);
		fontHeightPixelMap.put(17, 238);
		fontHeightPixelMap.put(18, 250);
		fontHeightPixelMap.put(19, 260);
		fontHeightPixelMap.put(20, 282);
		fontHeightPixelMap.put(21, 292);
		fontHeightPixelMap.put(22, 302);
		fontHeightPixelMap.put(23, 322);
		fontHeightPixelMap.put(24, 333);
		fontHeightPixelMap.put(25, 343);
		fontHeightPixelMap.put(26, 365);
		fontHeightPixelMap.put(27, 375);
		fontHeightPixelMap.put(28, 383);
		fontHeightPixelMap.put(29, 405);
		fontHeightPixelMap.put(30, 415);
		fontHeightPixelMap.put(31, 427);
		fontHeightPixelMap.put(32, 447);
		fontHeightPixelMap.put(33, 458);
		fontHeightPixelMap.put(34, 467);
		fontHeightPixelMap.put(35, 488);
		fontHeightPixelMap.put(36, 500);
		fontHeightPixelMap.put(37, 510);
		fontHeightPixelMap.put(38, 532);
		fontHeightPixelMap.put(39, 542);
		fontHeightPixelMap.put(40, 553);
		fontHeightPixelMap.put(41, 572);
		fontHeightPixelMap.put(42, 583);
		fontHeightPixelMap.put(43, 593);
		fontHeightPixelMap.put(44, 615);
		fontHeightPixelMap.put(45, 625);
		fontHeightPixelMap.put(46, 635);
		fontHeightPixelMap.put(47, 655);
		fontHeightPixelMap.put(48, 665);
		fontHeightPixelMap.put(49, 677);
		fontHeightPixelMap.put(50, 697);
		fontHeightPixelMap.put(51, 708);
		fontHeightPixelMap.put(52, 718);
		fontHeightPixelMap.put(53, 738);
		fontHeightPixelMap.put(54, 750);
		fontHeightPixelMap.put(55, 760);
		fontHeightPixelMap.put(56, 782);
		fontHeightPixelMap.put(57, 792);
		fontHeightPixelMap.put(58, 802);
		fontHeightPixelMap.put(59, 822);
		fontHeightPixelMap.put(60, 832);
		fontHeightPixelMap.put(61, 843);
		fontHeightPixelMap.put(62, 863);
		fontHeightPixelMap.put(63, 875);
		fontHeightPixelMap.put(64, 885);
		fontHeightPixelMap.put(65, 905);
		fontHeightPixelMap.put(66, 915);
		fontHeightPixelMap.put(67, 927);
		fontHeightPixelMap.put(68, 947);
		fontHeightPixelMap.put(69, 958);
		fontHeightPixelMap.put(70, 968);
		fontHeightPixelMap.put(71, 988);
		fontHeightPixelMap.put(72, 1000);
		fontHeightPixelMap.put(73, 1010);
		fontHeightPixelMap.put(74, 1032);
		fontHeightPixelMap.put(75, 1042);
		fontHeightPixelMap.put(76, 1052);
		fontHeightPixelMap.put(77, 1072);
		fontHeightPixelMap.put(78, 1082);
		fontHeightPixelMap.put(79, 1093);
		//这里获取的是以1/1000inch为单位的值，按72pt=1inch换算为pt，即值*72/1000
		if(fontHeightPixelMap.containsKey(fontSize)){
			// Size 10 gives (135+1)*72/1000 = 9.792.
			return ((fontHeightPixelMap.get(fontSize) + 1) * 72 / 1000.0);
		}else{
			// Sizes outside 1 to 79, such as 0, negative values or 80, all return the same height
			// as size 10.
			return ((fontHeightPixelMap.get(10) + 1) * 72 / 1000.0);
		}
		
	}
	
	/**
	 * 已知字号获取字宽
	 * @param fontSize	字号
	 * @return	字宽(pt)
	 */
	public static double getFontWidth(int fontSize){
		// Values are Double because at least one entry, size 11, is fractional.
		HashMap<Integer,Double> fontWidthMap = new HashMap<>();
		fontWidthMap.put(1, 5.0);
		fontWidthMap.put(2, 15.0);
		fontWidthMap.put(3, 20.0);
		fontWidthMap.put(4, 27.0);
		fontWidthMap.put(5, 37.0);
		fontWidthMap.put(6, 42.0);
		fontWidthMap.put(7, 47.0);
		fontWidthMap.put(8, 57.0);
		fontWidthMap.put(9, 62.0);
		fontWidthMap.put(10, 66.0);
		fontWidthMap.put(11, 74.5);
		fontWidthMap.put(12, 83.0);
		fontWidthMap.put(13, 88.0);
		fontWidthMap.put(14, 98.0);
		fontWidthMap.put(15, 103.0);
		fontWidthMap.put(16, 111.0);
		fontWidthMap.put(17, 120.0);
		fontWidthMap.put(18, 125.0);
		fontWidthMap.put(19, 130.0);
		fontWidthMap.put(20, 140.0);
		fontWidthMap.put(21, 145.0);
		fontWidthMap.put(22, 152.0);
		fontWidthMap.put(23, 162.0);
		fontWidthMap.put(24, 167.0);
		fontWidthMap.put(25, 172.0);
		fontWidthMap.put(26, 182.0);
		fontWidthMap.put(27, 187.0);
		fontWidthMap.put(28, 192.0);
		fontWidthMap.put(29, 203.0);
		fontWidthMap.put(30, 208.0);
		fontWidthMap.put(31, 213.0);
		fontWidthMap.put(32, 223.0);
		fontWidthMap.put(33, 228.0);
		fontWidthMap.put(34, 233.0);
		fontWidthMap.put(35, 245.0);
		fontWidthMap.put(36, 250.0);
		fontWidthMap.put(37, 255.0);
		fontWidthMap.put(38, 265.0);
		fontWidthMap.put(39, 270.0);
		fontWidthMap.put(40, 277.0);
		fontWidthMap.put(41, 287.0);
		fontWidthMap.put(42, 292.0);
		fontWidthMap.put(43, 297.0);
		fontWidthMap.put(44, 307.0);
		fontWidthMap.put(45, 312.0);
		fontWidthMap.put(46, 317.0);
		fontWidthMap.put(47, 328.0);
		fontWidthMap.put(48, 333.0);
		fontWidthMap.put(49, 338.0);
		fontWidthMap.put(50, 348.0);
		fontWidthMap.put(51, 353.0);
		fontWidthMap.put(52, 358.0);
		fontWidthMap.put(53, 370.0);
		fontWidthMap.put(54, 375.0);
		fontWidthMap.put(55, 380.0);
		fontWidthMap.put(56, 390.0);
		fontWidthMap.put(57, 395.0);
		fontWidthMap.put(58, 402.0);
		fontWidthMap.put(59, 412.0);
		fontWidthMap.put(60, 417.0);
		fontWidthMap.put(61, 422.0);
		fontWidthMap.put(62, 432.0);
		fontWidthMap.put(63, 437.0);
		fontWidthMap.put(64, 442.0);
		fontWidthMap.put(65, 453.0);
		fontWidthMap.put(66, 458.0);
		fontWidthMap.put(67, 463.0);
		fontWidthMap.put(68, 473.0);
		fontWidthMap.put(69, 478.0);
		fontWidthMap.put(70, 483.0);
		fontWidthMap.put(71, 495.0);
		fontWidthMap.put(72, 500.0);
		fontWidthMap.put(73, 505.0);
		fontWidthMap.put(74, 515.0);
		fontWidthMap.put(75, 520.0);
		fontWidthMap.put(76, 527.0);
		fontWidthMap.put(77, 537.0);
		fontWidthMap.put(78, 542.0);
		fontWidthMap.put(79, 547.0);
		//这里获取的是以1/1000inch为单位的值，按72pt=1inch换算为pt，即值*72/1000
		//字号不在表中时默认取10号
		double fontWidth = 0.0;
		// Unlike getFontHeight, no 1 is added before scaling. For example, size 12 gives
		// 83.0*72/1000 = 5.976, and an unknown size such as 100 uses size 10's value: 66.0*72/1000
		// = 4.752.
		if(fontWidthMap.containsKey(fontSize)){
			fontWidth = fontWidthMap.get(fontSize);
		}else{
			fontWidth= fontWidthMap.get(10);
		}
		//按照换算系数返回
		return fontWidth*72/1000;
	}
	
	/**
	 * 判断当前字符是否是中文（含中文标点、全角字符及部分特殊符号）
	 * @param c
	 * @return
	 */
    public static boolean isChinese(char c) { 
        // The result depends on the character's Unicode block. For example, a CJK ideograph and
        // the full-width comma U+FF0C return true, while 'A' returns false. Because
        // GENERAL_PUNCTUATION is in the list, characters from that block, such as the em dash,
        // also count. The circled digits one to ten and the check mark are named one by one, since
        // their blocks are not in the list.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || c=='①'||c=='②'||c=='③'||c=='④'||c=='⑤'||c=='⑥'||c=='⑦'||c=='⑧'||c=='⑨'||c=='⑩'||c=='√'; 
    } 

}

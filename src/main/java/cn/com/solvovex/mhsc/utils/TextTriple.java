/*
 * Holds three strings that Gson maps from the JSON keys errortext, data and errorcode.
 */
package cn.com.solvovex.mhsc.utils;

import com.google.gson.annotations.SerializedName;

// 三个字符串的简单容器
public class TextTriple {
	@SerializedName("errortext")
	public String first ;
	@SerializedName("data")
	public String second ;
	@SerializedName("errorcode")
	public String third ;
}

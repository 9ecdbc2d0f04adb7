package cn.com.solvovex.mhsc.utils;

// 三个字符串的简单容器
public class TextTriple {
	/**
	 * Public mutable fields; all three start as null.
	 */
	public String first ;
	public String second ;
	public String third ;
}

package com.solvovex.framework.printer.parse;

import java.util.ArrayList;

/**
 * Text helpers of the Excel template parser.
 */
public class ParseTool
{
	/** Whether a cell's text is an expression: a keyword such as $D, $V or $CONF with its braces. */
	public static boolean isExpression(String text)
	{
		if (text == null)
		{
			return false;
		}
		String t = text.trim();
		return t.startsWith("$") && t.indexOf('{') > 1 && t.endsWith("}");
	}

	/** The word (letters, digits, _) that ends the text: "$D" gives "D", " sum" gives "sum". */
	public static String getWordFromExpression(String text)
	{
		String t = text.trim();
		int i = t.length();
		while (i > 0 && (Character.isLetterOrDigit(t.charAt(i - 1)) || t.charAt(i - 1) == '_'))
		{
			i--;
		}
		return t.substring(i);
	}

	/** The position of the closing tag that matches the first opening tag, or -1. */
	public static int getMatchedBracePos(String text, String left, String right)
	{
		int start = text.indexOf(left);
		if (start < 0)
		{
			return -1;
		}
		int depth = 0;
		for (int i = start; i < text.length(); i++)
		{
			if (text.startsWith(left, i))
			{
				depth++;
			}
			else if (text.startsWith(right, i) && --depth == 0)
			{
				return i;
			}
		}
		return -1;
	}

	/** The parts of the text between the separators (taken literally), trimmed. */
	public static ArrayList<String> getWordBySpilt(String text, String separator)
	{
		ArrayList<String> words = new ArrayList<String>();
		int from = 0;
		int at;
		while ((at = text.indexOf(separator, from)) >= 0)
		{
			words.add(text.substring(from, at).trim());
			from = at + separator.length();
		}
		words.add(text.substring(from).trim());
		return words;
	}

	/** The comma-separated parameters of a function, trimmed. */
	public static String[] getStr(String text) throws ParseException
	{
		if (text == null || text.trim().length() == 0)
		{
			throw new ParseException("函数参数为空！");
		}
		return getWordBySpilt(text, ",").toArray(new String[0]);
	}

	/** A cell address as "column,row" counted from 1: "B3" gives "2,3". */
	public static String getS(String address)
	{
		String a = address.trim().toUpperCase();
		int column = 0;
		int i = 0;
		while (i < a.length() && Character.isLetter(a.charAt(i)))
		{
			column = column * 26 + (a.charAt(i) - 'A' + 1);
			i++;
		}
		return column + "," + Integer.parseInt(a.substring(i));
	}

	/** a divided by b, rounded up. */
	public static int getDivTop(int a, int b)
	{
		return b == 0 ? 0 : (a + b - 1) / b;
	}
}

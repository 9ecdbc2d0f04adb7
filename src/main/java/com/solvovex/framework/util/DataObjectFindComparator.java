/*
 * Checks two DataObjects against an array of Conditions, each naming a column, an operator and a
 * value. For each condition, compare reads a value from each object and compares the two with
 * compareCell: numbers by BigDecimal, dates by formatted text, anything else character by
 * character using pinyin. decodeCompare then turns that raw ordering into 0 when the operator
 * holds, or a nonzero code when it does not. The first condition that fails decides the result, so
 * 0 means every condition held.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

import net.sourceforge.pinyin4j.PinyinHelper;

public class DataObjectFindComparator  implements Comparator<DataObject>{
	Condition[] cds;
	public DataObjectFindComparator(Condition[] cons)
	{
		cds=cons;
	}
	/**
	 * A null value ranks after any non-null one, so (null, "a") gives 1. The branch is chosen from
	 * c1's class alone.
	 */
	private int compareCell(Object c1, Object c2)
	{
		if(c1!=null&&c2!=null)
		{    
			if(c1.getClass().getName().equals("java.lang.Integer")||c1.getClass().getName().equals("java.lang.Double")
				||c1.getClass().getName().equals("java.lang.Long")||c1.getClass().getName().equals("java.math.BigDecimal")
				||c1.getClass().getName().equals("java.lang.Float")||c1.getClass().getName().equals("java.lang.Short"))
			{
				// Both values go through their text, so Integer 5 and Double 5.0 compare as equal;
				// c2's text must parse as a number.
				BigDecimal b1 = new BigDecimal(c1.toString());
				BigDecimal b2 = new BigDecimal(c2.toString());
				
				return b1.compareTo(b2);
			}
			else if(c1.getClass().getName().equals("java.util.Date"))
			{
				try
				{
					// If formatting throws AppException, the pair counts as equal (0).
					return DateUtil.FormatDate((Date)c1).compareTo(DateUtil.FormatDate((Date)c2));
				}
				catch (AppException e)
				{
					e.printStackTrace();
					return 0;
				}
			}
			else if(c1.getClass().getName().equals("java.sql.Date"))
			{
				try
				{
					return DateUtil.FormatDate((Date)c1).compareTo(DateUtil.FormatDate((Date)c2));
				}
				catch (AppException e)
				{
					e.printStackTrace();
					return 0;
				}
			}
			else
			{
				return compareChinese(c1.toString(),c2.toString());	
			}
		}
		else  if(c1==null&&c2!=null)
		{
			return 1;
		}
		else  if(c1!=null&&c2==null)
		{
			return -1;
		}
		else
		{
			return 0;
		}
	}
	/**
	 * At the first differing char, the first pinyin readings are compared; if either char has no
	 * reading, the char codes are compared. When all shared chars match, the shorter string ranks
	 * first: "ab" against "abc" gives -1.
	 */
	private int compareChinese(String c1, String c2)
	{
		for (int i = 0; i < c1.length() && i < c2.length(); i++)
		{
			char ch1 = c1.charAt(i);
			char ch2 = c2.charAt(i);
			if(Character.isSupplementaryCodePoint(ch1)||Character.isSupplementaryCodePoint(ch2))
			{
				i++;
			}
			if (ch1 != ch2)
			{
				if(Character.isSupplementaryCodePoint(ch1)||Character.isSupplementaryCodePoint(ch2))
				{
					return ch1-ch2;
				}
				// characters without a pinyin reading fall back to their code values
				String py1 = pinyin(ch1);
				String py2 = pinyin(ch2);
				if (py1 == null || py2 == null)
				{
					return ch1-ch2;
				}
				else
				{
					if (!py1.equals(py2))
					{
						return py1.compareTo(py2);
					}
				}
			}
		}

		return c1.length() - c2.length();
	}

	/**
	 * "==" passes the raw result through, and an unknown operator gives -2. For example, ">" with
	 * a raw result of 3 gives 0, and with -1 gives -1.
	 */
	private int decodeCompare(int result,String op)
	{
		if("==".equals(op))
		{
			return result;
		}
		else if("!=".equals(op))
		{
			if(result ==0)
			{
				return -1;
			}
			else
			{
				return 0;
			}
		}
		else if(">".equals(op))
		{
			if(result>0)
			{
				return 0;
			}
			else
			{
				return -1;
			}
		}
		else if("<".equals(op))
		{
			if(result<0)
			{
				return 0;
			}
			else
			{
				return 1;
			}
		}
		else if(">=".equals(op))
		{
			if(result>=0)
			{
				return 0;
			}
			else
			{
				return -1;
			}
		}
		else if("<=".equals(op))
		{
			if(result<=0)
			{
				return 0;
			}
			else
			{
				return 1;
			}
		}
		else 
		{
			return -2;
		}
	}
	private String pinyin(char source)
	{
		String[] strs = PinyinHelper.toHanyuPinyinStringArray(source);
		if (strs == null)
		{
			return null;
		}
		else
		{
			// Only the first of several readings is used.
			return strs[0];
		}
	}
	public int compare(DataObject o1, DataObject o2)
	{
		// With an empty condition array, the result is 0.
		int result=0;
		for(int i=0;i<cds.length;i++)
		{
			Object c1=null,c2=null;
			// an object holding "__compareObj__" is compared by the condition's value instead of its column
			try
			{
				// Only whether this lookup throws matters; its value is discarded.
				o1.getObject("__compareObj__");
				c1=cds[i].getObjValue();
			}
			catch (AppException e1)
			{	
				try
				{
					c1=o1.getObject(cds[i].getColumnName(),null);
				}
				catch (AppException e)
				{
					c1=null;
				}
			}
			try
			{
				o2.getObject("__compareObj__");
				c2=cds[i].getObjValue();
			}
			catch (AppException e1)
			{	
				try
				{
					c2=o2.getObject(cds[i].getColumnName(),null);
				}
				catch (AppException e)
				{
					c2=null;
				}
			}
			result=decodeCompare(compareCell(c1,c2),cds[i].getOperator());
			if(result!=0)
			{
				return result;
			}
		}
		return result;
	}
}

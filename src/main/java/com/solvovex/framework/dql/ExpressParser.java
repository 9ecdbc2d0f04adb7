/*
 * Evaluates logical conditions in two steps. infixExpToPostExp splits the text into tokens and
 * reorders them into postfix with an operator stack. After the caller replaces the operands with
 * values, doEval runs the postfix list on a value stack. Operators and their precedence come from
 * Operator; and/or work on Booleans, and every other operator compares its two values.
 */
package com.solvovex.framework.dql;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * Turns a logical expression ("a == ? and (b > ? or nvl[c,?] == 'x')") into postfix tokens and
 * evaluates postfix tokens whose operands have been replaced by values. String constants keep
 * their single quotes; numbers, dates and booleans compare by value.
 */
public class ExpressParser
{
	public static List<Object> infixExpToPostExp(String express) throws AppException
	{
		List<Object> out = new ArrayList<Object>();
		Deque<String> ops = new LinkedList<String>();
		for (String token : tokens(express))
		{
			if ("(".equals(token))
			{
				ops.push(token);
			}
			else if (")".equals(token))
			{
				while (!ops.isEmpty() && !"(".equals(ops.peek()))
				{
					out.add(ops.pop());
				}
				// A ')' with no open '(' on the stack throws code -110, and a '(' still left at
				// the end throws the same.
				if (ops.isEmpty())
				{
					throw new AppException(-110, "逻辑表达式括号不匹配：" + express);
				}
				ops.pop();
			}
			else if (Operator.isOperator(token))
			{
				// Popping on >= makes operators of equal precedence left-associative, so "x and y
				// and z" becomes x y and z and.
				while (!ops.isEmpty() && Operator.isOperator(ops.peek()) && Operator.precedence(ops.peek()) >= Operator.precedence(token))
				{
					out.add(ops.pop());
				}
				ops.push(token);
			}
			else
			{
				out.add(token);
			}
		}
		while (!ops.isEmpty())
		{
			String op = ops.pop();
			if ("(".equals(op))
			{
				throw new AppException(-110, "逻辑表达式括号不匹配：" + express);
			}
			out.add(op);
		}
		return out;
	}

	private static List<String> tokens(String express) throws AppException
	{
		List<String> tokens = new ArrayList<String>();
		int i = 0;
		while (i < express.length())
		{
			char c = express.charAt(i);
			if (Character.isWhitespace(c))
			{
				i++;
			}
			else if (c == '(' || c == ')')
			{
				tokens.add(String.valueOf(c));
				i++;
			}
			else if (c == '\'')
			{
				// A string ends at the next quote, with no escape, and keeps both quotes in its
				// token.
				int end = express.indexOf('\'', i + 1);
				if (end < 0)
				{
					throw new AppException(-110, "逻辑表达式字符串没有正确终止：" + express);
				}
				tokens.add(express.substring(i, end + 1));
				i = end + 1;
			}
			else if ("=!<>&|".indexOf(c) >= 0)
			{
				// Adjacent operator characters make one token: "a>=b" gives a, >=, b.
				int j = i + 1;
				while (j < express.length() && "=!<>&|".indexOf(express.charAt(j)) >= 0)
				{
					j++;
				}
				tokens.add(express.substring(i, j));
				i = j;
			}
			else
			{
				int j = i;
				// Square brackets are tracked, so "nvl[c, ?]" stays one token despite its space.
				int depth = 0;
				while (j < express.length())
				{
					char d = express.charAt(j);
					if (d == '[')
					{
						depth++;
					}
					else if (d == ']')
					{
						depth--;
					}
					else if (depth == 0 && (Character.isWhitespace(d) || "()'=!<>&|".indexOf(d) >= 0))
					{
						break;
					}
					j++;
				}
				tokens.add(express.substring(i, j));
				i = j;
			}
		}
		return tokens;
	}

	public static Object doEval(List<Object> postfix) throws AppException
	{
		Deque<Object> stack = new LinkedList<Object>();
		for (Object token : postfix)
		{
			if (Operator.isOperator(token))
			{
				if (stack.size() < 2)
				{
					throw new AppException(-110, "逻辑表达式缺少操作数：" + token);
				}
				Object right = stack.pop();
				Object left = stack.pop();
				stack.push(apply(((String) token).toLowerCase(), left, right));
			}
			else
			{
				// Null operands are pushed as the NULL marker and turned back into null when the
				// result is returned.
				stack.push(token == null ? NULL : token);
			}
		}
		// Leftover operands, such as postfix a b with no operator, leave two values and throw.
		if (stack.size() != 1)
		{
			throw new AppException(-110, "逻辑表达式有误");
		}
		Object result = stack.pop();
		return result == NULL ? null : result;
	}

	private static final Object NULL = new Object();

	private static Object apply(String op, Object left, Object right) throws AppException
	{
		if (Operator.OR.contains(op) || Operator.AND.contains(op))
		{
			if (!(left instanceof Boolean) || !(right instanceof Boolean))
			{
				throw new AppException(-110, "逻辑运算的操作数不是Boolean类型");
			}
			return Operator.OR.contains(op) ? (Boolean) left || (Boolean) right : (Boolean) left && (Boolean) right;
		}
		Object l = value(left);
		Object r = value(right);
		// With a null side only equality tests can be true: null == null is true, null != 5 is
		// true and null > 5 is false.
		if (l == null || r == null)
		{
			boolean same = l == r;
			return "==".equals(op) || "=".equals(op) ? same : "!=".equals(op) || "<>".equals(op) ? !same : false;
		}
		int cmp = compare(l, r);
		return "==".equals(op) || "=".equals(op) ? cmp == 0 : "!=".equals(op) || "<>".equals(op) ? cmp != 0 : ">".equals(op) ? cmp > 0
				: ">=".equals(op) ? cmp >= 0 : "<".equals(op) ? cmp < 0 : cmp <= 0;
	}

	private static Object value(Object operand)
	{
		if (operand == NULL)
		{
			return null;
		}
		if (operand instanceof String && Operand.isConstanceString(operand))
		{
			String s = ((String) operand).trim();
			// Quotes are stripped before comparing, so "'x'" compares as x.
			return s.substring(1, s.length() - 1);
		}
		return operand;
	}

	private static int compare(Object l, Object r) throws AppException
	{
		if (l instanceof Number || r instanceof Number)
		{
			// If either side is a Number, both are compared as BigDecimal built from their text,
			// so 5 and "5.0" are equal; a non-numeric string throws NumberFormatException.
			return new BigDecimal(l.toString()).compareTo(new BigDecimal(r.toString()));
		}
		if (l instanceof Date || r instanceof Date)
		{
			// The side that is not a Date is parsed with DateUtil.stringToDate.
			Date a = l instanceof Date ? (Date) l : DateUtil.stringToDate(l.toString());
			Date b = r instanceof Date ? (Date) r : DateUtil.stringToDate(r.toString());
			return a.compareTo(b);
		}
		if (l instanceof Boolean && r instanceof Boolean)
		{
			return ((Boolean) l).compareTo((Boolean) r);
		}
		// Otherwise text compares character by character, so "10" is less than "9".
		return l.toString().compareTo(r.toString());
	}
}

/*
 * Holds the operand type codes of the expression language and the tests that classify tokens
 * during substitution. Types are named by negative int constants, and char2int turns a one-letter
 * code into one of them. The isConstance methods decide whether a token is a literal boolean,
 * number or quoted string, and the parser methods unbox wrappers, reading null as zero.
 */
package com.solvovex.framework.dql;

import com.solvovex.framework.exception.AppException;

public class Operand
{

	/**
	 * Type codes are all negative; FUNCTION and PARA sit at -100 and -99, apart from the value
	 * types.
	 */
	public static final int STRING = -2;

	public static final int INT = -1;

	public static final int DATE = -3;

	public static final int LONG = -5;

	public static final int DOUBLE = -4;

	public static final int FLOAT = -6;

	public static final int BOOL = -7;

	public static final int SHORT = -10;

	public static final int BYTE = -9;

	public static final int BIGDECIMAL = -11;

	public static final int BIGINTEGER = -12;

	public static final int FUNCTION=-100;
	
	public static final int PARA=-99;
	
	/**
	 * Maps a one-letter code: i gives INT, n gives DOUBLE, s gives STRING and d gives DATE. Any
	 * other letter throws AppException.
	 */
	static int char2int(char c) throws AppException
	{
		switch (c)
		{
			case 'i':
				return INT;
			case 'n':
				return Operand.DOUBLE;
			case 's':
				return Operand.STRING;
			case 'd':
				return Operand.DATE;
			default:
				throw new AppException(-110,"目前不支持此种数据类型"+c);
		}
	}

	public static boolean isConstanceBoolean(Object operand)
	{
		if ("true".equalsIgnoreCase(operand.toString()) || "false".equalsIgnoreCase(operand.toString()))
		{
			return true;
		}
		return false;

	}

	public static boolean isConstanceNumber(Object operand)
	{
		if (operand instanceof Number)
		{
			return true;
		}
		return false;

	}

	/**
	 * True only for a String whose first non-blank character is a single quote, such as 'abc'.
	 * Substitution leaves such tokens untouched.
	 */
	public static boolean isConstanceString(Object operand)
	{
		if (operand instanceof String && operand.toString().trim().charAt(0) == '\'')
		{
			return true;
		}

		return false;
	}

	static double parserDouble(Double d)
	{
		return d == null ? 0 : d.doubleValue();
	}

	static float parserFloat(Float f)
	{
		return f == null ? 0f : f.floatValue();
	}

	static int parserInt(Integer i)
	{
		return i == null ? 0 : i.intValue();
	}

	static long parserLong(Long l)
	{
		return l == null ? 0 : l.longValue();
	}
}

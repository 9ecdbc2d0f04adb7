package com.solvovex.framework.util;

import java.math.BigDecimal;

/**
 * Rounding.
 */
public class MathUtil
{
	/** Rounds half up to the given number of decimals. */
	public static double round(double value, int scale)
	{
		return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}

package com.solvovex.framework.dql;

import com.solvovex.framework.exception.AppException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A logical expression over the columns of a row, with "?" parameters numbered from 1.
 */
public interface PrepareStatement
{
	void setLogicExpress(String logicExpress);

	void setString(int index, String value);

	void setInt(int index, int value);

	void setLong(int index, long value);

	void setFloat(int index, float value);

	void setDouble(int index, double value);

	void setBigDecimal(int index, BigDecimal value);

	void setBool(int index, Boolean value);

	void setDate(int index, Date value);

	/** The postfix tokens with parameters and column names replaced by their values. */
	List<Object> replaceParaAndKey(List<Object> list) throws AppException;
}

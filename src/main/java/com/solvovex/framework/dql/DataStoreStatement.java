/*
 * Evaluates a where-style logic expression against each row of an in-memory DataStore, to select,
 * delete or update the rows that match. Each call parses the expression string into a postfix
 * token list once. For each row, a copy of that list has its '?' placeholders filled from the para
 * map and its column-name tokens replaced by that row's values. The evaluator must then return a
 * Boolean for that row. Callers must set the result set and the logic expression, and bind
 * parameters by 1-based index through the setters, before calling any of the four operations.
 */
package com.solvovex.framework.dql;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataFormat;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DateUtil;
import com.solvovex.framework.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DataStoreStatement implements PrepareStatement
{
    /**
     * Infix condition text; it is parsed again on every query, delete or update call.
     */
    private String     logicExpress;

	private DataStore resultSet;

	/**
	 * Row currently being evaluated; substitution reads column values from it, so it is set before
	 * each row's tokens are replaced.
	 */
	private DataObject rowObject;

	/**
	 * Bound parameter values keyed by 1-based placeholder position. Nothing here clears the map,
	 * so values bound for one expression stay for the next until overwritten, and an unbound
	 * position substitutes null.
	 */
	public Map<Integer,Object> para=new HashMap<Integer,Object>();

	/**
	 * Shallow copy of the parsed token list, needed because substitution writes row values into
	 * the list in place; reusing one list would leave the first row's values where the column
	 * names were for every later row.
	 */
	private List<Object> clone(List<Object> list)
	{
		List<Object> tempList = new ArrayList<Object>();
		int listSize=list.size();
		for(int x=0;x<listSize;x++){
			tempList.add(list.get(x));
		}
		return tempList;
	}

	/**
	 * Resolves a token of the form name[column,...] whose name must be nvl in any case; the column
	 * is the text between '[' and the first comma. It returns the row's value for that column, or
	 * the parameter bound at position counter when that value is null. For example, nvl[age,?]
	 * with counter 2 and a null age returns para.get(2). Any other function name, or a token
	 * lacking either bracket, raises AppException.
	 */
	private Object filterFunction(DataObject data, Object exp,int counter)throws AppException
	{
		String comment="当前输入的逻辑表达式有误：";
		String str = String.valueOf(exp);
		int leftIndex = str.indexOf(Para.PARA_LEFT);
		int rightIndex = str.indexOf(Para.PARA_RIGHT);
		if(leftIndex>-1&&rightIndex>-1)
		{
			String fun=str.substring(0,leftIndex).trim();
			String para=str.substring(leftIndex+1,rightIndex).split(Para.SEPARATOR)[0].trim();
			if(!Function.NVL.equalsIgnoreCase(fun)){
				throw new AppException(-110,"除nvl函数外，暂不支持其他函数格式");
			}
			Object result=data.get(para);
			if(result==null)
			{
				return this.para.get(counter);
			}else{
				return result;
			}
		}
		else
		{
			throw new AppException(-110,comment+"函数表达式没有正确终止 "+exp);
		}
	}

	public int delSelectedRow() throws AppException
	{
		List<Object> list = ExpressParser.infixExpToPostExp(logicExpress);
		int rowCount=resultSet.size();
		int delRowCount=0;
		// Walks from the last row down, so removing a row does not shift the indices of rows not
		// yet visited.
		for(int x=rowCount-1;x>=0;x--){
			List<Object> list2=clone(list);
			DataObject row=resultSet.get(x);
			setRowObject(row);
			list2=replaceParaAndKey(list2);
			Object r=ExpressParser.doEval(list2);
			// A non-Boolean result aborts the whole call, but rows already removed stay removed.
			if(r instanceof Boolean)
			{
				if(((Boolean) r).booleanValue())
				{
					resultSet.remove(row);
					delRowCount++;
				}
			}
			else
			{
				throw new AppException(-110,"where条件的返回值不是Boolean类型 逻辑表达式计算有误");
			}
		}
		return delRowCount;
	}

	/**
	 * @return the resultSet
	 */
	public DataStore getResultSet()
	{
		return resultSet;
	}

	/**
	 * @return the rowObject
	 */
	public DataObject getRowObject()
	{
		return rowObject;
	}

	/**
	 * Builds a new DataStore with the same type list and adds each row for which the expression is
	 * true; this method removes nothing from resultSet.
	 */
	public DataStore queryResult() throws AppException
	{
		List<Object> list = ExpressParser.infixExpToPostExp(logicExpress);
		DataStore selectedRows = new DataStore();
		selectedRows.setTypeList(resultSet.getTypeList());
		for (int x = resultSet.size() - 1; x >= 0; x--)
		{
			List<Object> list2 = clone(list);
			DataObject row = resultSet.get(x);
			setRowObject(row);
			list2	= replaceParaAndKey(list2);
			Object r = ExpressParser.doEval(list2);
			if (r instanceof Boolean)
			{
				if (((Boolean) r).booleanValue())
				{
					selectedRows.addRow(row);
				}
			}
			else
			{
				throw new AppException(-110,"where条件的返回值不是Boolean类型 逻辑表达式计算有误");
			}
		}
		return selectedRows;
	}

	/**
	 * Same as queryResult, except each column value is first passed through the style that mask
	 * names for that column, so comparisons use the formatted value.
	 */
	public DataStore queryResultByMask(DataObject mask) throws AppException
	{
		List<Object> list = ExpressParser.infixExpToPostExp(logicExpress);
		DataStore selectedRows = new DataStore();
		selectedRows.setTypeList(resultSet.getTypeList());
		for (int x = resultSet.size() - 1; x >= 0; x--)
		{
			List<Object> list2 = clone(list);
			DataObject row = resultSet.get(x);
			setRowObject(row);
			list2	= replaceParaAndKeyByMask(list2,mask);
			Object r = ExpressParser.doEval(list2);
			if (r instanceof Boolean)
			{
				if (((Boolean) r).booleanValue())
				{
					selectedRows.addRow(row);
				}
			}
			else
			{
				throw new AppException(-110,"where条件的返回值不是Boolean类型 逻辑表达式计算有误");
			}
		}
		return selectedRows;
	}

	@Override
	public List<Object> replaceParaAndKey(List<Object> list) throws AppException
	{
		// Placeholder positions start at 1 and advance for every bare '?' token and every function
		// token containing '?', in token-list order. For example, a '?', then nvl[b,?], then
		// another '?' take parameters 1, 2 and 3.
		int counter=1;
		for (int m = 0; m < list.size(); m++)
		{
			Object value = list.get(m);
			if ("?".equals(value))
			{
				Object input=para.get(counter);
				// String parameters are wrapped in single quotes so the evaluator treats them as
				// string literals; setString(1,"abc") becomes 'abc'.
				if(input instanceof String){
					input="'"+input.toString()+"'";
				}
				list.set(m, input);
				counter++;
			}
			else if (!Operator.isOperator(value) && !Operand.isConstanceString(value))
			{
				// Reached only for tokens that are neither operators nor quoted literals. true or
				// false in any case becomes a Boolean, and anything else is read as a column name
				// or an nvl call.
				if (Operand.isConstanceBoolean(value))
				{
					list.set(m, Boolean.valueOf(value.toString()));
				}
				else
				{
					Object temp = null;
					if (value.toString().contains("?"))
					{
						temp = filterFunction(rowObject,value,counter);
						counter++;
					}
					else
					{
						temp = rowObject.get(value);
					}
					// String column values, including an nvl fallback, get the same quoting as
					// string parameters.
					if(temp instanceof String){
						temp="'"+temp.toString()+"'";
					}
					list.set(m, temp);
				}
			}
		}
		return list;
	}

	public List<Object> replaceParaAndKeyByMask(List<Object> list,DataObject mask) throws AppException
	{
		int counter=1;
		for (int m = 0; m < list.size(); m++)
		{
			Object value = list.get(m);
			if ("?".equals(value))
			{
				Object input=para.get(counter);
				if(input instanceof String){
					input="'"+input.toString()+"'";
				}
				list.set(m, input);
				counter++;
			}
			else if (!Operator.isOperator(value) && !Operand.isConstanceString(value))
			{
				if (Operand.isConstanceBoolean(value))
				{
					list.set(m, Boolean.valueOf(value.toString()));
				}
				else
				{
					Object temp = null;
					if (value.toString().contains("?"))
					{
						temp = filterFunction(rowObject,value,counter);
						counter++;
					}
					else
					{
						temp = rowObject.get(value);
						// A null, empty or "card" style leaves the value as read. Otherwise Date,
						// Integer, Double and BigDecimal values are formatted with the style and
						// parsed back to their own type, and values of other types are left
						// unchanged.
						String style=mask.getString(value.toString());
						if(style==null||"".equalsIgnoreCase(style)||"card".equals(style))
						{}
						else
						{
							if(temp instanceof Date)
							{
								temp=DateUtil.stringToDate(DataFormat.formatValue(temp, style));
							}
							else if(temp instanceof Integer)
							{
								temp=StringUtil.stringToInt(DataFormat.formatValue(temp, style));
							}
							else if(temp instanceof Double)
							{
								temp=StringUtil.stringToDouble(DataFormat.formatValue(temp, style));
							}
							else if(temp instanceof BigDecimal)
							{
								temp=new BigDecimal(DataFormat.formatValue(temp, style));
							}
						}
					}
					if(temp instanceof String){
						temp="'"+temp.toString()+"'";
					}
					list.set(m, temp);
				}
			}
		}
		return list;
	}
	/**
	 * @see com.solvovex.framework.dql.PrepareStatement#setBigDecimal(int, java.math.BigDecimal)
	 */
	@Override
	public void setBigDecimal(int index, BigDecimal value)
	{
		para.put(index, value);
	}

	/**
	 * @see com.solvovex.framework.dql.PrepareStatement#setBool(int, java.lang.Boolean)
	 */
	@Override
	public void setBool(int index, Boolean value)
	{
		para.put(index, value);
	}

	/**
	 * @see com.solvovex.framework.dql.PrepareStatement#setDate(int, java.util.Date)
	 */
	@Override
	public void setDate(int index, Date value)
	{
		para.put(index, value);
	}

	/**
	 * @see com.solvovex.framework.dql.PrepareStatement#setDouble(int, double)
	 */
	@Override
	public void setDouble(int index, double value)
	{
		para.put(index, value);
	}

	/**
	 * @see com.solvovex.framework.dql.PrepareStatement#setFloat(int, float)
	 */
	@Override
	public void setFloat(int index, float value)
	{
		para.put(index, value);
	}

	/**
	 * @see com.solvovex.framework.dql.PrepareStatement#setInt(int, int)
	 */
	@Override
	public void setInt(int index, int value)
	{
		para.put(index, value);
	}

	/**
	 * @param logicExpress the logicExpress to set
	 */
	@Override
	public void setLogicExpress(String logicExpress)
	{
		this.logicExpress = logicExpress;
	}

	/**
	 * @see com.solvovex.framework.dql.PrepareStatement#setLong(int, long)
	 */
	@Override
	public void setLong(int index, long value)
	{
		para.put(index, value);
	}

	/**
	 * @param resultSet the resultSet to set
	 */
	public void setResultSet(DataStore resultSet)
	{
		this.resultSet = resultSet;
	}

	/**
	 * @param rowObject the rowObject to set
	 */
	public void setRowObject(DataObject rowObject)
	{
		this.rowObject = rowObject;
	}

	/**
	 * @see com.solvovex.framework.dql.PrepareStatement#setString(int, java.lang.String)
	 */
	@Override
	public void setString(int index, String value)
	{
		para.put(index, value);
	}

	/**
	 * Copies every map entry into each row that matches, overwriting existing columns, and returns
	 * the count of matched rows. A non-Boolean result throws after rows visited earlier have
	 * already been changed.
	 */
	public int updateDataStore(Map<String,Object> datastore) throws AppException
	{
		List<Object> list_temp = ExpressParser.infixExpToPostExp(logicExpress);
		int rowCount=resultSet.size();
		int updRowCount=0;
		for(int x=rowCount-1;x>=0;x--){
			List<Object> list=clone(list_temp);
			DataObject row=resultSet.get(x);
			setRowObject(row);
			list=replaceParaAndKey(list);
			Object r=ExpressParser.doEval(list);
			if(r instanceof Boolean)
			{
				if(((Boolean) r).booleanValue()){
					Set<Entry<String,Object>> set=datastore.entrySet();
					Iterator<Entry<String,Object>> it=set.iterator();
					while(it.hasNext()){
						Entry<String,Object> e=it.next();
						row.put(e.getKey(), e.getValue());
					}
					updRowCount++;
				}
			}
			else
			{
				throw new AppException(-110,"where条件的返回值不是Boolean类型 逻辑表达式计算有误");
			}
		}
		return updRowCount;
	}

	 /**
     * Comment for <code>Para</code>
     * 标识
     */
    static class Para {
        /**
         * Brackets enclose function arguments and the comma separates them, as filterFunction
         * splits them.
         */
        static final char PARA_LEFT = '[';
        static final char PARA_RIGHT = ']';
        static final String SEPARATOR = ",";
    }

    static class Function {
        /**
         * Only function name filterFunction accepts, compared ignoring case.
         */
        static final String NVL = "nvl";
    }

    /**
     * Comment for <code>Type</code>
     * 数据类型
     */
    static class Type {
        static final char NUMBER_DOT_FLAG = '.';
        static final char STRING_UNIT_FLAG = '\'';
        static final char NUMBER_0_FLAG = '0';
        static final char NUMBER_1_FLAG = '1';
        static final char NUMBER_2_FLAG = '2';
        static final char NUMBER_3_FLAG = '3';
        static final char NUMBER_4_FLAG = '4';
        static final char NUMBER_5_FLAG = '5';
        static final char NUMBER_6_FLAG = '6';
        static final char NUMBER_7_FLAG = '7';
        static final char NUMBER_8_FLAG = '8';
        static final char NUMBER_9_FLAG = '9';
        static final char BOOL_TRUE_FLAG = 't';
        static final char BOOL_FALSE_FLAG = 'f';
    }

}

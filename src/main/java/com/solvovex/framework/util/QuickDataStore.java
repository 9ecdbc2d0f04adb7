/*
 * Wraps the rows of a DataStore in a list so that lookups by condition strings can use binary
 * search instead of a linear scan. The constructor takes the row references and the source's
 * column type map. find, findRowNumber and findAll parse a query such as "age = 18 and name = tom"
 * into Condition objects, sort the list in place by the queried columns when the recorded sort
 * state does not match, and then binary-search it. The isSorted, sortColumn and sortOrder fields
 * carry that state between calls, so a row number returned by one query can point at a different
 * row after a later query re-sorts.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.Alert;
import com.solvovex.framework.exception.AppException;

import java.io.Serializable;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * <b>类名</b> :QuickDataStore<br>
 * <b>功能</b> : 该QuickDataStore作用与DataStore类似,但主要是提高find查找时的效率。
 * 提高效率的方法是通过对DataStore进行排序,实现二分查找。<br>
 */

public class QuickDataStore implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * 顺序
     */
    public final static String SORT_ORDER_AES = "AES";
    /**
     * 逆序
     */
    public final static String SORT_ORDER_DES = "DES";

    /**
     * 数据
     */
    private ArrayList<DataObject> container = null;

    /**
     * 保存各字段的数据类型
     */
    private LinkedHashMap<String, String> columnTypeMap;

    /**
     * 是否已经排序
     */
    private boolean isSorted = false;

    /**
     * Comma-joined column list of the last sort, which findRowNumber compares with the query's
     * columns; it is null until the first sort.
     */
    private String sortColumn;

    /**
     * AES or DES from the last sort; any other value makes findRowNumber report no match.
     */
    private String sortOrder;

    /**
     * 列类型,字符型
     */
    public final static String TYPE_STRING = "string";
    /**
     * 列类型,字符型,简写
     */
    public final static String TYPE_STRING_AB = "s";
    /**
     * 列类型,数值型
     */
    public final static String TYPE_NUMBER = "number";
    /**
     * 列类型,数值型,简写
     */
    public final static String TYPE_NUMBER_AB = "n";
    /**
     * 列类型,布尔型
     */
    public final static String TYPE_BOOLEAN = "boolean";
    /**
     * 列类型,布尔型,简写
     */
    public final static String TYPE_BOOLEAN_AB = "b";
    /**
     * 列类型,日期型
     */
    public final static String TYPE_DATE = "date";
    /**
     * 列类型,日期型,简写
     */
    public final static String TYPE_DATE_AB = "d";
    /**
     * 列类型,空型
     */
    public final static String TYPE_NULL = "null";
    /**
     * 列类型,空型,简写
     */
    public final static String TYPE_NULL_AB = "l";

    /**
     * 
     * <b>方法名</b> : QuickDataStore<br>
     * <b>功能</b> : 构造QuickDataStore,并初始化总表<br>
     */
    public QuickDataStore(DataStore store) throws AppException
    {
        // A null or empty source is rejected, so a new store starts with at least one row;
        // removeRow can still empty it later.
        if (store == null || store.rowCount() == 0) {
            throw new AppException(-1, "传入的DataStore参数为空。");
        }

        // Keeps the map the source's getTypeMap returns; getColumnType, getColumnName and
        // getTypeList all read it.
        columnTypeMap = store.getTypeMap();
        if (container == null) {
            container = new ArrayList<DataObject>(store.rowCount());
        }
        // Rows are added in the source's iteration order, which stays the order until the first
        // sort.
        for (DataObject dataObj : (Iterable<DataObject>) store) {
            container.add(dataObj);
        }
    }

    /**
     * 校验行号是否有效
     */
    private void checkRow(int row) throws AppException
    {
        // Valid rows run from 0 to rowCount()-1, so with 5 rows the value 5 is rejected.
        if (row < 0 || row >= rowCount()) {
            Alert.notExist("无效行号:" + row + ",当前DataStore共有" + rowCount() + "行");
        }
    }

    /**
     * 数据类型 转换
     * 
     * @param typeName
     * 
     * @return typeName
     */
    private static String convertTypeAbbreviation(String typeName)
    {
        // Maps in both directions: a full type name gives its one-letter form and a one-letter
        // form gives the full name, e.g. "number" gives "n" and "d" gives "date"; null or any
        // other text gives null.
        if (typeName == null) {
            return null;
        }
        else if (typeName.equals(TYPE_STRING)) {
            return TYPE_STRING_AB;
        }
        else if (typeName.equals(TYPE_NUMBER)) {
            return TYPE_NUMBER_AB;
        }
        else if (typeName.equals(TYPE_DATE)) {
            return TYPE_DATE_AB;
        }
        else if (typeName.equals(TYPE_BOOLEAN)) {
            return TYPE_BOOLEAN_AB;
        }
        else if (typeName.equals(TYPE_NULL)) {
            return TYPE_NULL_AB;
        }
        else if (typeName.equals(TYPE_STRING_AB)) {
            return TYPE_STRING;
        }
        else if (typeName.equals(TYPE_NUMBER_AB)) {
            return TYPE_NUMBER;
        }
        else if (typeName.equals(TYPE_DATE_AB)) {
            return TYPE_DATE;
        }
        else if (typeName.equals(TYPE_BOOLEAN_AB)) {
            return TYPE_BOOLEAN;
        }
        else if (typeName.equals(TYPE_NULL_AB)) {
            return TYPE_NULL;
        }
        else {
            return null;
        }
    }

    /**
     * <b>方法名</b> : getConditions<br>
     * <b>功能</b> : 把传入的 查询 字符串,封装成对象,便于处理<br>
     */
    private Condition[] getConditions(String para) throws AppException
    {
        // Conditions are separated by the exact lowercase text " and " with single spaces, so "age
        // = 18 and name = tom" gives two entries; the separator appended here only leaves a
        // trailing empty piece, which split discards.
        para += " and ";
        String[] conditionStrArr = para.split(" and ");

        //创建数组
        Condition[] conditionArr = new Condition[conditionStrArr.length];

        for (int t = 0; t < conditionStrArr.length; t++) {
            String conditionStr = conditionStrArr[t];
            // Each piece must hold exactly three whitespace-separated tokens (column, operator,
            // value), so a value containing a space cannot be expressed; "name = tom" becomes
            // name, =, tom.
            String[] tempstrings = conditionStr.trim().split(" +");

            if (tempstrings.length != 3) {
                Alert.FormatError("DataStore Find 条件出错，正确的格式为\n<列名 比较符 值> and !!");
            }
            Condition cObj = new Condition();
            cObj.setColumnName(tempstrings[0]);
            cObj.setOperator(tempstrings[1]);
            cObj.setValue(tempstrings[2]);
            // The value text is converted using the column's declared type, so conditions carry
            // dates, numbers and booleans rather than only strings.
            cObj.setObjValue(getObjectValue(tempstrings[2], this.getColumnType(tempstrings[0])));
            conditionArr[t] = cObj;
        }

        return conditionArr;
    }

    /**
     * <b>方法名</b> : getObjectValue<br>
     * <b>功能</b> : 将一个String类型的值转换为Object，类型由columnType表示<br>
     */
    private Object getObjectValue(String value, String columnType) throws AppException
    {
        Object result = null;
        // Null text or a null type gives null; a column typed "null" or unrecognized also ends
        // with null, since none of the branches below match.
        if (value == null || columnType == null) {
            return null;
        }

        // The branches test the full type names, which getColumnType returns for both full and
        // one-letter declarations.
        if (columnType.equals("date")) {
            result = DateUtil.stringToDate(value);
        }
        if (columnType.equals("number")) {
            // Numbers are parsed and rounded to 10 decimal places, e.g. "3.5" becomes 3.5; text
            // that is not a number makes parseDouble throw NumberFormatException.
            result = Double.valueOf(MathUtil.round(Double.parseDouble(value), 10));
        }
        if (columnType.equals("boolean")) {
            // parseBoolean yields true only for "true" in any letter case; all other text becomes
            // false.
            result = Boolean.parseBoolean(value);
        }
        if (columnType.equals("string")) {
            result = value;
        }
        return result;
    }

    /**
     * <b>方法名</b> : find<br>
     * <b>功能</b> : 接收特殊的查询字符串，查询符合条件的第一个记录。<br>
     */
    public DataObject find(String para) throws AppException
    {
        // Returns whichever matching row the binary search lands on; with several matches that is
        // not necessarily the lowest index.
        int curRow = findRowNumber(para);
        if (curRow >= 0) {
            return container.get(curRow);
        }
        else {
            return null;
        }
    }

    /**
     * <b>方法名</b> : findAll<br>
     * <b>功能</b> : 接收特殊的查询字符串，查询符合条件的所有记录。<br>
     */
    public DataStore findAll(String para) throws AppException
    {

        DataStore ds;

        //生成查询字段数组
        Condition[] cObjArr = this.getConditions(para);
        // This lookup may re-sort the list, and the scans below start from the row it returns in
        // that sorted order.
        int curRow = this.findRowNumber(para);
        ds = new DataStore();
            
        // 进行查找
        DataObject fakeDataObject = new DataObject();
        // The placeholder row carrying this marker key is the search target; the comparison
        // against the conditions is done by DataObjectFindComparator.
        String wkey = "__compareObj__";
        fakeDataObject.put(wkey, "__compareObj__");

        Comparator<DataObject> comp = new DataObjectFindComparator(cObjArr);
        // The scans rely on matching rows being adjacent after the sort by the queried columns,
        // walking outward from the hit and stopping at the first non-match on each side. The
        // result holds the hit, then rows above it nearest first, then rows below: matches at 3, 4
        // and 5 with a hit at 4 come out as 4, 3, 5.
        if (curRow >= 0) {
            ds.addRow(container.get(curRow));
            for (int m = curRow - 1; m >= 0; m--) {
                DataObject dtObj = container.get(m);
                int ret = comp.compare(dtObj, fakeDataObject);
                if (ret == 0) {
                    ds.addRow(dtObj);
                }
                else {
                    break;
                }
            }
            for (int n = curRow + 1; n < this.getRowCount(); n++) {
                DataObject dtObj = container.get(n);
                int ret = comp.compare(dtObj, fakeDataObject);
                if (ret == 0) {
                    ds.addRow(dtObj);

                }
                else {
                    break;
                }
            }

        }

        // With no match the result is an empty DataStore, not null.
        return ds;
    }

    /**
     * <b>方法名</b> : findRowNumber<br>
     * <b>功能</b> : 获得find方法所返回对象所在的行号<br>
     */
    public int findRowNumber(String para) throws AppException
    {
        int ret = -1;
        //生成查询字段数组
        Condition[] cObjArr = this.getConditions(para);
        // Joins the query's column names with commas in query order, e.g. "age,name"; "name = tom
        // and age = 18" gives "name,age" instead and so triggers a new sort.
        StringBuffer buf = new StringBuffer("");
        String wkey = "__compareObj__";
        DataObject fakeDataObject = new DataObject();
        fakeDataObject.put(wkey, "__compareObj__");
        for (Condition element : cObjArr) {
            if (!buf.toString().equals("")) {
                buf.append(",");
            }
            buf.append(element.getColumnName());
        }


        // isSorted is tested first, so sortColumn, which is null before any sort, is only
        // dereferenced after a sort has set it. A re-sort here is always ascending.
        if (!isSorted || !sortColumn.equals(buf.toString())) {
            this.sort(buf.toString());
        }

        if (SORT_ORDER_AES.equals(sortOrder)) {
            // Binary search needs the list order to agree with the comparator; the sort-state
            // setters change only the flags, so the flags must describe the list's actual order.
            ret = Collections.binarySearch(container, fakeDataObject, new DataObjectFindComparator(cObjArr));
        }
        else if (SORT_ORDER_DES.equals(sortOrder)) {
            final Comparator<DataObject> findComp = new DataObjectFindComparator(cObjArr);
            // A list sorted descending is searched with the negated comparator, so the binary
            // search sees it as ascending.
            ret = Collections.binarySearch(container, fakeDataObject, new Comparator<DataObject>() {
                public int compare(DataObject o1, DataObject o2)
                {
                    return -findComp.compare(o1, o2);
                }
            });
        }
        else {
            ret = -1;
        }

        // Collections.binarySearch returns a negative insertion point when nothing matches; every
        // negative value becomes -1.
        if (ret < 0) {
            ret = -1;
        }
        return ret;
    }

    /**
     * <b>方法名</b> : getBlob<br>
     * <b>功能</b> : 从指定的列和行获得Blob.<br>
     */
    public String getBlob(int row, String column) throws AppException
    {
        return this.getRow(row).getBlob(column);
    }

    /**
     * <b>方法名</b> : getBoolean<br>
     * <b>功能</b> : 从指定的列和行获得Boolean值.<br>
     */
    public boolean getBoolean(int row, String column) throws AppException
    {
        return this.getRow(row).getBoolean(column);
    }

    /**
     * <b>方法名</b> : getClob<br>
     * <b>功能</b> : 从指定的列和行获得Clob.<br>
     */
    public Clob getClob(int row, String column) throws AppException
    {
        return this.getRow(row).getClob(column);
    }

    /**
     * <b>方法名</b> : getColumn<br>
     * <b>功能</b> : 返回该列对象的集合这里的集合类为Collection.<br>
     */
    public Collection<Object> getColumn(String column) throws AppException
    {
        //创建 Object集合
        ArrayList<Object> retCol = new ArrayList<Object>();

        //循环添加Object
        for (int t = 0; t < this.rowCount(); t++) {
            Object obj = this.getObject(t, column);
            // Values come out in the list's current row order, so the result changes after a sort.
            retCol.add(t, obj);
        }
        return retCol;
    }

    /**
     * <b>方法名</b> : getColumnName<br>
     * <b>功能</b> : 获得该DataStore的 字段名称列表<br>
     */
    public String[] getColumnName() throws AppException
    {
        // Without a type map there are no names; otherwise the names follow the map's insertion
        // order.
        if (columnTypeMap == null) {
            return null;
        }
        String[] cArr = new String[columnTypeMap.keySet().size()];
        int idx = 0;
        Iterator<String> it = columnTypeMap.keySet().iterator();
        while (it.hasNext()) {
            String keyStr = it.next();
            cArr[idx] = keyStr;
            idx++;
        }

        return cArr;
    }

    /**
     * <b>方法名</b> : getColumnType<br>
     * <b>功能</b> : 用于获取字段对应的数据类型。<br>
     */
    public String getColumnType(String columnName) throws AppException
    {
        // The name is lowercased before lookup, so the map is expected to hold lowercase keys;
        // full and one-letter types normalize to the full name, and a missing column or
        // unrecognized type gives "null".
        String actualType = (columnTypeMap.get(columnName.toLowerCase()));

        if (TYPE_DATE.equals(actualType) || TYPE_DATE_AB.equals(actualType)) {
            return TYPE_DATE;
        }
        else if (TYPE_NUMBER.equals(actualType) || TYPE_NUMBER_AB.equals(actualType)) {
            return TYPE_NUMBER;
        }
        else if (TYPE_BOOLEAN.equals(actualType) || TYPE_BOOLEAN_AB.equals(actualType)) {
            return TYPE_BOOLEAN;
        }
        else if (TYPE_STRING.equals(actualType) || TYPE_STRING_AB.equals(actualType)) {
            return TYPE_STRING;
        }
        else {
            return TYPE_NULL;
        }
    }

    /**
     * <b>方法名</b> : getData<br>
     * <b>功能</b> : 获得DataStore类存储的数据.<br>
     */
    public ArrayList<DataObject> getData()
    {
        // Returns the internal list itself, so adding, removing or reordering through it changes
        // this store and the order that binary search relies on.
        return container;
    }

    /**
     * <b>方法名</b> : getDate<br>
     * <b>功能</b> : 从指定的列和行获得Date.<br>
     */
    public Date getDate(int row, String column) throws AppException
    {
        return this.getRow(row).getDate(column);

    }

    /**
     * <b>方法名</b> : getDateToString<br>
     * <b>功能</b> : 从指定的列和行获得 字符型的日期. <br>
     */
    public String getDateToString(int row, String column, String pattern) throws AppException
    {
        return this.getRow(row).getDateToString(column, pattern);
    }

    /**
     * <b>方法名</b> : getDouble<br>
     * <b>功能</b> : 从指定的列和行获得Double.<br>
     */
    public double getDouble(int row, String column) throws AppException
    {
        return this.getRow(row).getDouble(column);
    }

    /**
     * <b>方法名</b> : getDoubleClass<br>
     * <b>功能</b> : 从指定的列和行获得Double对象. <br>
     */
    public Double getDoubleClass(int row, String column) throws AppException
    {
        return this.getRow(row).getDoubleClass(column);
    }

    /**
     * <b>方法名</b> : getInt<br>
     * <b>功能</b> : 从指定的列和行获得int.<br>
     */
    public int getInt(int row, String column) throws AppException
    {

        return this.getRow(row).getInt(column);
    }

    /**
     * <b>方法名</b> : getIntClass<br>
     * <b>功能</b> : 从指定的列和行获得Integer. <br>
     */
    public Integer getIntClass(int row, String column) throws AppException
    {
        return this.getRow(row).getIntClass(column);
    }

    /**
     * <b>方法名</b> : getObject<br>
     * <b>功能</b> : 从指定的列和行获得Object.<br>
     */
    public Object getObject(int row, String column) throws AppException
    {
        return this.getRow(row).getObject(column);
    }

    /**
     * <b>方法名</b> : getRow<br>
     * <b>功能</b> : 获得指定的行的数据以DataObject 类型返回.<br>
     */
    public DataObject getRow(int row)
    {
        // All the typed cell getters pass through here. An out-of-range row throws
        // IndexOutOfBoundsException from the list, not the message checkRow builds.
        return container.get(row);
    }

    /**
     * <b>方法名</b> : getRowCount<br>
     * <b>功能</b> : 获得DataStore的行数<br>
     */
    public int getRowCount()
    {
        // Unlike rowCount, this tolerates a null list and reports 0.
        if (container == null) {
            return 0;
        }
        else {
            return container.size();
        }
    }

    /**
     * <b>方法名</b> : getSortColumn<br>
     * <b>功能</b> : 用于返回已经排序后的列名称列表.<br>
     *
     * @return 已经排序后的列
     */
    public String getSortColumn()
    {
        return sortColumn;
    }

    /**
     * <b>方法名</b> : getSortOrder<br>
     * <b>功能</b> : 用于返回已经排序后的顺序(AES,DES或无)<br>
     *
     * @return 已经排序后的顺序
     */
    public String getSortOrder()
    {
        return sortOrder;
    }

    /**
     * <b>方法名</b> : getString<br>
     * <b>功能</b> : 获得字符串类型的数据.<br>
     */
    public String getString(int row, String column) throws AppException
    {
        return this.getRow(row).getString(column);
    }

    /**
     * <b>方法名</b> : getStringDate<br>
     * <b>功能</b> : 获得当前的行的指定列的值按照指定的格式转化为Date类型.<br>
     */
    public Date getStringDate(int row, String column, String pattern) throws AppException
    {
        return this.getRow(row).getDatePara(column, pattern);
    }

    /**
     * <b>方法名</b> : getTypeList<br>
     * <b>功能</b> : 获取DataStore的类型定义,用于拷贝时重建DataStore的字段对应类型<br>
     *
     * @return 类型定义列表
     */
    public String getTypeList() throws AppException
    {
        if (this.columnTypeMap == null) {
            return null;
        }
        // Builds "column:type" pairs joined by commas, with each type swapped by
        // convertTypeAbbreviation: {name=string, age=n} gives "name:s,age:number", and an
        // unrecognized type appears as the text "null".
        StringBuffer ret = new StringBuffer();
        Iterator<String> iter = this.columnTypeMap.keySet().iterator();
        while (iter.hasNext()) {
            String columnName = iter.next();
            String type = this.columnTypeMap.get(columnName);
            String typeName = convertTypeAbbreviation(type);
            ret.append(columnName);
            ret.append(":");
            ret.append(typeName);
            ret.append(",");
        }
        String retStr = ret.toString();
        // Strips the final comma; an empty map gives "".
        if (retStr != null && retStr.endsWith(",")) {
            retStr = retStr.substring(0, retStr.length() - 1);
        }
        return retStr;
    }

    /**
     * <b>方法名</b> : getTypeMap<br>
     * <b>功能</b> : 用于获取DataStore对应的所有字段及其数据类型。<br>
     */
    public LinkedHashMap<String, String> getTypeMap() throws AppException
    {
        return columnTypeMap;
    }

    /**
     * <b>方法名</b> : isSorted<br>
     * <b>功能</b> : 判断当前DataStore是否已经进行过排序。<br>
     *
     * @return 是否已经排序的标志
     */
    public boolean isSorted()
    {
        return isSorted;
    }

    /**
     * <b>方法名</b> : removeRow<br>
     * <b>功能</b> : 删除DataObject<br>
     */
    public void removeRow(int row) throws AppException
    {
        // Removal shifts later rows down one index but keeps their relative order, so an existing
        // sort stays valid.
        if (row < 0 || row >= getRowCount()) {
            throw new AppException("删除的行号[" + row + "]超过当前集合的最大值[" + rowCount() + "]，请检查。");
        }
        else {
            container.remove(row);
        }

    }

    public final int rowCount()
    {
        return container.size();
    }

    /**
     * <b>方法名</b> : setSortColumn<br>
     * <b>功能</b> : 设置已经排序后的列<br>
     *
     * @param sortColumn
     *            已经排序后的列
     */
    public void setSortColumn(String sortColumn)
    {
        this.sortColumn = sortColumn;
    }

    /**
     * <b>方法名</b> : setSortOrder<br>
     * <b>功能</b> : 设置已经排序后的顺序<br>
     *
     * @param sortOrder
     *            已经排序后的顺序
     */
    public void setSortOrder(String sortOrder)
    {
        this.sortOrder = sortOrder;
    }

    /**
     * <b>方法名</b> : setSorted<br>
     * <b>功能</b> : 设置已经排序标识<br>
     *
     * @param isSorted
     *            是否已经排序的标志
     */
    public void setSorted(boolean isSorted)
    {
        this.isSorted = isSorted;
    }

    /**
     * <b>方法名</b> : sort<br>
     * <b>功能</b> : 对当前DataStore按照指定的列名进行升序排序<br>
     */
    public void sort(String columnName) throws AppException
    {
        // Defaults to ascending, the same order findRowNumber uses when it re-sorts.
        sort(columnName, SORT_ORDER_AES);
    }

    /**
     * <b>方法名</b> : subDataStore<br>
     * <b>功能</b> : 根据指定的开始行号(含)和结束行号(不含)，返回截取后的数据 <br>
     */
    public DataStore subDataStore(int start, int end) throws AppException
    {
        // A store emptied through removeRow gives null here, not an empty DataStore.
        if (rowCount() == 0) return null;
        checkRow(start);
        // end is exclusive, so it may equal rowCount: start 2 and end 5 copy rows 2, 3 and 4, and
        // the type list is passed on through setTypeList.
        if (end != rowCount()) checkRow(end);
        DataStore ds = new DataStore(end - start + 1);
        for (int i = start; i < end; i++) {
            ds.addRow(this.getRow(i));
        }
        ds.setTypeList(this.getTypeList());
        return ds;
    }

    /**
     * <b>方法名</b> : sort<br>
     * <b>功能</b> : 对当前DataStore按照指定的列名进行排序<br>
     */
    public void sort(String columnName, String order) throws AppException
    {
        if (columnName == null) {
            throw new AppException("传入的参数【columnName】为空，请联系开发人员。");
        }
        if (order == null) {
            throw new AppException("传入的参数【order】为空，请联系开发人员。");
        }
        // Collections.sort is stable, so rows equal on the sort columns keep their previous
        // relative order; descending uses the reversed comparator.
        if (SORT_ORDER_AES.equals(order)) {
            Collections.sort(container, new DataObjectComparator(columnName));
        }
        else if (SORT_ORDER_DES.equals(order)) {
            Collections.sort(container, Collections.reverseOrder(new DataObjectComparator(columnName)));
        }
        else {
            throw new AppException("传入的参数【order】为错误，请引用【QuickDataStore】中的静态参数，请联系开发人员。");
        }

        // The sort state is recorded only after a successful sort; an unknown order throws before
        // the list or the flags change.
        sortColumn = columnName;
        sortOrder = order;
        isSorted = true;

    }

}

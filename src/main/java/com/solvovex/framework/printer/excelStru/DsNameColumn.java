package com.solvovex.framework.printer.excelStru;

/**
 * Maps one template cell, at mRowId and mColumnId, to column dscolumn of data set dsname.
 * DataSetElement.getColumnName matches on row, column and dsname together. Unset ids are 0.
 */
public class DsNameColumn
{
    private String dscolumn;
    
    private String dsname;
    
    private int mColumnId;
    private int mRowId;
    
    public DsNameColumn()
    {
        super();
    }
    
    /**
     * @return Returns the column.
     */
    public String getDscolumn()
    {
        return dscolumn;
    }
    
    /**
     * @return Returns the dsname.
     */
    public String getDsname()
    {
        return dsname;
    }
    
    /**
     * @return Returns the mColumnId.
     */
    public int getMColumnId()
    {
        return mColumnId;
    }
    
    /**
     * @return Returns the mRowId.
     */
    public int getMRowId()
    {
        return mRowId;
    }
    
    /**
     * @param column The column to set.
     */
    public void setDscolumn(String column)
    {
        this.dscolumn = column;
    }
    
    /**
     * @param dsname The dsname to set.
     */
    public void setDsname(String dsname)
    {
        this.dsname = dsname;
    }
    
    /**
     * @param columnId The mColumnId to set.
     */
    public void setMColumnId(int columnId)
    {
        mColumnId = columnId;
    }
    
    /**
     * @param rowId The mRowId to set.
     */
    public void setMRowId(int rowId)
    {
        mRowId = rowId;
    }
}

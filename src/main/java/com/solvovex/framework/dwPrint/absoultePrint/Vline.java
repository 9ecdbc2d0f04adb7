/*
 * Builds vertical line segments for absolute-position printing from box-drawing characters fed in
 * one at a time. A top character (corner or tee) stores its rounded coordinates as a pending start
 * in vStartPositionDS. A later bottom character at the same x closes the first matching pending
 * start into a PrintLine and removes that start. Characters must be fed top to bottom, and the
 * finished segments are then read through getvPrintLineList.
 */
package com.solvovex.framework.dwPrint.absoultePrint;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.MathUtil;

import java.util.ArrayList;

/**
 * 存放横坐标的该字符可以连接的下一个的横坐标，便于画竖线
 */
public class Vline
{
    /**
     * Pending starts, one row with "x" and "y" per unmatched top character; a row leaves once a
     * bottom character in its column closes it.
     */
    private DataStore vStartPositionDS = new DataStore();
    /**
     * Finished segments, in the order their bottom characters arrived.
     */
    private ArrayList<PrintLine> vPrintLineList  = new ArrayList<PrintLine>();

    private void addPrintLineToList(double startX, double startY, double endX, double endY)
    {
        PrintLine printLine = new PrintLine(startX, startY, endX, endY);
        vPrintLineList.add(printLine);
    }

    /**
     * 把起点存放到DS中
     * @param x double
     * @param y double
     * @throws AppException
     */
    private void addStartPositionToDS(double x, double y) throws AppException
    {
        DataObject dataObject = new DataObject();
        dataObject.put("x", x);
        dataObject.put("y", y);
        vStartPositionDS.addRow(dataObject);
    }

    /**
     * 获取竖线起始点坐标
     * @param x double
     * @return 返回起始点坐标
     * @throws AppException
     */
    private DataObject getVstartPosition(double x) throws AppException
    {
        // Linear scan using exact == on doubles. This works because add rounds both stored and
        // queried x to three decimals, so inputs that differ only after the third decimal share
        // one key.
        for (int i = 0; i < vStartPositionDS.rowCount(); i++)
        {
            DataObject dataObject = vStartPositionDS.get(i);
            if (dataObject.getDouble("x") == x)
            {
                return dataObject;
            }
        }
        // Null means the column has no open start, and add then ignores the bottom character.
        return null;
    }

    public void add(double x, double y, char charValue) throws AppException
    {
        x = MathUtil.round(x, 3);
        y = MathUtil.round(y, 3);

        // Every other character, including a cross, leaves the state unchanged.
        if("┌┬┐".indexOf(charValue) != -1)
        {
            addStartPositionToDS(x, y);
        }
        else if("└┴┘".indexOf(charValue) != -1)
        {
            DataObject vstartPosition = getVstartPosition(x);
            if(vstartPosition != null)
            {
                addPrintLineToList(vstartPosition.getDouble("x"), vstartPosition.getDouble("y"), x, y);

                // Removing the matched start lets a later top character in the same column begin a
                // new segment.
                vStartPositionDS.remove(vstartPosition);
            }
        }
    }

    public ArrayList<PrintLine> getvPrintLineList()
    {
        return vPrintLineList;
    }
}

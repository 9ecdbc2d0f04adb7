/*
 * Renders a business list: genHTML writes a sized container with an optional title bar and an
 * empty items area, and genJS writes a script expression that builds a Businesslist client object
 * from the list settings followed by the script of each collected item. Items arrive through
 * addColumn from the item tags, and sizes and margins come from the inherited SImpl getters.
 */
package com.solvovex.apps.process.taglib.businessQuery;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.plugin.DebugModeConfig;
import com.solvovex.framework.taglib.SImpl;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

public class BusinessListTagImpl extends SImpl
{
    private String name; //组件名称
    private String columnCount; //显示列数(1列、2列、3列……)
    private String height;//组件高度	
    private String refreshInterval; //自动刷新间隔
    private String refreshIconVisible; //刷新图标是否可见
    private String refreshCallBackFn; //刷新回调上层
    private String domID; //组件容器的ID
    private ArrayList<AlarmTypeI> AlarmTypeArr = new ArrayList<>(); // 预警类型数组
    /**
     * The same value names the items div in genHTML and is passed as bl_items_name in genJS.
     */
    private String bl_items_name = "bl_items";
    private final int MIN_HEIGHT =40 ; // 最小高度
    public BusinessListTagImpl()
    {
        super();
    }

    // 有标题时需扣除标题栏的30px
    private int getBodyHeight(){
    	// Example: content height 200 with a title entry gives a body of 170; without a title it
    	// stays 200.
    	for(AlarmTypeI alarmType : this.AlarmTypeArr)
    		if(alarmType instanceof ListTitleTagImpl)
    			return this.getContentHeight()-30;
    	return this.getContentHeight();
    }

    public void addAfterInitJS(String js)throws JspException
    {
    	// Script is not kept here; it is forwarded to the parent, and an instance with no parent
    	// throws instead.
    	SImpl parent=getParent();
    	if(parent==null){
    		throw new JspException("解析【BusinessListTagImpl】时，找不到父元素。");
    	}
    	parent.addAfterInitJS( js);
    }
    
    /**
     * 增加预警类型
     * @param alarmType
     */
    public void addColumn(AlarmTypeI alarmType)
    {
        this.AlarmTypeArr.add(alarmType);
    }
    

    public String genHTML() throws JspException
    {
        StringBuffer sb = new StringBuffer();
        //设置组件模式
        sb.append("<div id=\""+this.domID+"\" name=\""+this.name+"\" "
        		+ "style=\"height:"+this.getContentHeight()+"px;"
        		+ "width:"+this.getContentWidth()+"px;"
        		+ " margin-top:"+this.getMarginTop()+"px;"
        		+ " margin-right:"+this.getMarginRight()+"px;"
        		+ " margin-bottom:"+this.getMarginBottom()+"px;"
                + " margin-left:"+this.getMarginLeft()+"px;"
                +(this.getDisplayType()==0?"display:inline-block;":"")+"\">");
        
        // Only the first ListTitleTagImpl is rendered, inside a 30px bar that matches the 30px
        // getBodyHeight subtracts; the loop stops at a second title, and other items add no HTML
        // here.
        boolean isTitleDone = false;
        for (int i=0;i<this.AlarmTypeArr.size();i++)
        {
        	AlarmTypeI alarmType = this.AlarmTypeArr.get(i);
            if(alarmType instanceof ListTitleTagImpl){
            	if(isTitleDone==true){
            		break;
            	}else{
            		sb.append(" <div style=\"height:30px;position:relative;\">\t  ");
            		sb.append(((ListTitleTagImpl)alarmType).genHTML());
            		sb.append(" </div>");
            		isTitleDone = true;
            	}
            	
            }        	
        }
  
        // The items div is written empty.
        sb.append("    \t\t<div name=\""+this.bl_items_name+"\" style=\"overflow:hidden;height:"+this.getBodyHeight()+"px;\">\t  ");
        sb.append("    \t\t</div>");
        sb.append("</div>");
        return sb.toString();
    }

    public String genJS() throws JspException
    {
    	try{
            StringBuffer sb = new StringBuffer();
        	
            // 初始化Bl
            sb.append("(function(){");
            sb.append("return new Businesslist({");
            // Values are written inside double quotes as they stand, so a null field such as an
            // unset refreshCallBackFn becomes the text "null".
            sb.append("name:\""+this.name+"\",");
            sb.append("columnCount:\""+this.columnCount+"\",");
            sb.append("height:\""+this.height+"\",");
            sb.append("refreshIconVisible:\""+this.refreshIconVisible+"\",");
            sb.append("refreshInterval:\""+this.refreshInterval+"\",");
            sb.append("bl_items_name:\""+this.bl_items_name+"\",");
            sb.append("domID:\""+this.domID+"\",");
            sb.append("refreshCallBackFn:\""+this.refreshCallBackFn+"\",");
            sb.append("debug:\""+DebugModeConfig.getDebugMode()+"\"}");
            if (this.AlarmTypeArr != null)
            {
                for (int i=0;i<this.AlarmTypeArr.size();i++)
                {
                    AlarmTypeI alarmType = this.AlarmTypeArr.get(i);
                    // The leading comma separates each item from the settings object or from the
                    // previous item.
                    sb.append(","+alarmType.genJS());
                }
            }
            sb.append(");");
            sb.append("}())");
            return sb.toString();
        }
        catch (AppException e)
        {
            throw new JspException(e);
        }
    }

	public void init() throws JspException
	{
	}

	public void setColumnCount(String columnCount)
	{
		this.columnCount = columnCount;
	}


	public void setDomID(String domID)
	{
		this.domID = domID;
	}

	public void setHeight(String height)
	{
		this.height = height;
	}

	
	public void setName(String name)
	{
		this.name = name;
	}

	
	public void setRefreshCallBackFn(String refreshCallBackFn)
	{
		this.refreshCallBackFn = refreshCallBackFn;
	}

	public void setRefreshIconVisible(String refreshIconVisible)
	{
		this.refreshIconVisible = refreshIconVisible;
	}


	public void setRefreshInterval(String refreshInterval)
	{
		this.refreshInterval = refreshInterval;
	}

	/**
	 * Returns the 40px minimum whatever the content.
	 */
	public int calculateHeight() throws JspException{
		return MIN_HEIGHT ;
	}

	public int calculateWidth() throws JspException{
		return 10;
	}
}

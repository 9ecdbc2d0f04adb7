/*
 * Renders the list from the values the tag copied in. genHTML writes an outer div sized by the
 * inherited content height and width and by the margins, then at most one title block, then an
 * empty body div that the client-side BTList fills. genJS builds a script that creates that BTList
 * with the settings and the script of every added column. getBodyHeight subtracts the title row
 * when a title item is present, and calculateHeight and calculateWidth supply the sizes.
 */
package com.solvovex.apps.process.taglib.btilist;

import com.solvovex.apps.process.taglib.businessQuery.AlarmTypeI;
import com.solvovex.apps.process.taglib.businessQuery.ListTitleTagImpl;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.plugin.DebugModeConfig;
import com.solvovex.framework.taglib.SImpl;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

public class BTListTagImpl extends SImpl{
	private String name;
	private String columnCount;
	private String height;
	private String refreshIconVisible;
	private String refreshInterval;
	/**
	 * Columns and title items in the order they were added; genJS emits them in this order.
	 */
	private ArrayList<AlarmTypeI> AlarmTypeArr=new ArrayList<AlarmTypeI>();
	private String domID;
	private String refreshCallBackFn;
	/**
	 * Name of the body div, also passed to the script under the same key so both refer to the same
	 * element.
	 */
	private String bl_items_name="bl_items";
	private final int MIN_HEIGHT=40;

	/**
	 * Reserves 30px for the title row whenever a title item has been added. For example, a content
	 * height of 200 gives 170.
	 */
	private int getBodyHeight() {
		boolean hasTitle=false;
		for (AlarmTypeI item : AlarmTypeArr) {
			if (item instanceof ListTitleTagImpl) {
				hasTitle=true;
				break;
			}
		}
		if (hasTitle) {
			return getContentHeight() - 30;// 实际body高度，用于绘制innerBody
		}else{
			return getContentHeight();// 实际body高度，用于绘制innerBody
		}
		
	}
	
	@Override
	public void addAfterInitJS(String js) throws JspException {
		SImpl parent=getParent();
		if (parent == null) {
			throw new JspException("解析【BTListTagImpl】时，找不到父元素。");
		}
		parent.addAfterInitJS(js);
	}

	public void addColumn(AlarmTypeI column) {
		AlarmTypeArr.add(column);
	}

	/**
	 * Mode 0 uses the fixed content height the tag parsed (120 for "120px"). Every other mode falls
	 * back to MIN_HEIGHT, which is 40.
	 */
	public int calculateHeight() throws JspException {
		// 0：固定高度模式
		if (this.getHeightMode()==0) {
			return getContentHeight();
		} 
		return MIN_HEIGHT;
	}

	public String genHTML() throws JspException {
		StringBuffer sb = new StringBuffer();
		sb.append("<div id=\"").append(domID).append("\" name=\"")
				.append(name).append("\" ")
				.append("style=\"height:").append(this.getContentHeight()).append("px;")
				.append("width:").append(this.getContentWidth()).append("px;")
				.append("margin-top:").append(this.getMarginTop()).append("px;")
				.append("margin-right:").append(this.getMarginRight()).append("px;")
				.append("margin-bottom:").append(this.getMarginBottom()).append("px;")
				.append("margin-left:").append(this.getMarginLeft()).append("px;")
				.append(this.getDisplayType() == 0 ? "display:inline-block;"
								: "").append("\">");
		// 只绘制第一个标题
		boolean hasTitleTag=false;
		// A second title item stops the loop, so later titles add no HTML, though genJS still
		// emits their script.
		for (int i = 0; i < AlarmTypeArr.size(); i++) {
			if (AlarmTypeArr.get(i) instanceof ListTitleTagImpl) {
				if(hasTitleTag){
					break;
				}
				sb.append(" <div style=\"height:30px;position:relative;\">\t  ");
				ListTitleTagImpl perTitle = (ListTitleTagImpl) AlarmTypeArr.get(i);
				sb.append(perTitle.genHTML());
				sb.append(" </div>");
				hasTitleTag=true;
			}
		}
		// The body div's height excludes the 30px title row only when a title item exists,
		// matching the block written above.
		sb.append("    \t\t<div name=\""+bl_items_name+"\" style=\"overflow:hidden;height:"+getBodyHeight()+"px;\">\t  ");
		sb.append("    \t\t</div>");
		sb.append("</div>");
		return sb.toString();
	}
	
	public void init() throws JspException{
		//do nothing
	}

	public String genJS() throws JspException {
		try {
			StringBuffer sb = new StringBuffer();
			// With two item columns the output reads (function(){return new BTList({...},new
			// BTItem({...}),new BTItem({...}));}()), each column's script becoming a further
			// constructor argument.
			sb.append("(function(){");
			sb.append("return new BTList({");
			sb.append("name:\""+name+"\",");
			sb.append("columnCount:\""+columnCount+"\",");
			sb.append("height:\""+height+"\",");
			sb.append("refreshIconVisible:\""+refreshIconVisible+"\",");
			sb.append("refreshInterval:\""+refreshInterval+"\",");
			sb.append("bl_items_name:\""+bl_items_name+"\",");
			sb.append("domID:\""+domID+"\",");
			// Values are written inside quotes as they are; a null callback becomes the text null
			// in quotes.
			sb.append("refreshCallBackFn:\""+refreshCallBackFn+"\",");
			sb.append("debug:\"" + DebugModeConfig.getDebugMode()+"\"}");
			if(AlarmTypeArr!=null)
			{
				for(int i=0;i<AlarmTypeArr.size();i++)
				{
					sb.append(","+AlarmTypeArr.get(i).genJS());
				}				
			}
			sb.append(");");
			sb.append("}())");
			return sb.toString();
		}
		catch(AppException e)
		{
			throw new JspException(e);
		}
		
	}


	//---------------------getter/setter--------------------------------
	public void setDomID(String domID){
		this.domID=domID;
	}

	public void setColumnCount(String columnCount) {
		this.columnCount = columnCount;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setRefreshIconVisible(String refreshIconVisible) {
		this.refreshIconVisible = refreshIconVisible;
	}
	
	public void setRefreshInterval(String refreshInterval) {
		this.refreshInterval = refreshInterval;
	}
	
	public void setHeight(String height){
		this.height=height;
	}

	public void setRefreshCallBackFn(String refreshCallBackFn) {
		this.refreshCallBackFn = refreshCallBackFn;
	}

	@Override
	public int calculateWidth() throws JspException {
		// Fixed width of 10 regardless of content.
		return 10;
	}


}

/*
 * Holds a worklist's settings and item list and turns them into the page's HTML shell and the
 * JavaScript that builds the client Worklist. addColumn fills the item list. genHTML writes an
 * outer sized div, an optional 30px title row and an empty items container, and genJS passes the
 * settings plus each item's own JS to a Worklist constructor. getBodyHeight and the title row both
 * check for ListTitleTagImpl items, so the container height stays in step with the rendered title.
 */
package com.solvovex.apps.process.taglib.worklist;

import com.solvovex.apps.process.taglib.businessQuery.AlarmTypeI;
import com.solvovex.apps.process.taglib.businessQuery.ListTitleTagImpl;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.plugin.DebugModeConfig;
import com.solvovex.framework.taglib.SImpl;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

public class WorklistTagImpl extends SImpl {

	/**
	 * Items are kept in the order they were added; title items share this list with alarm items
	 * and are emitted both as the title row and as JS arguments.
	 */
	private ArrayList<AlarmTypeI> AlarmTypeArr = new ArrayList<AlarmTypeI>();
	private String columnCount;
	private String height;
	private String name;
	private String refreshIconVisible;
	private String refreshInterval;
	private String callbackFn;
	private String scope;
	private String refreshCallBackFn;
	/**
	 * Serves as the items container's name in genHTML and is passed to the client in genJS, so
	 * both outputs must agree.
	 */
	private String wl_items_name = "wl_items";
	private final int MIN_HEIGHT =40;
	private String domID;
	private String aggSupportedFlag ;

	public WorklistTagImpl(){

	}
	
	/**
	 * Reserves 30px for the title row whenever a title item was added, e.g. content height 200 gives
	 * 170.
	 */
	private int getBodyHeight(){
		for(AlarmTypeI item : AlarmTypeArr){
			if(item instanceof ListTitleTagImpl)
				return getContentHeight()-30;//减去title的总高度
		}
		return getContentHeight();
	}

	public void addAfterInitJS(String js) throws JspException {
		// After-init scripts are not kept here but passed up the SImpl tree; an impl without a
		// parent fails rather than drop them.
		SImpl parent = this.getParent();
		if(parent==null) throw new JspException("解析【WorklistTagImpl】时，找不到父元素。");
		parent.addAfterInitJS(js);
	}
	
	public void addColumn(AlarmTypeI column){
		AlarmTypeArr.add(column);
	}
	
	
	/**
	 * Mode 0 reports the fixed content height the tag parsed (200 for "200px"); every other mode
	 * reports MIN_HEIGHT, 40.
	 */
	public int  calculateHeight() throws JspException{
		if(this.getHeightMode() == 0){
			return getContentHeight();
		}else{
			return MIN_HEIGHT;
		}
	}
	
	public int calculateWidth() throws JspException{
		// Width always reports MIN_HEIGHT, 40, whatever the width mode.
		return MIN_HEIGHT;
	}

	
	public String genHTML() throws JspException{
		StringBuffer html_buff = new StringBuffer();
		html_buff.append("<div " +
				"id=\"" + domID + "\" " +
				"name=\"" + name + "\" " +
				"style=\"" +
					"height:" + getContentHeight() + "px;" + 
					"width:" + getContentWidth() + "px;" +
					" margin-top:" +getMarginTop() + "px;"+
					" margin-right:" +getMarginRight() + "px;"+
					" margin-bottom:" +getMarginBottom() + "px;"+
					" margin-left:" +getMarginLeft() + "px;"+
					(this.getDisplayType() == 0?("display:inline-block;"):"") + "\">"
		);
		boolean hasTitle = false;
		// Only the first title item is rendered; the loop stops at a second one, so later titles
		// never appear in the HTML.
		for(int i=0 ; i<AlarmTypeArr.size() ; i++){
			if (AlarmTypeArr.get(i) instanceof ListTitleTagImpl) {
				if (hasTitle)
					break;
				html_buff.append(" <div style=\"height:30px;position:relative;\">\t  ");
				html_buff.append(((ListTitleTagImpl) AlarmTypeArr.get(i)).genHTML());
				html_buff.append(" </div>");
				hasTitle = true;
			}

		}
		// The items container is left empty here; its height is the content height, minus 30 when
		// a title exists.
		html_buff.append("  "+
				"\t\t<div name=\""+wl_items_name+"\" style=\""+
					"overflow:hidden;" +
					"height:"+getBodyHeight()+"px;" + 
				"\">\t  ");
		html_buff.append("    "+
				"\t\t</div>");
		html_buff.append("</div>");
		return html_buff.toString();
	}
	
	public String genJS() throws JspException {
		try {
			StringBuffer JS_buff = new StringBuffer();
			JS_buff.append("(function(){");
			JS_buff.append("\treturn new Worklist({");
			// Values are placed between double quotes as they stand, so a null field appears as
			// the string null, for example callbackFn:"null".
			JS_buff.append("name:\""+name+"\",");
			JS_buff.append("height:\""+height+"\",");
			JS_buff.append("columnCount:\""+columnCount+"\",");
			JS_buff.append("refreshIconVisible:\""+refreshIconVisible+"\",");
			JS_buff.append("refreshInterval:\""+refreshInterval+"\",");
			JS_buff.append("callbackFn:\""+callbackFn+"\",");
			JS_buff.append("scope:\""+scope+"\",");
			JS_buff.append("refreshCallBackFn:\""+refreshCallBackFn+"\",");
			JS_buff.append("wl_items_name:\""+wl_items_name+"\",");
			JS_buff.append("domID:\""+domID+"\",");
			JS_buff.append("aggSupportedFlag:\""+aggSupportedFlag+"\",");
			JS_buff.append("debug:\""+DebugModeConfig.getDebugMode()+"\"}");
			if(AlarmTypeArr!=null)
			for(int i= 0;i<AlarmTypeArr.size();i++){
				JS_buff.append(","+AlarmTypeArr.get(i).genJS());
			}
			
			JS_buff.append("\t);");
			JS_buff.append("}())");
			return JS_buff.toString();
		} catch (AppException e) {
			throw new JspException(e);
		} 
	}

	
	public void init() throws JspException {
	
		
	}

	public void setHeight(String height) {
		this.height = height;
	}
	
	public void setAggSupportedFlag(String aggSupportedFlag) {
		this.aggSupportedFlag = aggSupportedFlag;
	}

	public void setDomID(String domID) {
		this.domID = domID;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setColumnCount(String columnCount) {
		this.columnCount = columnCount;
	}

	public void setRefreshIconVisible(String refreshIconVisible) {
		this.refreshIconVisible = refreshIconVisible;
	}

	public void setRefreshInterval(String refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

	public void setCallbackFn(String callbackFn) {
		this.callbackFn = callbackFn;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setRefreshCallBackFn(String refreshCallBackFn) {
		this.refreshCallBackFn = refreshCallBackFn;
	}
	
	
}

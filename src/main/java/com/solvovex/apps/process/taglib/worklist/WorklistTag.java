/*
 * Reads worklist attributes from a JSP page, resolves default margins and height, and passes the
 * result to the enclosing page tag as a configured WorklistTagImpl. Item tags nested in the body
 * call addColumn from their own end tags, which run before this tag's doEndTag, so items are
 * collected in page order before the settings are copied over. doStartTag resolves the margins,
 * and doEndTag copies every attribute into the impl and attaches it to the parent. release then
 * gives the tag a new impl and domID, so a reused handler does not add items to the previous list.
 */
package com.solvovex.apps.process.taglib.worklist;

import com.solvovex.apps.process.taglib.businessQuery.AlarmTypeI;
import com.solvovex.framework.taglib.SImpl;
import com.solvovex.framework.taglib.STagI;
import com.solvovex.framework.util.StringUtil;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class WorklistTag extends BodyTagSupport implements STagI {

	private static final long serialVersionUID = 1L;
	private String height;
	private String name="";
	private String columnCount = "1";
	private String refreshIconVisible = "true";
	private String refreshInterval = "10";
	private String callbackFn = null;
	private String scope = "3";
	private String refreshCallBackFn = null;
	private String domID = StringUtil.getUUID();
	private WorklistTagImpl impl = new WorklistTagImpl();
	/**
	 * The value -1 marks a margin as unset; doStartTag replaces it with the shared margin or 0.
	 */
	private int margin=-1,marginTop = -1,marginRight = -1,marginBottom = -1,marginLeft = -1;
	private String aggSupportedFlag="0";

	public void addChild(SImpl child) throws JspException {
		impl.addChild(child);
	}
	
	public void addColumn(AlarmTypeI column){
		impl.addColumn(column);
	}

	public int doEndTag() throws JspException {
		
		impl.setColumnCount(columnCount);
		impl.setDomID(domID);
		impl.setName(name);
		impl.setHeight(height);
		impl.setRefreshIconVisible(refreshIconVisible);
		impl.setRefreshInterval(refreshInterval);
		impl.setCallbackFn(callbackFn);
		impl.setScope(scope);
		impl.setRefreshCallBackFn(refreshCallBackFn);
		impl.setMarginBottom(marginBottom);
		impl.setMarginLeft(marginLeft);
		impl.setMarginRight(marginRight);
		impl.setMarginTop(marginTop);
		impl.setAggSupportedFlag(aggSupportedFlag);
		// Height picks the layout mode: fit, null or empty selects mode 2, and any other value is
		// a fixed height in mode 0. If "px" appears anywhere in the value, its last two characters
		// are cut, so "200px" becomes a fixed content height of 200. A value that is not a whole
		// number after that fails in Integer.parseInt.
		if("fit".equals(height)){
			impl.setHeightMode(2);
		}else if(!(height == null || "".equals(height))){
			if(height.indexOf("px")>-1){
				height = height.substring(0, height.length()-2);
			}
			impl.setHeightMode(0);
			impl.setFixContentHeight(Integer.parseInt(height));
		}else{
			impl.setHeightMode(2);	
		}
		impl.setTagType(1);
		impl.setWidthMode(2);
		
		// The cast throws ClassCastException if the parent does not implement STagI; a null parent
		// means the tag sits outside the page body tag.
		STagI parent = (STagI) getParent();
		
		
		if(parent==null){
			throw new JspException("JSP页面中缺少body标签，body标签必须作为JSP页面中的顶级标签，请检查。");
		}else{
			parent.addChild(impl);
		}
		release();//清除标签所有数据成员数据
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException {
		// Each side takes its own value if set, else the shared margin, else 0; with margin 5 and
		// marginTop 2 the sides become 2, 5, 5, 5.
		if(this.marginTop == -1){
			if(this.margin == -1){
				this.marginTop = 0;
			}else{
				this.marginTop = this.margin;
			}
		}
		if(this.marginRight == -1){
			if(this.margin == -1){
				this.marginRight = 0;
			}else{
				this.marginRight = this.margin;
			}
		}
		if(this.marginBottom == -1){
			if(this.margin == -1){
				this.marginBottom = 0;
			}else{
				this.marginBottom = this.margin;
			}
		}
		if(this.marginLeft == -1){
			if(this.margin == -1){
				this.marginLeft = 0;
			}else{
				this.marginLeft = this.margin;
			}
		}
		// Only negative values other than -1 reach this check; for example, margin -3 fills every
		// unset side with -3 and fails.
		if(this.marginLeft < 0 || this.marginTop < 0 || this.marginRight < 0 || this.marginBottom < 0){
			throw new JspException("对名为【"+this.name+"】的标签【"+WorklistTag.class.getName()+"】指定的外边距属性不能为负值，请检查标签属性是否配置正确!");
		}
		return EVAL_BODY_INCLUDE;
	}

	public int doAfterBody() throws JspException {
		// The body is evaluated once, so its item tags run in that single pass.
		return SKIP_BODY; 
	}

	public List<SImpl> getChildren() throws JspException {
		return impl.getChildren();
	}
	
	public void release(){
		super.release();
		this.name="";
		this.columnCount = "1";
		this.refreshIconVisible = "true";
		this.refreshInterval = "10";
		this.callbackFn = null;
		this.scope = "3";
		this.domID = StringUtil.getUUID();
		this.impl = new WorklistTagImpl();
		this.margin = -1;
		this.marginTop = -1;
		this.marginRight = -1;
		this.marginBottom = -1;
		this.marginLeft = -1;
		this.aggSupportedFlag = "0";
	}

	public void setHeight(String height) {
		this.height = height;
	}
	
	public void setAggSupportedFlag(String aggSupportedFlag) {
		this.aggSupportedFlag = aggSupportedFlag;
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
	
	public void setMargin(int margin) {
		this.margin = margin;
	}
	
	public void setMarginBottom(int marginBottom) {
		this.marginBottom = marginBottom;
	}
	
	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
	}
	
	public void setMarginTop(int marginTop) {
		this.marginTop = marginTop;
	}
	
}

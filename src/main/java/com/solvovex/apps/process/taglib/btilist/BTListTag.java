/*
 * JSP tag handler for a list. The setters collect attributes, and doStartTag resolves and checks
 * the margins. Nested item tags add columns through addColumn. doEndTag copies everything onto a
 * BTListTagImpl, works out its height mode and attaches it to the parent tag, then resets the
 * handler through release.
 */
package com.solvovex.apps.process.taglib.btilist;

import com.solvovex.apps.process.taglib.businessQuery.AlarmTypeI;
import com.solvovex.framework.taglib.SImpl;
import com.solvovex.framework.taglib.STagI;
import com.solvovex.framework.util.StringUtil;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class BTListTag extends BodyTagSupport implements STagI{
	private static final long serialVersionUID = 1L;
	private BTListTagImpl impl;
	private String name;
	private String columnCount;
	private String height;
	private String refreshInterval;
	private String refreshIconVisible;
	private String refreshCallBackFn;
	private String domID;
	/**
	 * -1 marks a margin as unset; doStartTag replaces it before use, so an explicit -1 behaves
	 * like no attribute.
	 */
	private int margin = -1;
	private int marginTop = -1;
	private int marginRight = -1;
	private int marginBottom = -1;
	private int marginLeft = -1;

	public BTListTag() {
		name = "";
		columnCount = "1";
		refreshIconVisible="true";
		refreshInterval="10";
		refreshCallBackFn=null;
		domID = StringUtil.getUUID();
		impl = new BTListTagImpl();
	}

	/**
	 * Returning SKIP_BODY stops the body after one pass.
	 */
	public int doAfterBody() throws JspException {
		//do nothing
		return BodyTagSupport.SKIP_BODY;
	}

	public int doEndTag() throws JspException {
		//将标签属性值传给标签Impl类
		this.impl.setName(name);
		this.impl.setColumnCount(columnCount);
		this.impl.setHeight(height);;
		this.impl.setRefreshInterval(refreshInterval);
		this.impl.setRefreshIconVisible(refreshIconVisible);
		this.impl.setRefreshCallBackFn(refreshCallBackFn);
		this.impl.setDomID(domID);
		this.impl.setMarginBottom(marginBottom);
		this.impl.setMarginLeft(marginLeft);
		this.impl.setMarginRight(marginRight);
		this.impl.setMarginTop(marginTop);
		//解析height,判断其模式（0：固定高度，2：适应父元素）
		if ("fit".equals(this.height)) {
			this.impl.setHeightMode(2);
		} else {
			if (this.height == null || "".equals(this.height)) {
				this.impl.setHeightMode(2);
			} else {
				String heightValue=this.height;
				// The last two characters are cut whenever "px" occurs anywhere in the value; impl
				// already holds the unparsed string for its script.
				if (this.height.indexOf("px") > -1) {
					this.height=heightValue.substring(0, heightValue.length() - 2);
				}
				this.impl.setHeightMode(0);
				// A value that is not a whole number after this step makes parseInt throw
				// NumberFormatException.
				this.impl.setFixContentHeight(Integer.parseInt(this.height));
			}
		}
		this.impl.setTagType(1);
		this.impl.setWidthMode(2);
		// The parent must implement STagI; only a missing parent gets the JspException below.
		STagI parent = (STagI) this.getParent();
		if (parent == null) {
			throw new JspException("JSP页面中缺少body标签，body标签必须作为JSP页面中的顶级标签，请检查。");
		}
		parent.addChild(impl);
		// Runs after the impl is handed over, so the new impl created by release does not touch
		// the attached one.
		this.release();
		return BodyTagSupport.EVAL_PAGE;
	}

	public int doStartTag() throws JspException {
		// Each side left unset takes margin, or 0 when margin is unset too; with margin=5 and
		// marginTop=8 the sides become 8, 5, 5, 5.
		if (marginTop == -1) {
			marginTop = margin == -1 ? 0 : margin;
		}

		if (marginRight == -1) {
			marginRight = margin == -1 ? 0 : margin;
		}

		if (marginBottom == -1) {
			marginBottom = margin == -1 ? 0 : margin;
		}

		if (marginLeft == -1) {
			marginLeft = margin == -1 ? 0 : margin;
		}

		// Any negative value left after defaulting, such as margin=-3, is rejected.
		if (this.marginLeft < 0 || this.marginTop < 0 || this.marginRight < 0
				|| this.marginBottom < 0) {
			throw new JspException("对名为【" + name + "】的标签【"
					+ BTListTag.class.getName() + "】指定的外边距属性不能为负值，请检查标签属性是否配置正确!");
		}
		return BodyTagSupport.EVAL_BODY_INCLUDE;
	}
	
	public List<SImpl> getChildren() throws JspException{
		return impl.getChildren();
	}

	/**
	 * Puts name, column count, refresh interval, icon flag, domID, impl and all margins back to
	 * their starting values.
	 */
	public void release() {
		super.release();
		name = "";
		columnCount = "1";
		refreshIconVisible="true";
		refreshInterval="10";
		domID = StringUtil.getUUID();
		impl = new BTListTagImpl();
		
		margin = -1;
		marginTop = -1;
		marginRight = -1;
		marginBottom = -1;
		marginLeft = -1;
	}

	public void addChild(SImpl child) throws JspException {
		this.impl.addChild(child);
	}

	/**
	 * Called by nested item tags, so columns keep the order in which the items end.
	 */
	public void addColumn(AlarmTypeI column) {
		impl.addColumn(column);
	}

	//------------------------getter/setter----------------------------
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
	
	public void setHeight(String height){
		this.height=height;
	}
	
	public void setMargin(int margin) {
		this.margin = margin;
	}

	public void setMarginTop(int marginTop) {
		this.marginTop = marginTop;
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
	}

	public void setMarginBottom(int marginBottom) {
		this.marginBottom = marginBottom;
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public void setRefreshCallBackFn(String refreshCallBackFn) {
		this.refreshCallBackFn = refreshCallBackFn;
	}

}

/*
 * Turns an item tag into a column of its enclosing list tag: doStartTag creates a fresh impl and a
 * UUID-based domID, and doEndTag copies the item's style flags onto that impl and hands it to the
 * parent.
 */
package com.solvovex.apps.process.taglib.btilist;

import com.solvovex.apps.process.taglib.businessQuery.AlarmTypeElement;
import com.solvovex.framework.util.StringUtil;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class BTItemTag extends AlarmTypeElement{
	private static final long serialVersionUID = 1L;
	private BTItemTagImpl impl;

	@Override
	public int doEndTag() throws JspException {
		impl.setFontColor(this.fontColor);
		impl.setBold(this.bold);
		impl.setUnderline(this.underline);
		impl.setOblique(this.oblique);
		// An item outside a list tag fails the page here, before any column is added.
		if (!(this.getParent() instanceof BTListTag)) {
			throw new JspException("【BTItem】标签 没有嵌套在【BTList】标签下，请检查JSP代码!");
		}
		((BTListTag) this.getParent()).addColumn(impl);
		this.release();
		return super.doEndTag();
	}

	public int doStartTag() throws JspException {
		domID="BTItem_"+StringUtil.getUUID();
		impl = new BTItemTagImpl();
		return Tag.EVAL_BODY_INCLUDE;
	}

	@Override
	public void release() {
		super.release();
	}

	
	
	
}

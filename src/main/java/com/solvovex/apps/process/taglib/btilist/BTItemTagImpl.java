/*
 * Item model whose output is script only: genHTML gives an empty string, and genJS wraps the
 * item's JSON, built by the inherited toJSON, as new BTItem(...) for the list's script.
 */
package com.solvovex.apps.process.taglib.btilist;

import com.solvovex.apps.process.taglib.businessQuery.AlarmTypeElement;
import com.solvovex.apps.process.taglib.businessQuery.AlarmTypeI;

import javax.servlet.jsp.JspException;

public class BTItemTagImpl extends AlarmTypeElement implements AlarmTypeI{
	
	private static final long serialVersionUID = 1L;

	public void init() throws JspException {
		//do nothing
	}

	public String genHTML() throws JspException {
		StringBuffer sb = new StringBuffer();
		return sb.toString();
	}

	public String genJS() throws JspException {
		StringBuffer sb = new StringBuffer();
		try {
			sb.append("new BTItem(").append(this.toJSON()).append(")");
		} catch (Exception e) {
			throw new JspException("生成标签BTItemTag属性JSON数据时出错！", e);
		}
		return sb.toString();
	}

	@Override
	public String toJSON() throws Exception {
		return super.toJSON();
	}
}

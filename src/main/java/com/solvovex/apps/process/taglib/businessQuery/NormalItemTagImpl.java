/*
 * Renders a normal list item for the client with no HTML of its own, only a JavaScript constructor
 * call that carries the inherited properties as JSON.
 */
package com.solvovex.apps.process.taglib.businessQuery;

import javax.servlet.jsp.JspException;

public class NormalItemTagImpl extends AlarmTypeElement implements AlarmTypeI {
	private static final long serialVersionUID = 1L;
	
	public String genHTML() throws JspException {
		StringBuffer html = new StringBuffer();
		
		return html.toString();
	}
	
	public String genJS() throws JspException {
		StringBuffer js=new StringBuffer();
		js.append("new NormalItem(");
		try {
			// Any failure in toJSON is rethrown as a JspException; a JSON text J yields new
			// NormalItem(J).
			js.append(this.toJSON());
		} catch (Exception e) {
			throw new JspException("生成标签属性JSON数据时出错！",e);
		}
		js.append(")");
		return js.toString();
	}
	
	public String toJSON() throws Exception{
		return super.toJSON();
	}
	
	public void init() throws JspException {

	}
	
	

}

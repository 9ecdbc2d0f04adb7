/*
 * Client-side counterpart of an overdue entry: it adds no HTML, and its script is new
 * ExceedItem(...) around the JSON of its inherited style fields.
 */
package com.solvovex.apps.process.taglib.businessQuery;

import javax.servlet.jsp.JspException;

public class ExceedItemTagImpl extends AlarmTypeElement implements AlarmTypeI
{
	private static final long serialVersionUID = 1L;

	public String genHTML() throws JspException
    {
        StringBuffer sb = new StringBuffer();
        return sb.toString();
    }

    public String genJS() throws JspException
    {
        StringBuffer sb = new StringBuffer();
        sb.append("new ExceedItem(");
        try
        {
            sb.append(toJSON());
        }
        catch (Exception e)
        {
            // JSON errors reach the page as a JspException carrying the cause.
            throw new JspException("生成标签属性JSON数据时出错！", e);
        }
        sb.append(")");
        return sb.toString();
    }

    public String toJSON() throws Exception 
	{
		return super.toJSON();
	}

    public void init() throws JspException
    {
    	
    }
}

/*
 * Renders a list title: genHTML writes a 30px bar with the title text, a MORE link and a refresh
 * link, and genJS wraps this object's JSON in new ListTitle(...). Its toJSON replaces the
 * inherited one, adding title text, background color and refresh flag and leaving out iconId.
 */
package com.solvovex.apps.process.taglib.businessQuery;

import javax.servlet.jsp.JspException;

import org.json.JSONObject;

public class ListTitleTagImpl extends AlarmTypeElement implements AlarmTypeI
{
	private static final long serialVersionUID = 1L;
    private boolean refreshIconVisible; //刷新图标是否可见
    private String backgroundColor; //背景颜色
    private String value;

    public String genHTML() throws JspException
    {
        StringBuffer sb = new StringBuffer();
        
        // This changes the field, so a toJSON after genHTML writes an empty value where a null one
        // would have been dropped by org.json.
        if(this.value==null){
        	this.value = "";
        }

        sb.append("<div id=\""+super.domID+"\" style=\"height:30px; width:100%; overflow:hidden;\">");
        sb.append("\t\t<div><label class=\"dw-listtitle-text\">"+this.value+"</label></div>");
        sb.append("\t\t<a class=\"dw-listtitle-btn-more\" href=\"###\" >MORE</a>");
        sb.append("\t\t<a class=\"dw-listtitle-btn-refresh\" href=\"###\"></a>");
        sb.append("</div>");
        return sb.toString();

    }

    public String genJS() throws JspException
    {
        StringBuffer sb = new StringBuffer();
        sb.append("new ListTitle(");

        try
        {
            sb.append(toJSON());
        }
        catch (Exception e)
        {
            throw new JspException("生成标签属性JSON数据时出错！", e);
        }
        sb.append(")");

        return sb.toString();
    }

	public void setBackgroundColor(String backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}
	
    public void setDomID(String domID)
	{
		super.domID = domID;
	}
		
	public void setRefreshIconVisible(boolean refreshIconVisible)
	{
		this.refreshIconVisible = refreshIconVisible;
	}
	
	public void setValue(String value)
	{
		this.value = value;
	}
    
	public String toJSON() throws Exception 
	{
		JSONObject obj = new JSONObject();
		// A null backgroundColor or value removes its key rather than storing null.
		obj.put("refreshIconVisible",this.refreshIconVisible);
		obj.put("fontColor",super.fontColor);
		obj.put("backgroundColor",this.backgroundColor);
		obj.put("bold",super.bold);
		obj.put("underline",super.underline);
		obj.put("oblique",super.oblique);
		obj.put("value",this.value);
		obj.put("domID",super.domID);
		return obj.toString();
	}

    public void init() throws JspException
    {
    	
    }
}

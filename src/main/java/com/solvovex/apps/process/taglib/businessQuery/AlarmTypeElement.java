/*
 * Holds the display attributes shared by the list item tags and the item objects they build: icon,
 * font color, bold, underline, oblique and container id. toJSON turns them into the object passed
 * to client script, and release restores each initial value so a reused tag starts clean.
 */
package com.solvovex.apps.process.taglib.businessQuery;

import com.solvovex.framework.util.StringUtil;

import javax.servlet.jsp.tagext.BodyTagSupport;

import org.json.JSONObject;

public class AlarmTypeElement extends BodyTagSupport
{
    private static final long serialVersionUID = 1L;
    protected String iconId = null; //图标
    protected String fontColor = "#3a3a3a"; //文本颜色
    protected boolean bold = false;//是否加粗
    protected boolean underline = false;//是否下划线
    protected boolean oblique = false;//是否斜体
    /**
     * Each instance and each release gets a new value from StringUtil.getUUID(); the item tags
     * replace it with a prefixed value in doStartTag.
     */
    protected String domID = StringUtil.getUUID(); //组件容器的ID
	
	public void release()
	{
		iconId = null;
		fontColor = "#3a3a3a";
		bold = false;
		underline = false;
		oblique = false;
		domID = StringUtil.getUUID();
		super.release();
	}
	
	/**
	 * 设置当前预警项是否加粗,默认值为：false
	 * @param bold
	 */
	public void setBold(boolean bold)
	{
		this.bold = bold;
	}
	
	/**
	 * 设置当前预警项文本颜色,默认值为：#3a3a3a
	 * @param fontColor
	 */
	public void setFontColor(String fontColor)
	{
		this.fontColor = fontColor;
	}
	
	/**
	 * 设置当前预警项图标Id
	 * @param iconId
	 */
	public void setIconId(String iconId)
	{
		this.iconId = iconId;
	}
	
	/**
	 * 设置当前预警项是否斜体，默认值为：false
	 * @param oblique
	 */
	public void setOblique(boolean oblique)
	{
		this.oblique = oblique;
	}
	
	/**
	 * 设置当前预警项是否有下划线，默认值为：false
	 * @param underline
	 */
	public void setUnderline(boolean underline)
	{
		this.underline = underline;
	}
	
	public String toJSON() throws Exception 
	{
		JSONObject obj = new JSONObject();
		// org.json drops a key whose value is null, so an unset iconId leaves no iconId entry in
		// the output.
		obj.put("iconId", iconId);
		obj.put("fontColor", fontColor);
		obj.put("bold", bold);
		obj.put("underline", underline);
		obj.put("oblique", oblique);
		obj.put("domID", domID);
		return obj.toString();
	}
}

/*
 * Builds a ListTitleTagImpl for the title bar of a list and adds it to the enclosing business
 * list, BT list or work list tag. Besides the shared style attributes it collects the title text,
 * background color and refresh icon flag; doStartTag creates the item with a prefixed domID,
 * doEndTag copies the values into it and registers it, and release then restores the defaults.
 */
package com.solvovex.apps.process.taglib.businessQuery;

import com.solvovex.apps.process.taglib.btilist.BTListTag;
import com.solvovex.apps.process.taglib.worklist.WorklistTag;
import com.solvovex.framework.util.StringUtil;

import javax.servlet.jsp.JspException;

/*
 * 标题
 */
public class ListTitleTag extends AlarmTypeElement
{
	private static final long serialVersionUID = 1L;
    private ListTitleTagImpl impl;
    private boolean refreshIconVisible = true; //刷新图标是否可见
    private String backgroundColor = null; //背景颜色
    private String value = null;
    public ListTitleTag(){
    	// doStartTag replaces this value, so it only holds until the tag is first used.
    	super.domID = StringUtil.getUUID();
    }
    
    public int doEndTag() throws JspException
    {
        impl.setRefreshIconVisible(this.refreshIconVisible);
        impl.setBackgroundColor(this.backgroundColor);
        impl.setFontColor(super.fontColor);
        impl.setBold(super.bold);
        impl.setOblique(super.oblique);
        impl.setUnderline(super.underline);
        impl.setValue(this.value);
        // Unlike the other item tags, the domID is copied, so the title div and its JSON share the
        // ListTitle_ prefixed id; iconId is not copied.
        impl.setDomID(super.domID);
        if(getParent() instanceof BusinessListTag){
        	((BusinessListTag)getParent()).addColumn(impl);
        }else if(getParent() instanceof BTListTag){
        	((BTListTag)getParent()).addColumn(impl);
        }else if(getParent() instanceof WorklistTag){
        	((WorklistTag)getParent()).addColumn(impl);
        }else{
        	throw new JspException("【ListTitle】标签 没有嵌套在【Businesslist或Worklist或BTListTag或Worklist】标签下，请检查JSP代码!");
        }
        release();
        return super.doEndTag();
    }
    
    public int doStartTag() throws JspException
    {
    	super.domID = "ListTitle_"+StringUtil.getUUID();
    	impl = new ListTitleTagImpl();
        return EVAL_BODY_INCLUDE;
    }
    
    public void release()
    {
        super.release();
        refreshIconVisible = true; //刷新图标是否可见
        backgroundColor = null; //背景颜色
        this.value = null;
    }
    
    public void setBackgroundColor(String backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}
    
    /**
     * 刷新图标是否可见，默认值为：true
     * @param refreshIconVisible
     */
    public void setRefreshIconVisible(boolean refreshIconVisible)
	{
		this.refreshIconVisible = refreshIconVisible;
	}
	
    /**
     * 设置标题内容
     * @param value
     */
	public void setValue(String value)
	{
		this.value = value;
	}
	
}

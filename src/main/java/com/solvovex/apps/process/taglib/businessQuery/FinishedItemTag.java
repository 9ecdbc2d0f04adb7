/*
 * Builds a FinishedItemTagImpl for a finished entry and adds it to the enclosing business list, BT
 * list or work list tag. doStartTag creates the item and fills in the default icon; doEndTag
 * copies the style attributes into it and registers it.
 */
package com.solvovex.apps.process.taglib.businessQuery;

import com.solvovex.apps.process.taglib.btilist.BTListTag;
import com.solvovex.apps.process.taglib.worklist.WorklistTag;
import com.solvovex.framework.util.StringUtil;

import javax.servlet.jsp.JspException;

/*
 * 已完成工单
 */
public class FinishedItemTag extends AlarmTypeElement
{
	private static final long serialVersionUID = 1L;
	
	private FinishedItemTagImpl impl ;
	
    public int doEndTag() throws JspException
    {
        // Only the five style values are copied; the item keeps the domID it got when constructed.
        impl.setIconId(super.iconId);
        impl.setFontColor(super.fontColor);
        impl.setBold(super.bold);
        impl.setUnderline(super.underline);
        impl.setOblique(super.oblique);
        if(getParent() instanceof BusinessListTag){
        	((BusinessListTag)getParent()).addColumn(impl);
        }else if(getParent() instanceof BTListTag){
        	((BTListTag)getParent()).addColumn(impl);
        }else if(getParent() instanceof WorklistTag){
        	((WorklistTag)getParent()).addColumn(impl);
        }else{
        	throw new JspException("【FinishedItemTag】标签 没有嵌套在【Businesslist或Worklist或BTListTag或Worklist】标签下，请检查JSP代码!");
        }
        release();
        return super.doEndTag();
    }
    
    public int doStartTag() throws JspException
    {
    	super.domID = "FinishedItem_"+StringUtil.getUUID();
    	impl = new FinishedItemTagImpl();
    	// JSP sets attributes before doStartTag, so this default applies only when no icon was
    	// given; release clears it again for the next use.
    	if(super.iconId==null || "".equals(super.iconId)){
    		super.iconId = "wf_finished";
    	}
        return EVAL_BODY_INCLUDE;
    }
    
    public void release()
    {
        super.release();
    }
}

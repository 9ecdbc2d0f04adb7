/*
 * Collects one warning item's icon and font styling while its JSP tag runs, and hands it as a new
 * WarnItemTagImpl to the enclosing business, BT or work list tag. doStartTag creates the impl and
 * defaults the icon. doEndTag then copies the styling into that impl and registers it with the
 * parent, so each use of the tag gives the parent a new object.
 */
package com.solvovex.apps.process.taglib.businessQuery;

import com.solvovex.apps.process.taglib.btilist.BTListTag;
import com.solvovex.apps.process.taglib.worklist.WorklistTag;
import com.solvovex.framework.util.StringUtil;

import javax.servlet.jsp.JspException;

public class WarnItemTag extends AlarmTypeElement {

	private static final long serialVersionUID = 1L;

	private WarnItemTagImpl impl;
	
	public int doEndTag() throws JspException {
		((AlarmTypeElement)impl).setIconId(this.iconId);
		((AlarmTypeElement)impl).setFontColor(this.fontColor);
		((AlarmTypeElement)impl).setBold(this.bold);
		((AlarmTypeElement)impl).setUnderline(this.underline);
		((AlarmTypeElement)impl).setOblique(this.oblique);
		// The parent type is tested in this order; any other parent, or none, fails the page.
		if(this.getParent() instanceof BusinessListTag ){
			((BusinessListTag)this.getParent()).addColumn(impl);
		}else  if(this.getParent() instanceof BTListTag){
			((BTListTag)this.getParent()).addColumn(impl);
		}
		else if(this.getParent() instanceof WorklistTag)
		{
			((WorklistTag)this.getParent()).addColumn(impl);
		}
		else
			throw new JspException("【WarnItemTag】标签 没有嵌套在【Businesslist或Worklist或BTListTag或Worklist】标签下，请检查JSP代码!");
		
		release();//清除标签所有数据成员数据
		return super.doEndTag();
	}

	public int doStartTag() throws JspException {
		domID="WarmItem_"+StringUtil.getUUID();
		impl=new WarnItemTagImpl();
		// A null or empty iconId falls back to wf_warn; an explicit value is kept.
		if(this.iconId==null||"".equals(this.iconId))
			this.iconId="wf_warn";
		return EVAL_BODY_INCLUDE;
	}
	
	public void release(){
		super.release();
	}
}

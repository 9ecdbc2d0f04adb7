/*
 * Builds a tree for browsing the current HTTP session. init adds one root item tagged with
 * enumSessionItems, and enumSessionItems adds each session attribute as an item labelled
 * "(SimpleClass)name" and linked to sessionMonitor.do with that name.
 */
package com.solvovex.framework.sessionmonitor;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.taglib.smarttree.STreeBuilderSupport;
import com.solvovex.framework.util.DataObject;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class SessionItemsEnumTree extends STreeBuilderSupport
{
  private static final long serialVersionUID = 1L;
  
  public void enumSessionItems(String parentID,DataObject param)throws AppException
  {
	HttpServletRequest request = RequestLocalUtil.getRequest();
	// The request is fetched on each call; with none available, the listing fails with an
	// AppException rather than showing an empty tree.
	if(request == null)
	  throw new AppException("树里面获取SESSION的接口已经删除(存在此接口时，SmartTree对象不能序列化)，SESSION监控功能停用!");
	HttpSession session = request.getSession();
	if(session==null)
	    return;
	
	for (Enumeration enu=session.getAttributeNames();enu.hasMoreElements();)
	{
	  String sessionattrid=(String)enu.nextElement();
	  Object value=session.getAttribute(sessionattrid);
	  String valueType=null;
	  if(value!=null)
	  {
		  valueType = value.getClass().getName();
		  if(valueType!=null && !"".equals(valueType))
		  {
			  // Keeps the text after the last dot, e.g. java.util.HashMap gives HashMap; a null
			  // value makes the label "(null)name".
			  int pos = valueType.lastIndexOf(".");
			  valueType = valueType.substring(pos+1);
		  }
	  
	  }
	  String href="sessionMonitor.do?method=entreSessionMonitorLeaf&sessionattrid="+sessionattrid;
	  addChildItem(null, sessionattrid, "("+valueType+")"+sessionattrid, href, null,null);
	  
	}
  }

  public void init(DataObject param) throws Exception
  {
	addChildItem(null, "root", "SESSION监控", "", "enumSessionItems",null) ; 
  }
}

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*"%>
<%
	String uuid = (String) request.getAttribute("__usersession_uuid");
	if (uuid == null) uuid = request.getParameter("__usersession_uuid");
	CurrentUser user = uuid == null ? null : (CurrentUser) session.getAttribute(uuid);
%>
<html><head><title>sef</title></head>
<body>
<div id="user"><%= user == null ? "未登录" : user.getUsername() + "(" + user.getUserid() + ")" %></div>
<div id="usersession"><%= uuid == null ? "" : uuid %></div>
<ul>
<li><a href="pwe.do?method=openPweMonitor&__usersession_uuid=<%= uuid %>">计划任务监控</a></li>
<li><a href="systemMonitor.do?method=openSystemMonitor&__usersession_uuid=<%= uuid %>">系统监控</a></li>
<li><a href="jsp/updateLog/showUpdateLog.jsp?__usersession_uuid=<%= uuid %>">升级说明</a></li>
<li><a href="process.do?method=doNewProcess&bljgid=ORG1&pdid=DEMO&sqr=<%= user == null ? "" : user.getUserid() %>&ts=2&__usersession_uuid=<%= uuid %>">发起请假(DEMO)</a></li>
<li><a href="worklist.do?method=fwDispAllWorklistRes&__usersession_uuid=<%= uuid %>">待办任务</a></li>
<li><a href="businessList.do?method=fwbusinessListRes&__usersession_uuid=<%= uuid %>">在办业务</a>
 <a href="businessList.do?method=fwbusinessListResFinished&__usersession_uuid=<%= uuid %>">办结业务</a></li>
</ul>
<form action="processDetail.do"><input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
流程实例 <input name="piid"/> <button name="method" value="enterViewProcess">详情</button>
<button name="method" value="forwardTabApproveLog">审批记录</button> <button name="method" value="forwardTabWorkSheetPublicedContent">工作表单</button></form>
</body></html>

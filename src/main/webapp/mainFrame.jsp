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
<li><a href="updateLog.do?method=showUpdateLog&__usersession_uuid=<%= uuid %>">升级说明</a></li>
</ul>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- A work's instances. 刷新 loads the work again (loadEnableWork), 每分钟刷新 its instances' run state once a minute (refreshperminutes). --%>
<% boolean perMinute = request.getParameter("perminute") != null;
	String[] fillDataActions = { perMinute ? "/pwe.do?method=refreshperminutes" : "/pwe.do?method=loadEnableWork" };
	request.setAttribute("tableName", "pwilist"); request.setAttribute("tableLink", "pwe.do?method=fwPagePwixx&pwiid="); %>
<%@ include file="refresh.jspf" %>
<html><head><title>任务实例</title><base href="<%= request.getContextPath() %>/"/><% if (perMinute) { %><meta http-equiv="refresh" content="60"/><% } %></head>
<body>
<h3>任务实例</h3>
<%@ include file="table.jspf" %>
<p><a href="jsp/pwe/enableWorkPage.jsp?pwdid=<%= pwdid %>&__usersession_uuid=<%= pweUuid %>">刷新</a>
 <a href="jsp/pwe/enableWorkPage.jsp?perminute=1&pwdid=<%= pwdid %>&__usersession_uuid=<%= pweUuid %>">每分钟刷新</a>
 <a href="pwe.do?method=fwdPauseSetPage&pwdid=<%= pwdid %>&__usersession_uuid=<%= pweUuid %>">暂停设置</a></p>
</body></html>

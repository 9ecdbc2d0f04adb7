<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>计划任务监控</title></head>
<body>
<h3>计划任务监控</h3>
<ul>
<li><a href="pwe.do?method=fwPageEnableWorkListJsp&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">启用的任务列表</a></li>
<li><a href="pwe.do?method=fwPageDisableWorkListJsp&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">停用的任务列表</a></li>
</ul>
</body></html>

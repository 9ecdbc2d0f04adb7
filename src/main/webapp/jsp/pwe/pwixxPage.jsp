<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<% String pwiid = (String) request.getAttribute("pwiid"); %>
<html><head><title>任务实例</title></head>
<body>
<ul>
<li><a href="pwe.do?method=fwPagePwiJsp&pwiid=<%= pwiid %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">运行状态</a></li>
<li><a href="pwe.do?method=fwdHistoryPage&pwiid=<%= pwiid %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">运行历史</a></li>
<li><a href="pwe.do?method=fwdErrorPage&pwiid=<%= pwiid %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">异常日志</a></li>
<li><a href="pwe.do?method=fwdBusinessLogPage&pwiid=<%= pwiid %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">业务日志</a></li>
<li><a href="pwe.do?method=fwdBusinessExcpPage&pwiid=<%= pwiid %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">业务异常</a></li>
<li><a href="pwe.do?method=dowork&pwiid=<%= pwiid %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">立即执行</a></li>
</ul>
</body></html>

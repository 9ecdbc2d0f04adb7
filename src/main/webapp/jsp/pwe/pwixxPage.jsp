<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<% String pwiid = (String) request.getAttribute("pwiid"); %>
<html><head><title>任务实例</title></head>
<body>
<ul>
<li><a href="pwe.do?method=fwPagePwiJsp&pwiid=<%= pwiid %>">运行状态</a></li>
<li><a href="pwe.do?method=fwdHistoryPage&pwiid=<%= pwiid %>">运行历史</a></li>
<li><a href="pwe.do?method=fwdErrorPage&pwiid=<%= pwiid %>">异常日志</a></li>
<li><a href="pwe.do?method=fwdBusinessLogPage&pwiid=<%= pwiid %>">业务日志</a></li>
<li><a href="pwe.do?method=fwdBusinessExcpPage&pwiid=<%= pwiid %>">业务异常</a></li>
<li><a href="pwe.do?method=dowork&pwiid=<%= pwiid %>">立即执行</a></li>
</ul>
</body></html>

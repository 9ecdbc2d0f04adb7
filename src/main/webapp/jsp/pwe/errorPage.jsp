<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- A run's errors: 处理 marks them dealt with (dealError). --%>
<% String[] fillDataActions = { "/pwe.do?method=refreshError" }; request.setAttribute("tableName", "errorlist"); %>
<%@ include file="refresh.jspf" %>
<% request.setAttribute("tableAction", "pwe.do?method=dealError&pwiid=" + pwiid + "&run_log_id="); request.setAttribute("tableActionLabel", "处理"); %>
<html><head><title>异常日志</title><base href="<%= request.getContextPath() %>/"/></head>
<body>
<h3>异常日志</h3>
<%@ include file="table.jspf" %>
<p><a href="jsp/pwe/errorPage.jsp?pwiid=<%= pwiid %>&__usersession_uuid=<%= pweUuid %>">刷新</a></p>
<iframe name="answer"></iframe>
</body></html>

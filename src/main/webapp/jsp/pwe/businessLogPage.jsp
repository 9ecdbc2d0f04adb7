<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<% String[] fillDataActions = { "/pwe.do?method=refreshBusinessLog" }; request.setAttribute("tableName", "loglist"); %>
<%@ include file="refresh.jspf" %>
<html><head><title>业务日志</title><base href="<%= request.getContextPath() %>/"/></head>
<body>
<h3>业务日志</h3>
<%@ include file="table.jspf" %>
<p><a href="jsp/pwe/businessLogPage.jsp?pwiid=<%= pwiid %>&__usersession_uuid=<%= pweUuid %>">刷新</a></p>
</body></html>

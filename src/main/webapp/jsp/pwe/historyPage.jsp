<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<% String[] fillDataActions = { "/pwe.do?method=refresh" }; request.setAttribute("tableName", "history"); %>
<%@ include file="refresh.jspf" %>
<html><head><title>运行历史</title><base href="<%= request.getContextPath() %>/"/></head>
<body>
<h3>运行历史</h3>
<%@ include file="table.jspf" %>
<p><a href="jsp/pwe/historyPage.jsp?pwiid=<%= pwiid %>&__usersession_uuid=<%= pweUuid %>">刷新</a></p>
</body></html>

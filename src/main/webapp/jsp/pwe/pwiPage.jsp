<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- An instance's run state; 每分钟刷新 shows it again once a minute (refreshpwiperminutes). --%>
<% String[] fillDataActions = { "/pwe.do?method=refreshpwiperminutes" }; request.setAttribute("tableName", "runinfo"); %>
<%@ include file="refresh.jspf" %>
<html><head><title>任务实例</title><base href="<%= request.getContextPath() %>/"/><% if (fillDataActions.length > 0) { %><meta http-equiv="refresh" content="60"/><% } %></head>
<body>
<h3>任务实例</h3>
<%@ include file="table.jspf" %>
<p><a href="jsp/pwe/pwiPage.jsp?pwiid=<%= pwiid %>&__usersession_uuid=<%= pweUuid %>">每分钟刷新</a></p>
</body></html>

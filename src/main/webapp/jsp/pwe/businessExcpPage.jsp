<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- The business errors: 处理 marks one dealt with (dealBusinessError). --%>
<% String[] fillDataActions = { "/pwe.do?method=refreshBusinessError" }; request.setAttribute("tableName", "excplist");
	request.setAttribute("tableAction", "pwe.do?method=dealBusinessError&logid="); request.setAttribute("tableActionLabel", "处理"); %>
<%@ include file="refresh.jspf" %>
<html><head><title>业务异常</title><base href="<%= request.getContextPath() %>/"/></head>
<body>
<h3>业务异常</h3>
<%@ include file="table.jspf" %>
<p><a href="jsp/pwe/businessExcpPage.jsp?pwiid=<%= pwiid %>&__usersession_uuid=<%= pweUuid %>">刷新</a></p>
<iframe name="answer"></iframe>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- The process's tasks (tasklist); opened again by its own address (刷新), the page takes them from getAllTasksByPI. --%>
<% String[] fillDataActions = { "/processDetail.do?method=getAllTasksByPI" }; request.setAttribute("tableName", "tasklist"); %>
<%@ include file="/jsp/pwe/refresh.jspf" %>
<html><head><title>办理过程</title><base href="<%= request.getContextPath() %>/"/></head>
<body>
<h3>办理过程</h3>
<%@ include file="/jsp/pwe/table.jspf" %>
<p><a href="jsp/workflow/detail/viewProcessDoneTasks.jsp?piid=<%= org.springframework.web.util.HtmlUtils.htmlEscape(request.getParameter("piid")) %>&__usersession_uuid=<%= pweUuid %>">刷新</a></p>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*"%>
<%
	DataStore ds = (DataStore) request.getAttribute("sqlresult");
	String[] columns = ds.getColumnName();
%>
<html><head><title>SQL</title></head>
<body>
<div id="rows"><%= request.getAttribute("rowsgot") %>/<%= request.getAttribute("allrows") %></div>
<table border="1">
<tr><% for (String c : columns) { %><th><%= c %></th><% } %></tr>
<% for (int i = 0; i < ds.rowCount(); i++) { %>
<tr><% for (String c : columns) { Object v = ds.getObject(i, c); %><td><%= v == null ? "" : org.springframework.web.util.HtmlUtils.htmlEscape(String.valueOf(v)) %></td><% } %></tr>
<% } %>
</table>
<% if ("true".equals(request.getAttribute("showgetallrowsbtn"))) { %><a href="dataView.do?method=tryToExecuteSqlAll&trysqlstr=<%= java.net.URLEncoder.encode(request.getParameter("trysqlstr"), "UTF-8") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">全部</a><% } %>
</body></html>

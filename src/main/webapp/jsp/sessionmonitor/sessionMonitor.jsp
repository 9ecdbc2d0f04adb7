<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*"%>
<% DataStore items = (DataStore) request.getAttribute("items"); %>
<html><head><title>SESSION监控</title></head>
<body>
<div id="sessioncount">在线会话数：<%= request.getAttribute("sessioncount") %></div>
<ul>
<% for (int i = 0; i < items.rowCount(); i++) { %>
<li><a href="<%= items.getString(i, "href") %>"><%= items.getString(i, "label") %></a></li>
<% } %>
</ul>
</body></html>

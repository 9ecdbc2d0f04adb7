<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>订阅升级说明</title></head>
<body>
<% String[][] tables = { { "已订阅", "customedlogds" }, { "可订阅", "cancustomedlogds" } };
	for (String[] t : tables) { request.setAttribute("tableName", t[1]); %>
<h3><%= t[0] %></h3>
<%@ include file="../pwe/table.jspf" %>
<% } %>
</body></html>

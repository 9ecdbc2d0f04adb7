<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>运行历史</title></head>
<body>
<h3>运行历史</h3>
<% request.setAttribute("tableName", "history"); %>
<%@ include file="table.jspf" %>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>业务日志</title></head>
<body>
<h3>业务日志</h3>
<% request.setAttribute("tableName", "loglist"); %>
<%@ include file="table.jspf" %>
</body></html>

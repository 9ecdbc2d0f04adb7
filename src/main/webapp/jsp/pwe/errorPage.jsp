<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>异常日志</title></head>
<body>
<h3>异常日志</h3>
<% request.setAttribute("tableName", "errorlist"); %>
<%@ include file="table.jspf" %>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>业务异常</title></head>
<body>
<h3>业务异常</h3>
<% request.setAttribute("tableName", "excplist"); %>
<%@ include file="table.jspf" %>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>暂停设置</title></head>
<body>
<h3>暂停设置</h3>
<% request.setAttribute("tableName", "pwd"); %>
<%@ include file="table.jspf" %>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>升级说明</title></head>
<body>
<h3>升级说明</h3>
<% request.setAttribute("tableName", "detaillog"); %>
<%@ include file="../pwe/table.jspf" %>
</body></html>

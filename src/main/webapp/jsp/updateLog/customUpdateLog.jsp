<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>订阅升级说明</title></head>
<body>
<h3>已订阅</h3>
<% request.setAttribute("tableName", "customedlogds"); %>
<%@ include file="../pwe/table.jspf" %>
<h3>可订阅</h3>
<% request.setAttribute("tableName", "cancustomedlogds"); %>
<%@ include file="../pwe/table.jspf" %>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>办理过程</title></head>
<body>
<h3>办理过程</h3>
<% request.setAttribute("tableName", "tasklist"); %>
<%@ include file="/jsp/pwe/table.jspf" %>
</body></html>

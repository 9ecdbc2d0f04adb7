<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>停用的任务</title></head>
<body>
<h3>停用的任务</h3>
<% request.setAttribute("tableName", "worklist"); request.setAttribute("tableLink", "pwe.do?method=fwPageDisableWorkJsp&pwdid="); %>
<%@ include file="table.jspf" %>
</body></html>

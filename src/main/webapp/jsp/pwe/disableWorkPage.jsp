<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>任务实例</title></head>
<body>
<h3>任务实例</h3>
<% request.setAttribute("tableName", "pwilist"); request.setAttribute("tableLink", "pwe.do?method=fwPagePwixx&pwiid="); %>
<%@ include file="table.jspf" %>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>审批意见</title></head>
<body>
<table border="1">
<tr><th>环节</th><td id="tname"><%= request.getAttribute("tname") %></td></tr>
<tr><th>办理人</th><td id="assigneename"><%= request.getAttribute("assigneename") %></td></tr>
<tr><th>办理时间</th><td id="tetime"><%= request.getAttribute("tetime") %></td></tr>
<tr><th>意见</th><td id="comment"><%= org.springframework.web.util.HtmlUtils.htmlEscape((String) request.getAttribute("comment")) %></td></tr>
</table>
</body></html>

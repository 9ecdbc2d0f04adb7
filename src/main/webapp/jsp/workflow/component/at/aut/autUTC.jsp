<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- An automatic task: whether its work is done (1 done, 2 failed, 4 running), when it ran, its report; its controls. --%>
<html><head><title>自动任务</title></head>
<body>
<div id="proceduredone"><%= request.getAttribute("proceduredone") %></div>
<div id="autexetime"><%= request.getAttribute("autexetime") %></div>
<pre id="reporttext"><%= org.springframework.web.util.HtmlUtils.htmlEscape(String.valueOf(request.getAttribute("reporttext"))) %></pre>
<% String redo = "redoAUT"; %><%@ include file="/jsp/workflow/component/autoTask.jspf" %>
</body></html>

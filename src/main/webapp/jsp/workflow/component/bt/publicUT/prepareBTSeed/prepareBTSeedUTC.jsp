<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- An automatic step: its work flag (1 done, 2 failed, 3 not run, 4 running), when it ran, its report; its controls. --%>
<html><head><title>自动处理</title></head>
<body>
<div id="workflag"><%= request.getAttribute("workflag") %></div>
<div id="exetime"><%= request.getAttribute("exetime") %></div>
<pre id="reporttext"><%= org.springframework.web.util.HtmlUtils.htmlEscape(String.valueOf(request.getAttribute("reporttext"))) %></pre>
<% String redo = "rePrepareBTSeed"; %><%@ include file="/jsp/workflow/component/autoTask.jspf" %>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>SESSION监控</title></head>
<body>
<div id="item"><%= request.getAttribute("sessionattrid") %></div>
<div id="type"><%= request.getAttribute("valuetype") %></div>
<div id="serializable"><%= request.getAttribute("serializable") %></div>
<pre id="value"><%= org.springframework.web.util.HtmlUtils.htmlEscape(String.valueOf(request.getAttribute("value"))) %></pre>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<% String[] fillDataActions = { "/printConfig.do?method=getPrintConfig" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%-- Each print type with the printer configured for it on this machine (jqid). --%>
<% DataStore printConfig = (DataStore) request.getAttribute("dsprintconfig"); %>
<html><head><title>打印配置</title></head>
<body>
<h3>打印配置</h3>
<% if (printConfig == null) { %><div id="message"><%= org.springframework.web.util.HtmlUtils.htmlEscape(String.valueOf(request.getAttribute(fillDataActions[0]))) %></div><% } else { %>
<table border="1" id="dsprintconfig">
<tr><th>打印类型</th><th>打印机</th></tr>
<% for (int i = 0; i < printConfig.rowCount(); i++) { String dyjxh = printConfig.getString(i, "dyjxh"); %>
<tr><td><%= org.springframework.web.util.HtmlUtils.htmlEscape(printConfig.getString(i, "dylx")) %></td><td><%= dyjxh == null ? "" : org.springframework.web.util.HtmlUtils.htmlEscape(dyjxh) %></td></tr>
<% } %>
</table>
<% } %>
</body></html>

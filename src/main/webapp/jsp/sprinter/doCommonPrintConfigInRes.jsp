<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<% String[] fillDataActions = { "/printConfig.do?method=getPrintConfig" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%-- The printer of each print type on this machine (jqid): the types and printers as JSON rows to edit and save. --%>
<% DataStore printConfig = (DataStore) request.getAttribute("dsprintconfig"); %>
<html><head><title>打印配置</title></head>
<body>
<h3>打印配置</h3>
<form action="printConfig.do?method=savePrintConfig" method="post" target="saved">
<input type="hidden" name="__usersession_uuid" value="<%= org.springframework.web.util.HtmlUtils.htmlEscape(String.valueOf(request.getParameter("__usersession_uuid"))) %>"/>
机器 <input name="jqid" value="<%= org.springframework.web.util.HtmlUtils.htmlEscape(String.valueOf(request.getParameter("jqid"))) %>"/>
<textarea name="gridPrintConfig"><%= printConfig == null ? "" : org.springframework.web.util.HtmlUtils.htmlEscape(printConfig.toJSON()) %></textarea>
<button>保存</button>
</form>
<iframe name="saved"></iframe>
</body></html>

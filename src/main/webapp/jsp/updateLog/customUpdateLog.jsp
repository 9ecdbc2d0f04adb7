<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- The sub-applications whose release notes the user subscribes to, and the others; the one chosen is subscribed (customLog) or no
	longer (cancelCustomLog), which the page runs when its form names it (action); its error shows its message above the lists. --%>
<% String action = request.getParameter("action"), logUuid = request.getParameter("__usersession_uuid");
	String[] fillDataActions = request.getAttribute("customedlogds") == null && ("customLog".equals(action) || "cancelCustomLog".equals(action))
		? new String[] { "/updateLog.do?method=" + action } : new String[0]; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<html><head><title>订阅升级说明</title><base href="<%= request.getContextPath() %>/"/></head>
<body>
<% String[][] tables = { { "已订阅", "customedlogds", "cancelCustomLog", "logSubscribed", "取消订阅" }, { "可订阅", "cancustomedlogds", "customLog", "logCanSubscribed", "订阅" } };
	for (String[] t : tables) { request.setAttribute("tableName", t[1]); DataStore apps = (DataStore) request.getAttribute(t[1]); if (apps == null) continue; %>
<h3><%= t[0] %></h3>
<%@ include file="../pwe/table.jspf" %>
<form action="jsp/updateLog/customUpdateLog.jsp"><input type="hidden" name="action" value="<%= t[2] %>"/><input type="hidden" name="__usersession_uuid" value="<%= logUuid %>"/>
<select name="<%= t[3] %>"><% for (int i = 0; i < apps.rowCount(); i++) { %><option value="<%= org.springframework.web.util.HtmlUtils.htmlEscape("[{\"appid\":\"" + apps.getString(i, "appid") + "\",\"parent\":\"" + apps.getString(i, "parent") + "\"}]") %>"><%= apps.getString(i, "appname") %></option><% } %></select>
<button><%= t[4] %></button></form>
<% } %>
<p><a href="jsp/updateLog/showUpdateLog.jsp?__usersession_uuid=<%= logUuid %>">升级说明</a></p>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.common.GlobalNames,java.util.Set"%>
<%-- The system's information: the application, its host, memory and live sessions (kept by SEFSessionListener). --%>
<% Runtime rt = Runtime.getRuntime(); Set<?> sessions = (Set<?>) application.getAttribute("sessions"); %>
<html><head><title>系统信息</title></head>
<body>
<h3>系统信息</h3>
<table border="1">
<tr><th>应用</th><td><%= GlobalNames.WEB_APP %></td></tr>
<tr><th>调试模式</th><td><%= GlobalNames.DEBUGMODE %></td></tr>
<tr><th>服务器</th><td><%= application.getServerInfo() %></td></tr>
<tr><th>Java</th><td><%= System.getProperty("java.version") %></td></tr>
<tr><th>内存(MB)</th><td><%= (rt.totalMemory() - rt.freeMemory()) >> 20 %> / <%= rt.maxMemory() >> 20 %></td></tr>
<tr><th>在线会话数</th><td id="sessioncount"><%= sessions == null ? 0 : sessions.size() %></td></tr>
</table>
</body></html>

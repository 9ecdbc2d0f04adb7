<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*"%>
<%-- The versions of a process definition to start one of (pdid, and the start's parameters jpara). --%>
<% DataStore vds = (DataStore) request.getAttribute("vds"); %>
<html><head><title>选择流程版本</title></head>
<body>
<h3 id="pdid"><%= request.getAttribute("pdid") %></h3>
<ul>
<% for (int i = 0; i < vds.rowCount(); i++) { %>
<li><a class="pdaid" href="#<%= vds.getString(i, "pdaid") %>"><%= vds.getString(i, "pdaid") %></a> <%= vds.getString(i, "version") == null ? "" : vds.getString(i, "version") %> <%= vds.getString(i, "publish_time") == null ? "" : vds.getString(i, "publish_time") %></li>
<% } %>
</ul>
<input type="hidden" id="jpara" value="<%= request.getAttribute("jpara") == null ? "" : org.springframework.web.util.HtmlUtils.htmlEscape((String) request.getAttribute("jpara")) %>"/>
</body></html>

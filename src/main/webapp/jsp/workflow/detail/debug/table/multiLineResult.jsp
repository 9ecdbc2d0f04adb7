<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*,org.springframework.web.util.HtmlUtils"%>
<%-- Rows of a bpzone table (tableinfo), in the table's columns (tablestructure: column_name, data_type). --%>
<%
	DataStore info = (DataStore) request.getAttribute("tableinfo");
	DataStore structure = (DataStore) request.getAttribute("tablestructure");
%>
<html><head><title>表数据</title></head>
<body>
<table border="1">
<tr><% for (int c = 0; c < structure.rowCount(); c++) { %><th title="<%= structure.getString(c, "data_type") %>"><%= structure.getString(c, "column_name").toLowerCase() %></th><% } %></tr>
<% for (int i = 0; i < info.rowCount(); i++) { %>
<tr><% for (int c = 0; c < structure.rowCount(); c++) { Object v = info.getObject(i, structure.getString(c, "column_name").toLowerCase()); %><td><%= v == null ? "" : v instanceof java.sql.Blob ? ((java.sql.Blob) v).length() + " 字节" : HtmlUtils.htmlEscape(String.valueOf(v)) %></td><% } %></tr>
<% } %>
</table>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*"%>
<%-- The conditions of a work list: each one's name, value and the expression that sets it, as the action escaped them. --%>
<% DataStore vds = (DataStore) request.getAttribute("vds"); %>
<html><head><title>待办查询条件</title></head>
<body>
<table border="1" id="vds">
<tr><th>varname</th><th>varvalue</th><th>expression</th></tr>
<% for (int i = 0; i < vds.rowCount(); i++) { %><tr><td><%= vds.getString(i, "varname") %></td><td><%= vds.getString(i, "varvalue") %></td><td><%= vds.getString(i, "expression") %></td></tr>
<% } %></table>
</body></html>

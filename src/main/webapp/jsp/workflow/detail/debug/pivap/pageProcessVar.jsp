<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*,org.springframework.web.util.HtmlUtils"%>
<% DataStore vds = (DataStore) request.getAttribute("vds"); String[] cols = { "varname", "varchname", "varvalue", "comments", "alertstr" }; %>
<html><head><title>流程变量</title></head>
<body>
<table border="1">
<tr><th>变量名</th><th>中文名</th><th>值</th><th>说明</th><th>提示</th></tr>
<% for (int i = 0; i < vds.rowCount(); i++) { %>
<tr><% for (String c : cols) { Object v = vds.get(i).get(c); %><td><%= v == null ? "" : HtmlUtils.htmlEscape(String.valueOf(v)) %></td><% } %></tr>
<% } %>
</table>
</body></html>

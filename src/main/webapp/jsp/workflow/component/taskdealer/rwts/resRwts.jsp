<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*"%>
<% DataStore ryds = (DataStore) request.getAttribute("ryds"); %>
<html><head><title>任务推送</title></head>
<body>
<h3><%= request.getAttribute("todoAbstractModel") %></h3>
<form action="rwts.do" method="post">
<input type="hidden" name="method" value="rwts"/><input type="hidden" name="tid" value="<%= request.getAttribute("tid") %>"/><input type="hidden" name="__usersession_uuid" value="<%= request.getParameter("__usersession_uuid") %>"/>
<% for (int i = 0; i < ryds.rowCount(); i++) { %>
<label><input type="radio" name="ryid" value="<%= ryds.getString(i, "ryid") %>"/><%= ryds.getString(i, "ryname") %></label>
<% } %>
<input type="submit" value="推送"/>
</form>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*,com.solvovex.apps.process.bean.ProcessButton,org.json.JSONArray"%>
<%-- The panel of a task: its business page and its buttons (the submit buttons name the task's way out). --%>
<% DataObject utp = (DataObject) request.getAttribute("utp_para"); %>
<html><head><title><%= utp.getString("tdlabel") %></title></head>
<body>
<h3 id="tdlabel"><%= utp.getString("tdlabel") %></h3>
<iframe id="business" src="<%= utp.getString("businessUrl") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"></iframe>
<div id="buttons">
<% for (String list : new String[] { "btnsArr", "btnsPicArr" }) { JSONArray btns = (JSONArray) utp.get(list);
	for (int i = 0; i < btns.length(); i++) { ProcessButton b = (ProcessButton) btns.get(i); %>
<button name="<%= b.getName() %>"><%= b.getLabel() %></button>
<% } } %>
</div>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*"%>
<%-- The task's candidates to push it to (ryds; a query by id or name, ryid, lists those queryRwtsr finds); the push (rwts) is
	followed by what the flow token says of the task. --%>
<% if (request.getParameter("ryid") != null) { String[] fillDataActions = { "/rwts.do?method=queryRwtsr" }; %><%@ include file="/jsp/workflow/fillData.jspf" %><% } %>
<% DataStore ryds = (DataStore) request.getAttribute("ryds"); String uuid = request.getParameter("__usersession_uuid"); %>
<html><head><title>任务推送</title></head>
<body>
<h3><%= request.getAttribute("todoAbstractModel") %></h3>
<form id="query" action="rwts.do"><input type="hidden" name="method" value="enterRESSelectRwtsr"/><input type="hidden" name="tid" value="<%= request.getAttribute("tid") %>"/><input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
人员 <input name="ryid"/> <button>查询</button></form>
<form id="rwts" action="rwts.do" method="post">
<input type="hidden" name="method" value="rwts"/><input type="hidden" name="tid" value="<%= request.getAttribute("tid") %>"/><input type="hidden" name="__usersession_uuid" value="<%= request.getParameter("__usersession_uuid") %>"/>
<% for (int i = 0; i < ryds.rowCount(); i++) { %>
<label><input type="radio" name="ryid" value="<%= ryds.getString(i, "ryid") %>"/><%= ryds.getString(i, "ryname") %></label>
<% } %>
<input type="submit" value="推送"/>
</form>
<p id="msg"></p>
<script src="jsp/workflow/task.js"></script>
<script>
var uuid = "<%= uuid %>";
document.getElementById("rwts").onsubmit = function() {
	call("rwts.do", "rwts", new FormData(this));
	token(JSON.parse(call("flowToken.do", "getFlowToken", new FormData(this))));
	return false;
};
</script>
</body></html>

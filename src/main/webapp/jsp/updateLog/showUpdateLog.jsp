<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- The user's unread release notes (showUpdateLog), each opening its detail (showDetailUpdateLog, which marks that note read) or
	ending the subscription of its sub-application (cancelSelectedCustomLog); the notes of some days (queryUpdatedLog, yyyy-MM-dd,
	by default the last month); all notes read (cancelLogAndRead) or all subscriptions ended (cancelCustomUpdateLog); the
	subscriptions; a version's notes uploaded (importUpdateLog: an Excel file named by the application and version, as sef1.0.1.xls).
	The page first runs the action its link or form names (action); an action's error shows its message above the notes. --%>
<% String action = request.getParameter("action"), logUuid = request.getParameter("__usersession_uuid");
	if (action != null && !action.matches("cancelSelectedCustomLog|cancelCustomUpdateLog|cancelLogAndRead|queryUpdatedLog")) action = null;
	String[] fillDataActions = action == null ? new String[] { "/updateLog.do?method=showUpdateLog" }
		: new String[] { "/updateLog.do?method=" + action, "/updateLog.do?method=showUpdateLog" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<html><head><title>升级说明</title><base href="<%= request.getContextPath() %>/"/></head>
<body>
<% String[][] lists = { { "升级说明", "updatelogbrief" }, { "查找结果", "queryResult" } };
	for (String[] list : lists) { DataStore notes = (DataStore) request.getAttribute(list[1]); if (notes == null) continue; %>
<h3><%= list[0] %></h3>
<table border="1" id="<%= list[1] %>">
<tr><th>版本</th><th>时间</th><th>子系统</th><th>说明</th><th></th></tr>
<% for (int i = 0; i < notes.rowCount(); i++) { String subappid = notes.getString(i, "subappid"); %>
<tr><td><%= notes.getString(i, "version") %></td><td><%= notes.getObject(i, "createtime") %></td><td><%= notes.getString(i, "appname") %></td><td><%= notes.getString(i, "logcount") %></td>
<td><a href="updateLog.do?method=showDetailUpdateLog&logid=<%= notes.getString(i, "logid") %>&subappid=<%= subappid %>&__usersession_uuid=<%= logUuid %>">查看</a>
 <a href="jsp/updateLog/showUpdateLog.jsp?action=cancelSelectedCustomLog&updatelogbrief=<%= java.net.URLEncoder.encode("[{\"subappid\":\"" + subappid + "\"}]", "UTF-8") %>&__usersession_uuid=<%= logUuid %>">取消订阅</a></td></tr>
<% } %>
</table>
<% } %>
<form action="jsp/updateLog/showUpdateLog.jsp"><input type="hidden" name="action" value="queryUpdatedLog"/><input type="hidden" name="__usersession_uuid" value="<%= logUuid %>"/>
从 <input name="startTime" placeholder="yyyy-MM-dd"/> 到 <input name="endTime" placeholder="yyyy-MM-dd"/> <button>查找</button></form>
<p><a href="jsp/updateLog/showUpdateLog.jsp?action=cancelLogAndRead&__usersession_uuid=<%= logUuid %>">全部已读</a>
 <a href="jsp/updateLog/showUpdateLog.jsp?action=cancelCustomUpdateLog&__usersession_uuid=<%= logUuid %>">取消全部订阅</a>
 <a href="updateLog.do?method=queryCustomUpdateLog&__usersession_uuid=<%= logUuid %>">订阅</a></p>
<form action="updateLog.do?method=importUpdateLog&__usersession_uuid=<%= logUuid %>" method="post" enctype="multipart/form-data" target="answer">
升级说明文件 <input type="file" name="importLogFile"/> <button>上传</button></form>
<iframe name="answer"></iframe>
</body></html>

<%@ page pageEncoding="UTF-8"%>
<% String[] fillDataActions = { "/systemMonitor.do?method=refreshClosedThreadInfo" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- A closed thread by its number: its record (JSON), its SQL as a text file, its traces deleted; or all closed threads' traces deleted. --%>
<% String monitorUuid = HtmlUtils.htmlEscape(String.valueOf(request.getParameter("__usersession_uuid"))); %>
<form action="systemMonitor.do" target="answer"><input type="hidden" name="__usersession_uuid" value="<%= monitorUuid %>"/><input type="hidden" name="jxsbjxc" value="false"/>
线程编号 <input name="uuid"/> <button name="method" value="getClosedThreadInfoById">线程信息</button>
<button name="method" value="printSqlByDsToTxt">导出SQL</button> <button name="method" value="delCurrentTreadTrace">删除</button></form>
<p><a href="systemMonitor.do?method=delAllEndThread&__usersession_uuid=<%= monitorUuid %>" target="answer">删除全部</a>
 <a href="systemMonitor.do?method=viewClosedThreadDetail&SQL=0&__usersession_uuid=<%= monitorUuid %>">刷新</a></p>
<iframe name="answer"></iframe>
</body></html>

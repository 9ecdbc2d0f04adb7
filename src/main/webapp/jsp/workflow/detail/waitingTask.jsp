<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- The listed waiting tasks of child executions are answered together (handleWaitingTask), the process's own one by its piid
	(handleMainWaitingTask). --%>
<% DataStore waiting = (DataStore) request.getAttribute("waitingTaskds"); String uuid = request.getParameter("__usersession_uuid"); %>
<% if (waiting != null && waiting.rowCount() > 0) { %>
<form action="processDetail.do" method="post"><input type="hidden" name="method" value="handleWaitingTask"/>
<input type="hidden" name="waitingtaskgird" value="<%= HtmlUtils.htmlEscape(waiting.toJSON()) %>"/>
<input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
<button type="submit">处理以上等待任务</button></form>
<% } %>
<form action="processDetail.do" method="post"><input type="hidden" name="method" value="handleMainWaitingTask"/>
<input type="hidden" name="piid" value="<%= request.getAttribute("piid") %>"/>
<input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
<button type="submit">处理流程的等待任务</button></form>
</body></html>

<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- The listed waiting tasks of child executions are answered together (handleWaitingTask), the process's own one by its piid
	(handleMainWaitingTask); the answer shows on the page. --%>
<% DataStore waiting = (DataStore) request.getAttribute("waitingTaskds"); String uuid = request.getParameter("__usersession_uuid"); %>
<% if (waiting != null && waiting.rowCount() > 0) { %>
<form action="processDetail.do" method="post" onsubmit="call('processDetail.do', 'handleWaitingTask', new FormData(this)); say('已处理以上等待任务，请刷新本页。'); return false">
<input type="hidden" name="method" value="handleWaitingTask"/>
<input type="hidden" name="waitingtaskgird" value="<%= HtmlUtils.htmlEscape(waiting.toJSON()) %>"/>
<input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
<button type="submit">处理以上等待任务</button></form>
<% } %>
<form action="processDetail.do" method="post" onsubmit="handled(call('processDetail.do', 'handleMainWaitingTask', new FormData(this))); return false">
<input type="hidden" name="method" value="handleMainWaitingTask"/>
<input type="hidden" name="piid" value="<%= request.getAttribute("piid") %>"/>
<input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
<button type="submit">处理流程的等待任务</button></form>
<%@ include file="/jsp/workflow/answer.jspf" %>
<script>
function handled(done) {
	done = JSON.parse(done);
	say(done.msg_text + " " + done.msg_detail + (done.need_refresh ? " 请刷新本页。" : ""));
}
</script>
</body></html>

<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- The failed background task of a background-task process: 重办 sets it waiting again (redoBT) and takes the process back to
	its wait; 取消执行 cancels it and ends the process (checkBTCountByPoid), first offering the later waiting tasks of the same
	object to cancel with it where there are any (fwSelectCancelBTRES). --%>
<p><button onclick="call(location.pathname, 'redoBT', location.search); submitTask('btn_redo')">重办</button>
<button onclick="cancel(call(location.pathname, 'checkBTCountByPoid', location.search))">取消执行</button></p>
<%@ include file="/jsp/workflow/answer.jspf" %>
<script>
function cancel(count) {
	var select = new URLSearchParams(location.search);
	select.set("method", "fwSelectCancelBTRES");
	if (JSON.parse(count).openres == "1") location.search = select; else submitTask("btn_goNext");
}
</script>
</body></html>

<%@ page pageEncoding="UTF-8"%>
<% String[] fillDataActions = { "/systemMonitor.do?method=refreshActiveThreadInfo" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- A listed thread by its number: its last SQL, its SQL traced from now on or no longer, ended at its next SQL, its state; each
	said on the page (a thread no longer active, {"closeflag":1}, is said so and left alone). --%>
<form id="thread" action="systemMonitor.do"><input type="hidden" name="__usersession_uuid" value="<%= HtmlUtils.htmlEscape(String.valueOf(request.getParameter("__usersession_uuid"))) %>"/>
线程编号 <input name="uuid"/> <button name="method" value="queryLastSqlDetail">最后一条SQL</button>
<button name="method" value="trackSql">跟踪SQL</button> <button name="method" value="endTrackSql">停止跟踪SQL</button>
<button name="method" value="endThread">结束线程</button> <button name="method" value="getDetailInfoByThreadId">线程状态</button></form>
<%@ include file="/jsp/workflow/answer.jspf" %>
<script>
document.getElementById("thread").onsubmit = function(e) {
	var method = e.submitter.value, id = this.elements.uuid.value;
	if (method == "queryLastSqlDetail") return true;
	var t = JSON.parse(call("systemMonitor.do", "getDetailInfoByThreadId", new FormData(this)));
	if (t.closeflag) {
		say("线程" + id + "不在活动线程中：已结束，或编号有误。");
	} else if (method == "getDetailInfoByThreadId") {
		say("线程" + id + "（" + t.threadLabel + "，" + t.username + "，" + t.userip + "）已运行" + t.runtime + "秒，执行了" + t.sqlnumber + "条SQL；"
			+ (t.istotracesql == "1" ? "正在" : "未") + "跟踪其SQL，" + (t.istotraceaso == "1" ? "正在" : "未") + "跟踪其ASO"
			+ (t.toTerminateThread ? "；将在执行下一条SQL时结束。" : "。"));
	} else {
		call("systemMonitor.do", method, new FormData(this));
		say({ trackSql: "已开始跟踪线程" + id + "的SQL。", endTrackSql: "已停止跟踪线程" + id + "的SQL，已跟踪的SQL已清除。",
			endThread: "线程" + id + "将在执行下一条SQL时结束。" }[method]);
	}
	return false;
};
</script>
</body></html>

<%@ page pageEncoding="UTF-8"%>
<% String[] fillDataActions = { "/systemMonitor.do?method=refreshClosedThreadInfo" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- A closed thread by its number: its record, its SQL as a text file, its traces deleted; or all closed threads' traces deleted;
	each said on the page (a number not recorded, [], is said so and left alone). --%>
<% String monitorUuid = HtmlUtils.htmlEscape(String.valueOf(request.getParameter("__usersession_uuid"))); %>
<form id="closed" action="systemMonitor.do"><input type="hidden" name="__usersession_uuid" value="<%= monitorUuid %>"/><input type="hidden" name="jxsbjxc" value="false"/>
线程编号 <input name="uuid"/> <button name="method" value="getClosedThreadInfoById">线程信息</button>
<button name="method" value="printSqlByDsToTxt">导出SQL</button> <button name="method" value="delCurrentTreadTrace">删除</button></form>
<p><a href="systemMonitor.do?method=delAllEndThread&__usersession_uuid=<%= monitorUuid %>" onclick="return done(this.href, '已删除全部已关闭线程的记录和SQL。')">删除全部</a>
 <a href="systemMonitor.do?method=viewClosedThreadDetail&SQL=0&__usersession_uuid=<%= monitorUuid %>">刷新</a></p>
<%@ include file="/jsp/workflow/answer.jspf" %>
<script>
document.getElementById("closed").onsubmit = function(e) {
	var method = e.submitter.value, id = this.elements.uuid.value, t = call("systemMonitor.do", "getClosedThreadInfoById", new FormData(this));
	if (t == "[]") {
		say("已关闭线程中没有" + id + "：编号有误，或其记录已删除。");
		return false;
	}
	if (method == "printSqlByDsToTxt") return true;
	if (method == "getClosedThreadInfoById") {
		t = JSON.parse(t);
		say("线程" + id + "（" + t.threadlabel + "，" + t.clientname + "，" + t.clientip + "）" + time(t.starttime) + "开始，" + time(t.endtime)
			+ (t.threadstate == "0" ? "正常结束" : "出错结束") + "，运行" + t.runtime + "秒，执行了" + t.sqlnumber + "条SQL。");
	} else {
		call("systemMonitor.do", method, new FormData(this));
		say("已删除线程" + id + "的记录和SQL。");
	}
	return false;
};
function time(t) {
	return t.replace(/(\d{4})(\d\d)(\d\d)(\d\d)(\d\d)(\d\d)/, "$1-$2-$3 $4:$5:$6");
}
</script>
</body></html>

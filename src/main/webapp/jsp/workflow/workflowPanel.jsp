<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*,com.solvovex.apps.process.bean.ProcessButton,org.json.JSONArray"%>
<%-- The panel of a task: its business page, the approval's result and opinion, and its buttons. A submit button saves the
	approval, where one is given (doSaveApproveLog), completes the task by the way out it names (completeTask); the panel then
	runs the process's automatic tasks (doAUTAboutPI) and goes on as the flow token says (getFlowToken: the next task, the tasks to
	choose from, or a message), while the task is still the user's (checkClaim; else why not, getClaimInfo). Beside: the task's
	comment (setTaskComment), the return opinion (viewTaskComment), reassigning (rwts), the watchdog's exception where it failed,
	giving the task back (unclaimTask) and closing (closeUTPEvent: the task kept, else the user's next task of the process). --%>
<% DataObject utp = (DataObject) request.getAttribute("utp_para"); String uuid = request.getParameter("__usersession_uuid"); %>
<html><head><title><%= utp.getString("tdlabel") %></title></head>
<body>
<h3 id="tdlabel"><%= utp.getString("tdlabel") %></h3>
<iframe id="business" src="<%= utp.getString("businessUrl") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"></iframe>
<div id="buttons">
<form id="task" action="process.do" method="post"><input type="hidden" name="method" value="completeTask"/>
<% for (String key : new String[] { "tid", "piid", "eid", "tpid", "pdaid" }) { %><input type="hidden" name="<%= key %>" value="<%= utp.getString(key) %>"/>
<% } %><input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
<p id="approve">审批结果 <input name="spjg"/> 审批意见 <input name="spyj"/></p>
<% for (String list : new String[] { "btnsArr", "btnsPicArr" }) { JSONArray btns = (JSONArray) utp.get(list);
	for (int i = 0; i < btns.length(); i++) { ProcessButton b = (ProcessButton) btns.get(i); %>
<button name="FlowPath" value="<%= b.getName() %>" type="<%= "1".equals(b.getToSubmit()) ? "submit" : "button" %>"<%= b.getCheckPreSubmit().isEmpty() ? "" : " data-check=\"" + b.getCheckPreSubmit() + "\"" %>><%= b.getLabel() %></button>
<% } } %>
</form>
</div>
<% String task = "tid=" + utp.getString("tid") + "&piid=" + utp.getString("piid") + "&__usersession_uuid=" + uuid; %>
<form id="comment" action="process.do" method="post"><input type="hidden" name="method" value="setTaskComment"/><input type="hidden" name="tid" value="<%= utp.getString("tid") %>"/><input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
意见 <input name="comment"/> <button>保存意见</button></form>
<form id="attribute">附加属性 <input name="attributeName"/> <button>查看</button></form>
<p id="actions"><a href="process.do?method=viewTaskComment&<%= task %>">退回意见</a> <a href="rwts.do?method=enterRESSelectRwtsr&<%= task %>">转办</a>
<% if (Boolean.TRUE.equals(utp.get("tpwatchdog_exeception_flag"))) { %><a href="process.do?method=fwViewTPWatchdogExceptionInfoRES&<%= task %>">监控异常</a> <% } %>
<button id="unclaim">退领</button><% if (Boolean.TRUE.equals(utp.get("close_btn_visible"))) { %> <button id="close">关闭</button><% } %></p>
<p id="msg"></p>
<script src="jsp/workflow/task.js"></script>
<script>
var uuid = "<%= uuid %>", task = document.getElementById("task"), piid = "<%= utp.getString("piid") %>";
document.getElementById("comment").onsubmit = function() {
	call("process.do", "setTaskComment", new FormData(this));
	say("意见已保存。");
	return false;
};
// an additional attribute of the task's task point (its task_fjsx), by its name
document.getElementById("attribute").onsubmit = function() {
	var name = this.elements.attributeName.value, value = call("process.do", "getAdditiveAttributeValue", { tid: task.elements.tid.value, attributeName: name });
	say(value ? name + " = " + value : "本任务没有附加属性" + name + "。");
	return false;
};
document.getElementById("unclaim").onclick = function() {
	if (call("process.do", "checkClaim", new FormData(task)) != "true") {
		say(JSON.parse(call("process.do", "getClaimInfo", new FormData(task))).showmsg);
	} else {
		call("process.do", "unclaimTask", new FormData(task));
		token(JSON.parse(call("flowToken.do", "getFlowToken", new FormData(task))), piid);
	}
};
if (document.getElementById("close")) document.getElementById("close").onclick = function() {
	var values = new FormData(task);
	values.set("pretid", values.get("tid"));
	if (JSON.parse(call("process.do", "closeUTPEvent", values)).closeutp_code == "1") {
		token(JSON.parse(call("flowToken.do", "getFlowToken", values)), piid);
	} else {
		nextTask(JSON.parse(call("process.do", "getWorklistAboutEid", values)), piid);
	}
};
document.getElementById("task").onsubmit = function(e) {
	var task = new URLSearchParams(new FormData(this));
	e.preventDefault();
	// a button's check before submitting (its check_presubmit): the business page's function of that name must agree (an error
	// it meets stops the submission: it is sent by the script only)
	var check = e.submitter.getAttribute("data-check"), page = document.getElementById("business").contentWindow;
	if (check && !(page[check] && page[check]())) return false;
	task.set("FlowPath", e.submitter.value);
	if (call("process.do", "checkClaim", task) != "true") {
		say(JSON.parse(call("process.do", "getClaimInfo", task)).showmsg);
		return false;
	}
	if (task.get("spjg") || task.get("spyj")) {
		call("process.do", "doSaveApproveLog", task);
	}
	call("process.do", "completeTask", task);
	call("process.do", "doAUTAboutPI", task);
	token(JSON.parse(call("flowToken.do", "getFlowToken", task)), task.get("piid"));
	return false;
};
</script>
</body></html>

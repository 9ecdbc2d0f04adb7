<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*,com.solvovex.apps.process.bean.ProcessButton,org.json.JSONArray"%>
<%-- The panel of a task: its business page, the approval's result and opinion, and its buttons. A submit button saves the
	approval, where one is given (doSaveApproveLog), completes the task by the way out it names (completeTask); the panel then
	runs the process's automatic tasks (doAUTAboutPI) and goes back to the work list. --%>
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
<script>
document.getElementById("task").onsubmit = function(e) {
	var task = new URLSearchParams(new FormData(this)), x = new XMLHttpRequest();
	// a button's check before submitting (its check_presubmit): the business page's function of that name must agree
	var check = e.submitter.getAttribute("data-check"), page = document.getElementById("business").contentWindow;
	if (check && !(page[check] && page[check]())) return false;
	task.set("FlowPath", e.submitter.value);
	if (task.get("spjg") || task.get("spyj")) {
		task.set("method", "doSaveApproveLog");
		x.open("POST", "process.do", false);
		x.send(task);
		task.set("method", "completeTask");
	}
	x.open("POST", "process.do", false);
	x.send(task);
	if (x.responseText.trim() == "1") {
		task.set("method", "doAUTAboutPI");
		x.open("POST", "process.do", false);
		x.send(task);
		location.href = "worklist.do?method=fwDispAllWorklistRes&__usersession_uuid=<%= uuid %>";
	} else {
		document.open(); document.write(x.responseText); document.close();
	}
	return false;
};
</script>
</body></html>

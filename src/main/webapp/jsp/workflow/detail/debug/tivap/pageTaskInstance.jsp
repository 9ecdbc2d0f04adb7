<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- the task's variables, definition and additional attributes; a running task clears its duty position's dealer (cleanTaskAssignee) --%>
<% String ti = "&tiid=" + HtmlUtils.htmlEscape(request.getParameter("tid")) + "&tpid=" + HtmlUtils.htmlEscape(String.valueOf(request.getAttribute("tpid"))) + "&__usersession_uuid=" + HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")); %>
<ul><li><a href="seftivap.do?method=getTaskProvessVar<%= ti %>">任务变量</a></li>
<li><a href="seftivap.do?method=getTaskDefine<%= ti %>">任务定义</a></li>
<li><a href="seftivap.do?method=getfjsx<%= ti %>">附加属性</a></li></ul>
<% if ("1".equals(request.getAttribute("isrun"))) { %><button id="clean">清除处理人</button>
<%@ include file="/jsp/workflow/ask.jspf" %>
<script>
document.getElementById("clean").onclick = function() {
	var status = call("sefpivap.do", "cleanTaskAssignee", { tid: "<%= HtmlUtils.htmlEscape(request.getParameter("tid")) %>" });
	say(status == "1" ? "已清除本岗位的处理人。" : "未能清除处理人。");
};
</script><% } %>
</body></html>

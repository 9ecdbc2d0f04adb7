<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="org.springframework.web.util.HtmlUtils"%>
<%-- The debug consoles' entrance: an instance (piid) or a definition (pdid), which the script checks (checkPiExist, checkPdExist)
	before it opens their trees (entryProcessDetail), an instance's with its definition's (getpdidpdaidbypiid); the HSU processes' portal. --%>
<% String uuid = request.getParameter("__usersession_uuid"); String piid = request.getParameter("piid"); %>
<html><head><title>流程调试</title></head>
<body>
<form id="pi" action="sefpivap.do"><input type="hidden" name="method" value="entryProcessDetail"/><input type="hidden" name="__usersession_uuid" value="<%= HtmlUtils.htmlEscape(String.valueOf(uuid)) %>"/>
流程实例 <input name="piid" value="<%= piid == null ? "" : HtmlUtils.htmlEscape(piid) %>"/> <button>查看</button></form>
<form id="pd" action="sefpivap.do"><input type="hidden" name="method" value="entryProcessDetail"/><input type="hidden" name="__usersession_uuid" value="<%= HtmlUtils.htmlEscape(String.valueOf(uuid)) %>"/>
流程定义 <input name="pdid"/> <button>查看</button></form>
<p><a href="jsp/workflow/detail/debug/openhsuprocess/pageHsuPortal.jsp?__usersession_uuid=<%= HtmlUtils.htmlEscape(String.valueOf(uuid)) %>">HSU流程</a></p>
<script src="jsp/workflow/task.js"></script>
<script>
var uuid = "<%= HtmlUtils.htmlEscape(String.valueOf(uuid)) %>";
document.getElementById("pi").onsubmit = function() {
	var form = this;
	if (JSON.parse(call("sefpivap.do", "checkPiExist", { piid: form.piid.value })).exist != "1") { alert("流程实例[" + form.piid.value + "]不存在"); return false; }
	var pd = JSON.parse(call("sefpivap.do", "getpdidpdaidbypiid", { piid: form.piid.value }));
	location.href = "sefpivap.do?" + new URLSearchParams(new FormData(form)) + "&pdid=" + encodeURIComponent(pd.pdid) + "&pdaid=" + encodeURIComponent(pd.pdaid);
	return false;
};
document.getElementById("pd").onsubmit = function() {
	var form = this;
	if (JSON.parse(call("sefpdavap.do", "checkPdExist", { pdid: form.pdid.value })).exist == "true") form.submit(); else alert("流程定义[" + form.pdid.value + "]不存在");
	return false;
};
</script>
</body></html>

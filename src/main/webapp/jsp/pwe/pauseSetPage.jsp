<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- A work's pause: the time it pauses from and to (pause; yyyy-MM-dd HH:mm), or no pause (cancelPause); each answers 1 when set, 0
	where there is no such work, said on the page. --%>
<% String pwdid = (String) request.getAttribute("pwdid"), pweUuid = request.getParameter("__usersession_uuid"); %>
<html><head><title>暂停设置</title></head>
<body>
<h3>暂停设置</h3>
<% request.setAttribute("tableName", "pwd"); %>
<%@ include file="table.jspf" %>
<form id="pause" action="pwe.do"><input type="hidden" name="pwdid" value="<%= pwdid %>"/><input type="hidden" name="__usersession_uuid" value="<%= pweUuid %>"/>
暂停开始 <input name="pausebegintime" placeholder="yyyy-MM-dd HH:mm"/> 暂停结束 <input name="pauseendtime" placeholder="yyyy-MM-dd HH:mm"/> <button name="method" value="pause">暂停</button> <button name="method" value="cancelPause">取消暂停</button></form>
<p><a href="pwe.do?method=fwdPauseSetPage&pwdid=<%= pwdid %>&__usersession_uuid=<%= pweUuid %>">刷新</a></p>
<%@ include file="/jsp/workflow/answer.jspf" %>
<script>
document.getElementById("pause").onsubmit = function(e) {
	var f = this.elements;
	if (call("pwe.do", e.submitter.value, new FormData(this)) != "1") {
		say("没有计划任务" + f.pwdid.value + "，暂停未变。");
	} else if (e.submitter.value == "pause") {
		say("已设置暂停时间：自" + f.pausebegintime.value + "至" + f.pauseendtime.value + "（一次至多暂停三天）。");
	} else {
		say("已取消暂停。");
	}
	return false;
};
</script>
</body></html>

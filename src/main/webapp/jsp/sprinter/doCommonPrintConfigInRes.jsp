<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<% String[] fillDataActions = { "/printConfig.do?method=getPrintConfig" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%-- The printer of each print type on this machine (jqid), a row each, saved as the grid savePrintConfig reads (dylx, dyjxh; a type
	with no printer stays unset); the save is said on the page. --%>
<% DataStore printConfig = (DataStore) request.getAttribute("dsprintconfig"); %>
<html><head><title>打印配置</title></head>
<body>
<h3>打印配置</h3>
<form id="printConfig" action="printConfig.do" method="post">
<input type="hidden" name="__usersession_uuid" value="<%= org.springframework.web.util.HtmlUtils.htmlEscape(String.valueOf(request.getParameter("__usersession_uuid"))) %>"/>
机器 <input name="jqid" value="<%= org.springframework.web.util.HtmlUtils.htmlEscape(String.valueOf(request.getParameter("jqid"))) %>"/>
<table border="1"><tr><th>打印类型</th><th>打印机</th></tr>
<% for (int i = 0; printConfig != null && i < printConfig.rowCount(); i++) { String dylx = org.springframework.web.util.HtmlUtils.htmlEscape(printConfig.getString(i, "dylx")); %>
<tr><td><%= dylx %></td><td><input data-dylx="<%= dylx %>" value="<%= org.springframework.web.util.HtmlUtils.htmlEscape(printConfig.getRow(i).getString("dyjxh", "")) %>"/></td></tr>
<% } %>
</table>
<input type="hidden" name="gridPrintConfig"/>
<button>保存</button>
</form>
<%@ include file="/jsp/workflow/answer.jspf" %>
<script>
document.getElementById("printConfig").onsubmit = function() {
	var rows = Array.prototype.map.call(this.querySelectorAll("[data-dylx]"), function(i) { return { dylx: i.dataset.dylx, dyjxh: i.value }; });
	this.elements.gridPrintConfig.value = JSON.stringify(rows);
	call("printConfig.do", "savePrintConfig", new FormData(this));
	say("已保存机器" + this.elements.jqid.value + "的打印配置。", rows.map(function(r) { return r.dylx + "：" + (r.dyjxh || "未配置"); }));
	return false;
};
</script>
</body></html>

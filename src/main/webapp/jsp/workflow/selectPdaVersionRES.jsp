<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*"%>
<%-- The versions of a process definition to start one of (pdid, and the start's parameters jpara: bljgid and the variables); each
	starts its version (doNewProcessByPdaid, or doNewProcessForMe from the page for oneself). The script names the process's label
	for the institution (getCustomPdid, getPdlabelByPdid), marks its active version (getActivePdaid) and tells whether it has
	several (queryPdaidFromBPtz). --%>
<% DataStore vds = (DataStore) request.getAttribute("vds"); String newProcess = request.getServletPath().endsWith("ForMe.jsp") ? "doNewProcessForMe" : "doNewProcessByPdaid"; %>
<html><head><title>选择流程版本</title></head>
<body>
<h3 id="pdid"><%= request.getAttribute("pdid") %></h3>
<p id="versions"></p>
<ul>
<% for (int i = 0; i < vds.rowCount(); i++) { %>
<li><a class="pdaid" href="#<%= vds.getString(i, "pdaid") %>"><%= vds.getString(i, "pdaid") %></a> <%= vds.getString(i, "version") == null ? "" : vds.getString(i, "version") %> <%= vds.getString(i, "publish_time") == null ? "" : vds.getString(i, "publish_time") %>
 <button class="start" name="<%= newProcess %>" value="<%= vds.getString(i, "pdaid") %>">发起</button></li>
<% } %>
</ul>
<input type="hidden" id="jpara" value="<%= request.getAttribute("jpara") == null ? "" : org.springframework.web.util.HtmlUtils.htmlEscape((String) request.getAttribute("jpara")) %>"/>
<%@ include file="/jsp/workflow/ask.jspf" %>
<script>
var jpara = JSON.parse(document.getElementById("jpara").value || "{}"), starts = document.querySelectorAll("button.start");
var pdid = starts.length == 0 ? say("没有此流程的版本。") : call("process.do", "getCustomPdid", { pdid: document.getElementById("pdid").textContent, bljgid: jpara.bljgid || "" });
if (pdid) {
	var label = call("process.do", "getPdlabelByPdid", { pdid: pdid }), active = call("process.do", "getActivePdaid", { pdid: pdid });
	document.getElementById("pdid").textContent = label + " (" + pdid + ")";
	document.getElementById("versions").textContent = (call("process.do", "queryPdaidFromBPtz", { pdid: pdid }) == "true" ? "有多个版本" : "只有一个版本") + "，活动版本 " + active;
}
starts.forEach(function(b) {
	b.onclick = function() {
		var start = new URLSearchParams(jpara);
		start.set("pdaid", b.value);
		started(call("process.do", b.name, start), start, b.name == "doNewProcessForMe");
	};
});
</script>
</body></html>

<%@ page pageEncoding="UTF-8"%>
<%@ page import="com.solvovex.apps.process.bean.ProcessButton,org.json.JSONArray,org.json.JSONObject"%>
<%-- An aggregation's batch (_config_adid, its title: getAggInfoByAdid): the tasks chosen are completed together by a button's way out
	(completeAggTask), then the list is read again (queryWorklistForADC); beside it the aggregation's page (adcurl) and its free
	aggregation (fwWorklistForAggfree). What the action hands the page shows as its rows and buttons only. --%>
<% String uuid = request.getParameter("__usersession_uuid"), adid = request.getParameter("_config_adid"), adcurl = (String) request.getAttribute("adcurl");
	JSONArray tasks = (JSONArray) request.getAttribute("worklistStr");
	JSONArray[] buttons = { (JSONArray) request.getAttribute("btnsArr"), (JSONArray) request.getAttribute("btnsPicArr") };
	for (String handed : new String[] { "worklistStr", "worklistds", "btnsArr", "btnsPicArr", "adcurl", "query_condition" }) request.removeAttribute(handed); %>
<%@ include file="/jsp/workflow/view.jspf" %>
<h3 id="title"></h3>
<form id="batch"><ul id="tasks"><% for (int i = 0; i < tasks.length(); i++) { JSONObject t = tasks.getJSONObject(i); %>
<li><label><input type="checkbox" name="tid" value="<%= t.getString("tid") %>"/><%= HtmlUtils.htmlEscape(t.getString("label")) %> <%= t.getString("piid") %></label></li>
<% } %></ul>
<% for (JSONArray btns : buttons) {
	for (int i = 0; i < btns.length(); i++) { ProcessButton b = (ProcessButton) btns.get(i); %>
<button name="flowpath" value="<%= b.getName() %>"><%= b.getLabel() %></button>
<% } } %></form>
<p><a href="worklist.do?method=fwWorklistForAggfree&_config_adid=<%= adid %>&__usersession_uuid=<%= uuid %>">自由聚集</a></p>
<% if (adcurl != null && adcurl.length() > 0) { %><iframe id="adc" src="<%= adcurl %>&__usersession_uuid=<%= uuid %>"></iframe><% } %>
<%@ include file="/jsp/workflow/ask.jspf" %>
<script>
(function(adid, batch) {
	var info = call("worklist.do", "getAggInfoByAdid", { adid: adid });
	if (info) document.getElementById("title").textContent = JSON.parse(info).title;
	batch.onsubmit = function(e) {
		var tids = Array.prototype.map.call(batch.querySelectorAll("input[name=tid]:checked"), function(c) { return c.value; });
		if (tids.length == 0) {
			say("请选择任务。");
		} else {
			call("worklist.do", "completeAggTask", { tidlist: tids.join(","), flowpath: e.submitter.value });
			var rows = call("worklist.do", "queryWorklistForADC", { _config_adid: adid });
			document.getElementById("tasks").innerHTML = JSON.parse(rows).map(function(t) {
				return "<li><label><input type=\"checkbox\" name=\"tid\" value=\"" + t.tid + "\"/>" + esc(t.label) + " " + t.piid + "</label></li>";
			}).join("");
			say("已办理" + tids.length + "项。");
			if (document.getElementById("adc")) document.getElementById("adc").contentWindow.location.reload();
		}
		return false;
	};
})("<%= adid %>", document.getElementById("batch"));
</script>
</body></html>

<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- The opening mode the application sets for a process (modifyHsuProcssMedel), picked among the versions (searchHsuBP); the
	system's mode follows what the newest version offers. --%>
<% String[] fillDataActions = { "/sefpdavap.do?method=searchHsuBP" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<form id="mode">流程 <select name="pdid"><% DataStore versions = (DataStore) request.getAttribute("processmodel"); for (int i = 0; i < versions.rowCount(); i++) { %>
<option value="<%= HtmlUtils.htmlEscape(versions.getString(i, "pdid")) %>"<%= versions.getString(i, "pdid").equals(request.getParameter("pdid")) ? " selected" : "" %>><%= HtmlUtils.htmlEscape(versions.getString(i, "pdaid") + " " + versions.getString(i, "pdlabel")) %></option><% } %></select>
开启模式 <select name="yhpzkqlcms"><option value="0">停开</option><option value="1">普通模式</option><option value="2">全市一体化</option></select> <button>修改</button></form>
<%@ include file="/jsp/workflow/ask.jspf" %>
<script>
document.getElementById("mode").onsubmit = function() {
	call("sefpdavap.do", "modifyHsuProcssMedel", new FormData(this));
	location.reload();
	return false;
};
</script>
</body></html>

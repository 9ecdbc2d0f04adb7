<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each VAP's panel; the number of the version's VAPs (getVapRow) --%>
<ul id="vaps"><% DataStore vaps = (DataStore) request.getAttribute("vapGrid"); for (int i = 0; i < vaps.rowCount(); i++) { %>
<li><a href="sefpdavap.do?method=fillVapInfoPanelData&pdaid=<%= HtmlUtils.htmlEscape(request.getParameter("pdaid")) %>&vapsn=<%= vaps.getString(i, "vapsn") %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>"><%= HtmlUtils.htmlEscape(String.valueOf(vaps.get(i).get("vaplabel"))) %></a></li>
<% } %></ul>
<p id="vapRow"></p>
<%@ include file="/jsp/workflow/ask.jspf" %>
<script>
var vapRow = call("sefpdavap.do", "getVapRow", { pdaid: "<%= HtmlUtils.htmlEscape(request.getParameter("pdaid")) %>" });
document.getElementById("vapRow").textContent = "已定义VAP " + JSON.parse(vapRow).rowNum + " 个";
</script>
</body></html>

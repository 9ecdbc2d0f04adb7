<%@ include file="/jsp/workflow/view.jspf" %>
<%-- A free aggregation (_config_adid, its title: getAggInfoByAdid): its page (afcurl). --%>
<% String afcurl = (String) request.getAttribute("afcurl"); %>
<h3 id="title"></h3>
<% if (afcurl != null && afcurl.length() > 0) { %><iframe id="afc" src="<%= afcurl %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"></iframe><% } %>
<%@ include file="/jsp/workflow/ask.jspf" %>
<script>
var info = call("worklist.do", "getAggInfoByAdid", { adid: "<%= request.getParameter("_config_adid") %>" });
if (info) document.getElementById("title").textContent = JSON.parse(info).title;
</script>
</body></html>

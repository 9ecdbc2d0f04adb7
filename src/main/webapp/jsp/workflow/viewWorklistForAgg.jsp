<%-- The tasks of an aggregation (_config_adid), read as its grid reads them (queryWorklistForAD), each opening its panel;
	its query's conditions (query_condition, JSON) are not shown. --%>
<% String[] fillDataActions = { "/worklist.do?method=queryWorklistForAD" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<% request.removeAttribute("query_condition"); %>
<%@ include file="/jsp/workflow/view.jspf" %>
<ul id="tasks"><% DataStore worklist = (DataStore) request.getAttribute("worklistds"); for (int i = 0; i < worklist.rowCount(); i++) { %>
<li><a href="process.do?method=enterWorkflowPanel&tid=<%= worklist.getString(i, "tid") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"><%= HtmlUtils.htmlEscape(worklist.getString(i, "label")) %></a> <%= worklist.getString(i, "piid") %></li>
<% } %></ul>
</body></html>

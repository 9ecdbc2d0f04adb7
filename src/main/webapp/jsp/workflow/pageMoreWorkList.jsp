<% request.removeAttribute("query_condition"); %>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each task opens its panel; its query's conditions (query_condition, JSON) are not shown --%>
<ul id="tasks"><% DataStore worklist = (DataStore) request.getAttribute("worklistds"); for (int i = 0; i < worklist.rowCount(); i++) { %>
<li><a href="process.do?method=enterWorkflowPanel&tid=<%= worklist.getString(i, "tid") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"><%= HtmlUtils.htmlEscape(worklist.getString(i, "label")) %></a></li>
<% } %></ul>
</body></html>

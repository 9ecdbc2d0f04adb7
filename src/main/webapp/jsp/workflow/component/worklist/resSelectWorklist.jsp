<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each task opens through its entrance --%>
<ul id="tasks"><% DataStore worklist = (DataStore) request.getAttribute("worklistds"); for (int i = 0; worklist != null && i < worklist.rowCount(); i++) { %>
<li><a href="process.do?method=forwardDoTaskWithFrameEntrance&tid=<%= worklist.getString(i, "tid") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"><%= HtmlUtils.htmlEscape(worklist.getString(i, "todoabstractmodel")) %></a></li>
<% } %></ul>
</body></html>

<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each task point's tree (TdTree) --%>
<ul id="taskpoints"><% DataStore points = (DataStore) request.getAttribute("vds"); for (int i = 0; i < points.rowCount(); i++) { %>
<li><a href="sefpivap.do?method=entryProcessDetail&pdaid=<%= HtmlUtils.htmlEscape(request.getParameter("pdaid")) %>&tpid=<%= HtmlUtils.htmlEscape(points.getString(i, "tpid")) %>&taskTypeNum=<%= points.getString(i, "task_type") %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>"><%= HtmlUtils.htmlEscape(points.getString(i, "tdlabel")) %></a></li>
<% } %></ul>
</body></html>

<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each task's tree (TiTree) --%>
<ul id="tasks"><% DataStore tasks = (DataStore) request.getAttribute("tasklist"); for (int i = 0; i < tasks.rowCount(); i++) { %>
<li><a href="sefpivap.do?method=entryProcessDetail&piid=<%= HtmlUtils.htmlEscape(request.getParameter("piid")) %>&tid=<%= tasks.getString(i, "tid") %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>"><%= HtmlUtils.htmlEscape(tasks.getString(i, "tname")) %>(<%= tasks.getString(i, "tid") %>)</a></li>
<% } %></ul>
</body></html>

<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each child process opens its detail --%>
<ul id="children"><% DataStore children = (DataStore) request.getAttribute("childprocessvds"); for (int i = 0; i < children.rowCount(); i++) { %>
<li><a href="processDetail.do?method=enterViewProcess&piid=<%= children.getString(i, "piid_child") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"><%= HtmlUtils.htmlEscape(children.getString(i, "pdlabel_child")) %></a></li>
<% } %></ul>
</body></html>

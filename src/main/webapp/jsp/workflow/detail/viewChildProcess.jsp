<%@ page pageEncoding="UTF-8"%>
<%-- The child processes (childprocessvds); opened again by its own address (刷新), the page takes them from getChildProcess. --%>
<% String[] fillDataActions = request.getAttribute("childprocessvds") == null ? new String[] { "/processDetail.do?method=getChildProcess" } : new String[0]; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
<base href="<%= request.getContextPath() %>/"/>
<%-- each child process opens its detail --%>
<ul id="children"><% DataStore children = (DataStore) request.getAttribute("childprocessvds"); for (int i = 0; i < children.rowCount(); i++) { %>
<li><a href="processDetail.do?method=enterViewProcess&piid=<%= children.getString(i, "piid_child") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"><%= HtmlUtils.htmlEscape(children.getString(i, "pdlabel_child")) %></a></li>
<% } %></ul>
<p><a href="jsp/workflow/detail/viewChildProcess.jsp?piid=<%= HtmlUtils.htmlEscape(request.getParameter("piid")) %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">刷新</a></p>
</body></html>

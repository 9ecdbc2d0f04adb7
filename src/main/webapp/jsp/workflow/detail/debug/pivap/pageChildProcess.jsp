<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each child's tree (PiTree) --%>
<ul id="children"><% DataStore children = (DataStore) request.getAttribute("gridvds"); for (int i = 0; i < children.rowCount(); i++) { %>
<li><a href="sefpivap.do?method=entryProcessDetail&piid=<%= children.getString(i, "piid_child") %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>"><%= HtmlUtils.htmlEscape(children.getString(i, "pdlabel_child")) %>(<%= children.getString(i, "piid_child") %>)</a></li>
<% } %></ul>
</body></html>

<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each background task opens its process's detail --%>
<ul id="processes"><% DataStore btlist = (DataStore) request.getAttribute("btlist"); for (int i = 0; i < btlist.rowCount(); i++) { %>
<li><a href="processDetail.do?method=enterViewProcess&piid=<%= btlist.getString(i, "piid") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"><%= HtmlUtils.htmlEscape(btlist.getString(i, "btlabel")) %> <%= btlist.getString(i, "piid") %></a> <%= HtmlUtils.htmlEscape(btlist.getString(i, "pdlabel")) %></li>
<% } %></ul>
</body></html>

<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each process opens its detail --%>
<ul id="processes"><% DataStore pilist = (DataStore) request.getAttribute("pilist"); for (int i = 0; i < pilist.rowCount(); i++) { %>
<li><a href="processDetail.do?method=enterViewProcess&piid=<%= pilist.getString(i, "piid") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"><%= HtmlUtils.htmlEscape(pilist.getString(i, "pdlabel")) %> <%= pilist.getString(i, "piid") %></a> <%= pilist.getString(i, "pistatus") %></li>
<% } %></ul>
</body></html>

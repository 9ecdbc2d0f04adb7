<%-- The user's duty-position records (queryDPByUserid: dpstatus 1 unfinished, 2 finished; starttimeMin...), each opening its process's detail. --%>
<% String[] fillDataActions = { "/businessList.do?method=queryDPByUserid" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
<ul id="processes"><% DataStore dps = (DataStore) request.getAttribute("businesslistds"); for (int i = 0; dps != null && i < dps.rowCount(); i++) { %>
<li><a href="<%= request.getContextPath() %>/processDetail.do?method=enterViewProcess&piid=<%= dps.getString(i, "piid") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"><%= HtmlUtils.htmlEscape(dps.getString(i, "pdlabel")) %> <%= dps.getString(i, "piid") %></a> <%= HtmlUtils.htmlEscape(dps.getString(i, "dptdlabel")) %></li>
<% } %></ul>
</body></html>

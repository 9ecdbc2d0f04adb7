<% String[] fillDataActions = { "/processDetail.do?method=getPublishedWorkSheet" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<% request.setAttribute("__html", "phtml"); %>
<%@ include file="/jsp/workflow/view.jspf" %>

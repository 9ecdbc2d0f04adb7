<% String[] fillDataActions = { "/processDetail.do?method=getProcessWorkSheet" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<% request.setAttribute("__html", "whtml"); %>
<%@ include file="/jsp/workflow/view.jspf" %>
<%@ include file="/jsp/sprinter/printConfig.jspf" %>

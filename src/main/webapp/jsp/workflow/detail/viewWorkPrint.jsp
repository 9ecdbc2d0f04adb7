<% String[] fillDataActions = { "/processDetail.do?method=getProcessWorkSheet" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>

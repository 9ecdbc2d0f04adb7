<% String[] fillDataActions = { "/processDetail.do?method=getPublishedWorkSheet" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>

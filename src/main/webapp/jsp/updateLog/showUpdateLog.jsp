<% String[] fillDataActions = { "/updateLog.do?method=showUpdateLog" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>

<% String[] fillDataActions = { "/systemMonitor.do?method=querySQLinClosedTread" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>

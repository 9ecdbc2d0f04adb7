<% String[] fillDataActions = { "/systemMonitor.do?method=refreshActiveThreadInfo" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>

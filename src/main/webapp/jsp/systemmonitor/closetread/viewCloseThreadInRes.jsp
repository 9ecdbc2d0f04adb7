<% String[] fillDataActions = { "/systemMonitor.do?method=refreshClosedThreadInfo" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>

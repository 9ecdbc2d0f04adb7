<% String[] fillDataActions = { "/systemMonitor.do?method=refreshThreadConfig" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>

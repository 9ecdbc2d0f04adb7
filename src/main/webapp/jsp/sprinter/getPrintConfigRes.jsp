<% String[] fillDataActions = { "/printConfig.do?method=getPrintConfig" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>

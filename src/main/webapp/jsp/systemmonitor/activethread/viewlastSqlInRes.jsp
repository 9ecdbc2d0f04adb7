<%@ include file="/jsp/workflow/view.jspf" %>

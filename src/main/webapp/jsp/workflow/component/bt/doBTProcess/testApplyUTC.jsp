<%@ page pageEncoding="UTF-8"%>
<%-- The application of a background task's test process: the process's variables, which its background task works on. --%>
<% String[] fillDataActions = { "/process.do?method=getCBProcessVars" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
</body></html>

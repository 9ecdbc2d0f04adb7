<%@ page pageEncoding="UTF-8"%>
<%-- The result of a background task's test process: the process's variables, with the task's flag and report (btflag, btreporttext). --%>
<% String[] fillDataActions = { "/process.do?method=getCBProcessVars" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
</body></html>

<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- The current background task (btid) is run on demand (handleBT); the answer shows on the page. --%>
<form action="processDetail.do" method="post" onsubmit="call('processDetail.do', 'handleBT', new FormData(this)); say('后台任务已开始执行。'); return false"><input type="hidden" name="method" value="handleBT"/>
<input type="hidden" name="btid" value="<%= request.getAttribute("btid") %>"/>
<input type="hidden" name="piid" value="<%= request.getAttribute("piid") %>"/>
<input type="hidden" name="__usersession_uuid" value="<%= request.getParameter("__usersession_uuid") %>"/>
<button type="submit">执行后台任务</button></form>
<%@ include file="/jsp/workflow/answer.jspf" %>
</body></html>

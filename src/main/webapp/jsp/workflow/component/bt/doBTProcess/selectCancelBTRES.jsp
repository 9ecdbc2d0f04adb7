<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- The later waiting background tasks of the same object: the ones ticked are cancelled with the failed one (cancelSelectedBT,
	btgrid), and the process ends. --%>
<% DataStore btlist = (DataStore) request.getAttribute("btlist"); %>
<form onsubmit="this.querySelector('[name=btgrid]').value = JSON.stringify(Array.from(this.querySelectorAll(':checked'), function(b) { return { btid: Number(b.value) }; }));
	call(location.pathname, 'cancelSelectedBT', new FormData(this)); submitTask('btn_goNext'); return false">
<% for (int i = 0; i < btlist.rowCount(); i++) { %><label><input type="checkbox" value="<%= btlist.getString(i, "btid") %>"/><%= btlist.getString(i, "btid") %> <%= HtmlUtils.htmlEscape(btlist.getString(i, "btlabel")) %></label><br/>
<% } %><input type="hidden" name="eid" value="<%= HtmlUtils.htmlEscape(String.valueOf(request.getAttribute("eid"))) %>"/>
<input type="hidden" name="__usersession_uuid" value="<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>"/><input type="hidden" name="btgrid"/>
<button type="submit">取消选中的后台任务</button></form>
<%@ include file="/jsp/workflow/answer.jspf" %>
</body></html>

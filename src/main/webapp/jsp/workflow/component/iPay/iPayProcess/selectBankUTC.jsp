<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*,java.util.Map"%>
<% DataStore yhidvds = (DataStore) request.getAttribute("yhidvds"); Map yhidmap = (Map) request.getAttribute("yhidmap"); %>
<html><head><title>选择银行</title><%@ include file="pay.jspf" %></head>
<body>
<h3>选择银行</h3>
<div id="order">订单<%= request.getAttribute("orderid") %>：<%= request.getAttribute("description") %>，金额<%= request.getAttribute("jfje") %>元</div>
<%-- the bank chosen is the order's for good: once it is saved, the payment waits on the waiting page --%>
<form id="bank" action="iPay.do" method="post">
<input type="hidden" name="method" value="saveSelectedYh"/><input type="hidden" name="piid" value="<%= request.getParameter("piid") %>"/>
<input type="hidden" name="__usersession_uuid" value="<%= request.getParameter("__usersession_uuid") %>"/>
<% for (int i = 0; i < yhidvds.rowCount(); i++) { String yhid = yhidvds.getString(i, "yhid"); %>
<label><input type="radio" name="yhid" value="<%= yhid %>"/><img src="<%= yhidmap.get(yhid) %>" alt="<%= yhid %>"/></label>
<% } %>
<input type="submit" value="确定"/> <a href="iPay.do?method=openPayContent&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>" target="_blank">支付说明</a>
</form>
<div id="tip"></div>
<script>
if (JSON.parse(call("iPay.do", "checkYhidExists", location.search)).yhidExists) location.replace(pay + "fwWaitNetBankPayUTC");
document.getElementById("bank").onsubmit = function() {
	call("iPay.do", "saveSelectedYh", new FormData(this));
	if (JSON.parse(call("iPay.do", "checkYhidExists", location.search)).yhidExists) location.href = pay + "fwWaitNetBankPayUTC";
	else document.getElementById("tip").innerHTML = "请选择银行";
	return false;
};
</script>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>网银支付</title><%@ include file="pay.jspf" %></head>
<body><div id="message">请在打开的网银页面中完成支付</div>
<div id="order">订单<%= request.getAttribute("orderid") %>：<%= request.getAttribute("description") %>，金额<%= request.getAttribute("jfje") %>元</div>
<img id="bank" src="<%= request.getAttribute("yhiconpath") %>"/>
<%-- the net bank opens in a window of its own; the user comes back here and says how the payment went, which the platform confirms --%>
<p><a id="netbank" href="iPay.do?method=openNetBank&piid=<%= request.getParameter("piid") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>" target="_blank">打开网银</a>
<span id="opened"></span> <a href="iPay.do?method=openPayContent&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>" target="_blank">支付说明</a></p>
<p><button id="succeed" disabled>支付成功</button> <button id="fail" disabled>支付失败</button> <button id="query" disabled>查询支付结果</button>
<span id="tip"></span></p>
<script>
function report(state) {
	location.href = pay + (state == "2" ? "fwPaySucceedReportUTC" : state == "3" ? "fwPayFailReportUTC" : "fwdConfirmOrderFailed");
}
document.getElementById("succeed").onclick = function() { report(JSON.parse(call("iPay.do", "pressSucceedBtn", location.search)).payState); };
document.getElementById("fail").onclick = function() { report(JSON.parse(call("iPay.do", "pressFailBtn", location.search)).payState); };
document.getElementById("query").onclick = function() {
	var state = JSON.parse(call("iPay.do", "queryOrderHeavy", location.search)).payState;
	if (state == "1") document.getElementById("tip").innerHTML = "网银支付平台尚未收到支付";
	else report(state);
};
function opened() {
	var yes = JSON.parse(call("iPay.do", "checkNetBankOpened", location.search)).netBankOpened == "1";
	document.getElementById("opened").innerHTML = yes ? "网银已打开" : "网银尚未打开";
	document.getElementById("succeed").disabled = document.getElementById("fail").disabled = document.getElementById("query").disabled = !yes;
}
opened();
setInterval(opened, 3000);
</script>
</body></html>

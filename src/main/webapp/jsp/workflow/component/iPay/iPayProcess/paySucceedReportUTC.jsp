<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>网银支付</title><%@ include file="pay.jspf" %></head>
<body><div id="message">支付成功</div>
<div id="order">订单<%= request.getAttribute("orderid") %>：<%= request.getAttribute("description") %>，金额<%= request.getAttribute("jfje") %>元</div>
<img id="bank" src="<%= request.getAttribute("yhiconpath") %>"/>
<div id="next">提交本任务，缴费继续办理</div>
</body></html>

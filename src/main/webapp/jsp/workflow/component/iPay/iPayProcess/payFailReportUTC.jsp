<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>网银支付</title><%@ include file="pay.jspf" %></head>
<body><div id="message">支付失败</div>
<div id="order">订单<%= request.getAttribute("orderid") %>：<%= request.getAttribute("description") %>，金额<%= request.getAttribute("jfje") %>元</div>
<img id="bank" src="<%= request.getAttribute("yhiconpath") %>"/>
<%= "1".equals(request.getAttribute("jfjzrq")) ? "<div id=\"overdue\">已过缴费截止日期</div>" : "" %>
<div id="next">提交本任务后，将为本次缴费重新下单</div>
</body></html>

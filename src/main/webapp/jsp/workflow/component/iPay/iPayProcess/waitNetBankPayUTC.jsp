<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>网银支付</title></head>
<body><div id="message">请在打开的网银页面中完成支付</div>
<div id="order">订单<%= request.getAttribute("orderid") %>：<%= request.getAttribute("description") %>，金额<%= request.getAttribute("jfje") %>元</div>
<img id="bank" src="<%= request.getAttribute("yhiconpath") %>"/>
</body></html>

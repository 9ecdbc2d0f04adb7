<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*,com.solvovex.framework.taglib.smarttree.STreeBuilderSupport,com.solvovex.apps.process.detail.debug.tree.*,org.springframework.web.util.HtmlUtils"%>
<%-- The debug consoles' trees of what the request names: a definition (pdid: PdTree), a version (pdaid, pdid: PdaTree), a task
	point (tpid, taskTypeNum, pdaid: TdTree), an instance (piid: PiTree), a task instance (tid, piid: TiTree); each node a link to
	its page, its children below it. --%>
<%!
	private void tree(JspWriter out, STreeBuilderSupport builder, String uuid) throws Exception
	{
		DataStore nodes = builder.getNodes();
		out.print("<ul>");
		for (int i = 0; i < nodes.rowCount(); i++)
		{
			Object href = nodes.get(i).get("href");
			String label = HtmlUtils.htmlEscape(String.valueOf(nodes.get(i).get("label")));
			out.print(href == null || "".equals(href) ? "<li>" + label : "<li><a href=\"" + href + "&__usersession_uuid=" + uuid + "\">" + label + "</a>");
			if ("0".equals(nodes.get(i).get("leaf")))
			{
				tree(out, builder.children(i), uuid);
			}
			out.print("</li>");
		}
		out.print("</ul>");
	}
%>
<%
	String uuid = HtmlUtils.htmlEscape(String.valueOf(request.getParameter("__usersession_uuid")));
	DataObject p = new DataObject();
	for (String key : new String[] { "pdid", "pdaid", "tpid", "taskTypeNum", "piid", "tid" })
	{
		if (request.getParameter(key) != null && !"".equals(request.getParameter(key))) p.put(key, request.getParameter(key));
	}
%>
<html><head><title>流程调试</title></head>
<body>
<% if (p.containsKey("piid")) { %>
<ul><li><a href="sefpivap.do?method=getAllTasksByPI&piid=<%= HtmlUtils.htmlEscape(p.getString("piid")) %>&__usersession_uuid=<%= uuid %>">办理过程</a></li>
<li><a href="sefpivap.do?method=getApproveLog&piid=<%= HtmlUtils.htmlEscape(p.getString("piid")) %>&__usersession_uuid=<%= uuid %>">审批记录</a></li></ul>
<% }
	if (p.containsKey("tid")) { TiTree t = new TiTree(); t.init(new DataObject(p)); tree(out, t, uuid); }
	else if (p.containsKey("piid")) { PiTree t = new PiTree(); t.init(new DataObject(p)); tree(out, t, uuid); t = new PiTree(); t.createDisplasyworkNodes(null, new DataObject(p)); tree(out, t, uuid); }
	if (p.containsKey("tpid")) { TdTree t = new TdTree(); t.init(new DataObject(p)); tree(out, t, uuid); }
	if (p.containsKey("pdid")) { PdTree t = new PdTree(); t.pdroot(new DataObject(p)); tree(out, t, uuid); }
	if (p.containsKey("pdaid") && !p.containsKey("tpid"))
	{
		PdaTree t = new PdaTree(); t.init(new DataObject(p)); tree(out, t, uuid);
		t = new PdaTree(); t.createtablenods(null, new DataObject(p)); tree(out, t, uuid);
		t = new PdaTree(); t.dppNods(null, new DataObject(p)); tree(out, t, uuid);
	}
%>
</body></html>

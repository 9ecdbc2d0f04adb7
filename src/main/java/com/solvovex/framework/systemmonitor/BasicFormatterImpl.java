package com.solvovex.framework.systemmonitor;

/**
 * Lays out SQL text for reading: each main clause on a new line.
 */
public class BasicFormatterImpl
{
	private static final String[] CLAUSES = { "select", "from", "where", "group by", "having", "order by", "union", "insert into",
			"values", "update", "set", "delete", "and", "or" };

	public String formatSql(String sql)
	{
		if (sql == null)
		{
			return null;
		}
		String text = sql.trim().replaceAll("\\s+", " ");
		for (String clause : CLAUSES)
		{
			String indent = "and".equals(clause) || "or".equals(clause) ? "\n    " : "\n";
			text = text.replaceAll("(?i) (" + clause.replace(" ", "\\s") + ") ", indent + "$1 ");
		}
		return text.trim();
	}
}

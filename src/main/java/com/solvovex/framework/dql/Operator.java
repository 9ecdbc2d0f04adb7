/*
 * Maps expression tokens to precedence levels: or-words 1, and-words 2, comparisons 3. Any other
 * token gets 0, which isOperator reads as "not an operator".
 */
package com.solvovex.framework.dql;

import java.util.Arrays;
import java.util.List;

/**
 * The operators of a logical expression, with their precedence (higher binds tighter).
 */
public class Operator
{
	static final List<String> OR = Arrays.asList("or", "||");

	static final List<String> AND = Arrays.asList("and", "&&");

	static final List<String> COMPARE = Arrays.asList("==", "=", "!=", "<>", ">", ">=", "<", "<=");

	public static boolean isOperator(Object token)
	{
		return token instanceof String && precedence((String) token) > 0;
	}

	static int precedence(String token)
	{
		String t = token.toLowerCase();
		// Lowercasing lets "AND" or "Or" match the word lists; for example "&&" gives 2, ">="
		// gives 3 and "not" gives 0.
		return OR.contains(t) ? 1 : AND.contains(t) ? 2 : COMPARE.contains(t) ? 3 : 0;
	}
}

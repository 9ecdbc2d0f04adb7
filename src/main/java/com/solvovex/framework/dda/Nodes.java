/*
 * Nodes form a tree through subNodes. Every accessor stores or returns the given object as it is,
 * without copying, and each field stays null until it is set.
 */
package com.solvovex.framework.dda;

import java.util.List;
import java.util.Map;

/**
 * One element of a parsed XML document: tag name, text, attributes and child elements.
 */
public class Nodes
{
	private String tagName;

	private String value;

	/**
	 * Attribute names mapped to their values.
	 */
	private Map<String, String> attributes;

	private List<Nodes> subNodes;

	public String getTagName()
	{
		return tagName;
	}

	public void setTagName(String tagName)
	{
		this.tagName = tagName;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public Map<String, String> getAttributes()
	{
		return attributes;
	}

	public void setAttributes(Map<String, String> attributes)
	{
		this.attributes = attributes;
	}

	public List<Nodes> getSubNodes()
	{
		return subNodes;
	}

	public void setSubNodes(List<Nodes> subNodes)
	{
		this.subNodes = subNodes;
	}
}

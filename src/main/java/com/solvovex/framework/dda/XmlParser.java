/*
 * Turns an XML document, read from a file or a string, into a tree of Nodes. Each node holds an
 * element's tag name, its own text, its attributes and its child nodes. Both read methods fill the
 * instance's single root Nodes field in place and return it, so repeated reads on one parser
 * overwrite and return the same object.
 */
package com.solvovex.framework.dda;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class XmlParser
{
	private String fileName;
	private Nodes nodes = new Nodes();

	/**
	 * 为节点加上一些属性。
	 */
	@SuppressWarnings("unchecked")
	private void addAttributes(Element element, Nodes node)
	{
		node.setValue(element.getText());
		node.setTagName(element.getName());
		List<Attribute> tmp = element.attributes();
		// Attributes are kept in a TreeMap, so they are ordered by name rather than by document
		// order.
		Map<String, String> attributes = new TreeMap<String, String>();
		for (Attribute attr : tmp)
		{
			attributes.put(attr.getName(), attr.getValue());
		}
		node.setAttributes(attributes);
	}

	/**
	 * 利用递归方法遍历XML树，生成节点的编码和值等。
	 */
	@SuppressWarnings("unchecked")
	private void formNodeTree(Element element, Nodes node)
	{
		List<Element> tmp = element.elements();
		List<Nodes> nodes = null;
		// Children are built depth first in document order. A leaf element gets null subNodes
		// rather than an empty list.
		if (tmp.size() > 0)
		{
			nodes = new ArrayList<Nodes>();
			for (Element subElement : tmp)
			{
				Nodes subNode = new Nodes();
				addAttributes(subElement, subNode);
				formNodeTree(subElement, subNode);
				nodes.add(subNode);
			}
		}
		node.setSubNodes(nodes);
	}

	/**
	 * 创建不加载外部实体和外部DTD的解析器。
	 */
	private SAXReader createReader() throws SAXException
	{
		SAXReader saxReader = new SAXReader();
		// These three features turn off external general entities, external parameter entities and
		// external DTD loading, so such references are not fetched while parsing.
		saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return saxReader;
	}

	public Nodes readXml() throws Exception
	{
		// Requires the fileName constructor. With the no-argument constructor fileName is null,
		// and the File constructor then throws NullPointerException.
		File tmpFd = new File(this.fileName);
		SAXReader saxReader = createReader();
		Document document = saxReader.read(tmpFd);
		Element rootElement = document.getRootElement();
		addAttributes(rootElement, nodes);
		formNodeTree(rootElement, nodes);
		return nodes;
	}

	public Nodes readXmlByString(String xml) throws Exception
	{
		
		Document document = createReader().read(new StringReader(xml));
		
		Element rootElement = document.getRootElement();
		addAttributes(rootElement, nodes);
		formNodeTree(rootElement, nodes);
		return nodes;
	}
	
	public XmlParser()
	{
	}
	public XmlParser(String fileName)
	{
		this.fileName = fileName;
	}
}

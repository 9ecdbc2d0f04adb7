/*
 * Builds a PrintInfo from an XML file on disk: the file is parsed with dom4j, then each child of
 * the root is handled by its tag. A ROWDATA child becomes a DataStore registered under its name
 * attribute, with each of its children a row and each grandchild a column. Any other child is
 * treated as a group whose children become single values keyed by tag name. This is the layout
 * PrintInfo.toXmlString writes, so its output can be read back.
 */
package com.solvovex.framework.printer.data;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.printer.assemble.exception.PrinterAssembleException;
import com.solvovex.framework.util.DataStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class PrintInfoFactory
{
	public PrintInfoFactory()
	{
		super();
	}

	/**
	 * A null name fails at once; a missing or unparsable file surfaces as PrinterAssembleException
	 * from getDocumentByFileName.
	 */
	public static PrintInfo buildFromXml(String xmlFileName)
			throws PrinterAssembleException, AppException
	{
		if(xmlFileName == null)
            throw new PrinterAssembleException("xml文件名为空!");

		PrintInfoFactory factory = new PrintInfoFactory();

		Document doc = factory.getDocumentByFileName(xmlFileName);

		return factory.getPiFromXML(doc);
	}

	private ArrayList<Element> getChildElement(Element element)
	{
		ArrayList<Element> al = new ArrayList<Element>();
		if(element == null)
			return al;
		for(Iterator it = element.elementIterator(); it.hasNext();)
		{
			Element e = (Element) it.next();
			al.add(e);
		}
		return al;
	}

	private Document getDocumentByFileName(String fileName)
			throws PrinterAssembleException
	{
		SAXReader reader = new SAXReader();
		File f = new File(fileName);
		if(!f.exists() && !f.isFile())
            throw new PrinterAssembleException("xml文件[" + fileName + "]不存在!");
        try
        {
			// 不解析外部实体
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			Document d = reader.read(f);

			return d;
		}
        catch (Exception e)
        {
            // Any failure while setting features or parsing is reported with only the file name in
            // the message.
            throw new PrinterAssembleException("xml文件[" + fileName + "]打开失败!");
        }
    }

	private DataStore getDsFromDataElement(Element dataEle)
			throws PrinterAssembleException, AppException
	{
		DataStore retDS = new DataStore();
		if(dataEle == null)
			return retDS;

		int i = 0;
		// i counts rows from 0 and advances with the iterator, so it always matches the row that
		// addRow has just appended. Example: <ROW><X>1</X></ROW><ROW><X>2</X></ROW> gives row 0
		// with X="1" and row 1 with X="2".
		for(Iterator it = dataEle.elementIterator(); it.hasNext(); i++)
		{
			Element e = (Element) it.next();
			retDS.addRow();

			for(Iterator itColumn = e.elementIterator(); itColumn.hasNext();)
			{
				Element columnElement = (Element) itColumn.next();

				try
				{
					// Values are stored as element text, so every column holds a String.
					retDS.put(i, columnElement.getName(), columnElement
							.getText());
				}
				catch (AppException ex)
				{
					throw new PrinterAssembleException("DataStore put参数不成功，第["
							+ i
							+ "]行，名字["
							+ columnElement.getName()
							+ "]，值["
							+ columnElement.getText() + "]有误!");
				}
			}
		}

		return retDS;
	}

	private void getDsPiFromXml(Element e, PrintInfo pi)
			throws PrinterAssembleException, AppException
	{
		if(e == null)
			throw new PrinterAssembleException("处理xml文件得到数据集时，传入元素为空!");

		// tag 中属性为 name
		String dsName = e.valueOf("@name");

		pi.putDataStore(dsName, getDsFromDataElement(e));
	}

	private PrintInfo getPiFromXML(Document xmlDoc)
			throws PrinterAssembleException, AppException
	{
		PrintInfo retPI = buildEmptyInfo();
		Element rootEle = getRootElement(xmlDoc);

		if(rootEle == null)
			return retPI;

		ArrayList<Element> alElement = getChildElement(rootEle);

		for(int i = 0; i < alElement.size(); i++)
		{
			Element e = alElement.get(i);

			// The tag test ignores case, so a child named rowdata is also read as a table.
			if("ROWDATA".equalsIgnoreCase(e.getName()))// 说明是 dataStore
				getDsPiFromXml(e, retPI);
			else
				// 如果是变量对象
				getSinglePiFromElement(e, retPI);
		}

		return retPI;
	}

	private Element getRootElement(Document doc)
	{
		if(doc == null)
			return null;

		return doc.getRootElement();
	}

	private void getSinglePiFromElement(Element e, PrintInfo pi)
			throws PrinterAssembleException
	{
		if(e == null)
			throw new PrinterAssembleException("处理xml文件得到变量时，传入元素为空!");

		Iterator it = e.elementIterator();

		while (it.hasNext())
		{
			Element ele = (Element) it.next();

			// A repeated tag name, in the same group or in another one, overwrites the earlier
			// value.
			pi.putSingleValue(ele.getName(), ele.getText());
		}
	}

	/**
	 * 构造一个空的PrintInfo，该函数可以当工厂的给定产品。
	 * 
	 * @return
	 */
	public PrintInfo buildEmptyInfo()
	{
		return new PrintInfo();
	}

}

package com.solvovex.framework.taglib.smarttree;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds the nodes of a smart tree. init adds the top nodes; a node that names a child method
 * (String parentNodeId, DataObject para) of this class, or of another builder class, gets its
 * children from that method when it is expanded.
 */
public abstract class STreeBuilderSupport implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** One node of the tree. */
	public class STreeItem implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private final DataObject node = new DataObject();

		private DataObject para;

		STreeItem(String parentId, String id, String label, String href, String builderClass, String childMethod, DataObject para)
		{
			node.put("parentid", parentId == null ? "" : parentId);
			node.put("id", id);
			node.put("label", label);
			node.put("href", href);
			node.put("builderclass", builderClass);
			node.put("childmethod", childMethod);
			node.put("leaf", childMethod == null ? "1" : "0");
			this.para = para;
		}

		public STreeItem setIconId(String iconId)
		{
			node.put("iconid", iconId);
			return this;
		}
	}

	private final java.util.List<STreeItem> items = new java.util.ArrayList<STreeItem>();

	/** Adds the top nodes; a builder may name another init method of its own instead. */
	public void init(DataObject data) throws Exception
	{
	}

	public STreeItem addChildItem(String parentId, String id, String label, String href, String childMethod, DataObject para)
	{
		return addChildFromOtherClass(parentId, id, label, href, getClass().getName(), childMethod, para);
	}

	public STreeItem addChildFromOtherClass(String parentId, String id, String label, String href, String builderClass,
			String childMethod, DataObject para)
	{
		STreeItem item = new STreeItem(parentId, id, label, href, childMethod == null ? null : builderClass, childMethod, para);
		items.add(item);
		return item;
	}

	/** The nodes added so far. */
	public DataStore getNodes()
	{
		DataStore ds = new DataStore();
		for (STreeItem item : items)
		{
			ds.addRow(item.node);
		}
		return ds;
	}

	/** The children of the node at the given index of getNodes(): the nodes its child method adds. */
	public DataStore expand(int index) throws Exception
	{
		return children(index).getNodes();
	}

	/** The builder that holds the children of the node at the given index, to expand them in turn. */
	public STreeBuilderSupport children(int index) throws Exception
	{
		STreeItem item = items.get(index);
		String method = (String) item.node.get((Object) "childmethod");
		if (method == null)
		{
			return new STreeBuilderSupport() {};
		}
		STreeBuilderSupport builder = (STreeBuilderSupport) Class.forName((String) item.node.get((Object) "builderclass")).newInstance();
		try
		{
			builder.getClass().getMethod(method, String.class, DataObject.class).invoke(builder, item.node.get((Object) "id"),
					item.para == null ? new DataObject() : item.para);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new AppException(e.getCause());
		}
		return builder;
	}
}

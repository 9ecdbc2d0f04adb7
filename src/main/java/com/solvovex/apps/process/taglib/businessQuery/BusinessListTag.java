/*
 * Collects the attributes of a business list tag for a BusinessListTagImpl that renders it.
 * doStartTag settles the four margins, nested item tags register through addColumn or addChild
 * while the body runs, and doEndTag copies the attributes into impl, picks the height mode, adds
 * impl to the enclosing STagI tag and then calls release.
 */
package com.solvovex.apps.process.taglib.businessQuery;

import com.solvovex.framework.taglib.SImpl;
import com.solvovex.framework.taglib.STagI;
import com.solvovex.framework.util.StringUtil;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/*
 * 业务查询
 */
public class BusinessListTag extends BodyTagSupport implements STagI
{
	private static final long serialVersionUID = 1L;
    private String name = ""; //代名词(为char或者chars)，用于在页面上标识和引用本组件
    private String columnCount = "1"; //显示列数(1列、2列、3列……)
    private String height;//组件高度
    private String refreshInterval = "10"; //自动刷新间隔
    private String refreshIconVisible = "true";//刷新图标是否可见
    private String refreshCallBackFn = null; //刷新回调上层
    private String domID = StringUtil.getUUID(); //组件容器的ID
    /**
     * Receives child items while the body runs; release replaces it, so the object handed to the
     * parent is not touched again by this tag.
     */
    private BusinessListTagImpl impl = new BusinessListTagImpl();
    
    /**
     * -1 means not set: in doStartTag the general margin fills any unset side, and 0 is used when
     * margin is unset too.
     */
    private int margin=-1;
    private int marginTop=-1;
    private int marginRight=-1;
    private int marginBottom=-1;
    private int marginLeft=-1;
    
	public void addChild(SImpl v) throws JspException
	{	
		impl.addChild(v);
	}
	
	public void addColumn(AlarmTypeI s)
	{
        impl.addColumn(s);
	}
	
    public int doEndTag() throws JspException
    {
    	// impl gets the height string as written, for example "200px", before the px suffix is cut
    	// below.
    	impl.setName(name);
    	impl.setColumnCount(columnCount);
    	impl.setHeight(height);
    	impl.setRefreshInterval(refreshInterval);
    	impl.setRefreshIconVisible(refreshIconVisible);
    	impl.setRefreshCallBackFn(refreshCallBackFn);
    	impl.setDomID(domID);
    	
        impl.setMarginBottom(marginBottom);
        impl.setMarginLeft(marginLeft);
        impl.setMarginRight(marginRight);
        impl.setMarginTop(marginTop);
        
        // Example: "fit", null or "" give mode 2; "200px" has its last two characters cut to
        // "200", giving mode 0 and a fixed content height of 200. A value such as "50%" makes
        // Integer.parseInt throw NumberFormatException.
        if("fit".equals(height) ){//自动适应模式
        	impl.setHeightMode(2);
        }else if(height == null || "".equals(height)) {//自动适应模式
        	impl.setHeightMode(2);
        }else{//固定大小
        	 if(height.indexOf("px")>-1){
        		 height = height.substring(0, height.length()-2);
        	 }
        	 impl.setHeightMode(0);
        	 impl.setFixContentHeight(Integer.parseInt(height));
        }
        
        impl.setTagType(1);
        
        impl.setWidthMode(2);
        
        // The cast fails with ClassCastException if the enclosing tag is not an STagI.
        STagI parent = (STagI) this.getParent();
        if (parent == null)
        {
            throw new JspException("JSP页面中缺少body标签，body标签必须作为JSP页面中的顶级标签，请检查。");
        }
        parent.addChild(impl);
        // Resetting after impl has been handed to the parent leaves that impl with the parent and
        // starts the next use of this tag with a new one.
        release();
        return EVAL_PAGE;
    }
    
    public int doStartTag() throws JspException
    {
       //校验边距属性
    	if(marginTop==-1){
    		if(margin==-1){
    			marginTop=0;
    		}else{
    			marginTop=margin;
    		}
    	}
    	if(marginRight==-1){
    		if(margin==-1){
    			marginRight=0;
    		}else{
    			marginRight=margin;
    		}  		
    	}
    	if(marginBottom==-1){
    		if(margin==-1){
    			marginBottom=0;
    		}else{
    			marginBottom=margin;
    		}  		
    	}
    	if(marginLeft==-1){
    		if(margin==-1){
    			marginLeft=0;
    		}else{
    			marginLeft=margin;
    		}  		
    	}
    	// Only a negative value reaches this check, set on one side or passed on through margin;
    	// for example margin -3 makes every unset side -3 and throws.
    	if(marginLeft<0 || marginTop<0 || marginRight<0 || marginBottom<0){
    		throw new JspException("对名为【"+this.name+"】的标签【"+BusinessListTag.class.getName()+"】指定的外边距属性不能为负值，请检查标签属性是否配置正确!");
    	}
    	
        // Evaluates the body so nested item tags can add themselves to impl before doEndTag hands
        // it on.
        return EVAL_BODY_INCLUDE;
    }

    public int doAfterBody() throws JspException
    {
        return SKIP_BODY;
    }	
    
	public List<SImpl> getChildren() throws JspException
	{
		return impl.getChildren();
	}
	
    /**
     * 初始化变量
     */
    public void release()
    {
    	super.release();
        name = "";
        columnCount = "1";
        refreshIconVisible = "true";
        refreshInterval = "10";
        domID = StringUtil.getUUID();
        impl = new BusinessListTagImpl();
        
        margin=-1;
        marginTop=-1;
        marginRight=-1;
        marginBottom=-1;
        marginLeft=-1;
    }
	
    /**
     * 该值为显示列数(1列、2列、3列……)
     * @param columnCount
     */
	public void setColumnCount(String columnCount)
	{
		this.columnCount = columnCount;
	}

	/**
	 * 组件的高度，可配置的值：1、高度值 2、fit
	 * @param height
	 */
	public void setHeight(String height)
	{
		this.height = height;
	}

	public void setMargin(int margin)
	{
		this.margin = margin;
	}

	public void setMarginBottom(int marginBottom)
	{
		this.marginBottom = marginBottom;
	}

	public void setMarginLeft(int marginLeft)
	{
		this.marginLeft = marginLeft;
	}

	public void setMarginRight(int marginRight)
	{
		this.marginRight = marginRight;
	}

	public void setMarginTop(int marginTop)
	{
		this.marginTop = marginTop;
	}

	/**
	 * 组件名称，代名词(为char或者chars)，用于在页面上标识和引用本组件
	 * @param name
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * 列表数据刷新时的回调函数
	 * @param refreshCallBackFn
	 */
	public void setRefreshCallBackFn(String refreshCallBackFn)
	{
		this.refreshCallBackFn = refreshCallBackFn;
	}

	/**
	 * 刷新图标是否可见，可选值：1、true 2、false
	 * @param refreshIconVisible
	 */
	public void setRefreshIconVisible(String refreshIconVisible)
	{
		this.refreshIconVisible = refreshIconVisible;
	}

	//自动刷新间隔
	public void setRefreshInterval(String refreshInterval)
	{
		this.refreshInterval = refreshInterval;
	}
    
}

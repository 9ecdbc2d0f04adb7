package cn.com.solvovex.mhsc.base;

/**
 * 由JSON填充的数据对象，同JsonBean
 */
public abstract class BaseBean extends JsonBean {
}

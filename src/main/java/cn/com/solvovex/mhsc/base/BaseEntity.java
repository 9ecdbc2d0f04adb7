package cn.com.solvovex.mhsc.base;

/**
 * Base of the shared entities (publicentities): beans read from the server's JSON like any JsonBean.
 */
public abstract class BaseEntity extends JsonBean {
}

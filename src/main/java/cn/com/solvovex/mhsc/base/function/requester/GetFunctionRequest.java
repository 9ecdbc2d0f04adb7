/*
 * A JsonBean carrying the customer fields for the function list request. Each constructor overload
 * matches one flavor branch in FunctionListLoader, and any fields a constructor does not take stay
 * null.
 */
package cn.com.solvovex.mhsc.base.function.requester;

import cn.com.solvovex.mhsc.base.JsonBean;

public class GetFunctionRequest extends JsonBean {
    private String customerstate;
    private String customerid;
    private String usertype;
    /**
     * Set only by the four-argument form, which ganSu uses with either the stored system or
     * "nosystem".
     */
    private String systemtype;

    public GetFunctionRequest(String customerstate, String customerid) {
        this.customerstate = customerstate;
        this.customerid = customerid;
    }

    public GetFunctionRequest(String customerstate, String customerid, String usertype) {
        this.customerstate = customerstate;
        this.customerid = customerid;
        this.usertype = usertype;
    }

    public GetFunctionRequest(String customerstate, String customerid, String usertype, String systemtype) {
        this.customerstate = customerstate;
        this.customerid = customerid;
        this.usertype = usertype;
        this.systemtype = systemtype;
    }
}

/*
 * Checked exception for remote-call failures that holds a code and a client-facing text. The
 * message puts the code in front of the text, so (-10002, "x") yields "-10002x" while
 * getClientDesc returns only "x". Constructors without a code use -10002.
 */
package com.solvovex.framework.exception;

/**<br>远程调用异常<br>
 * 
 */
public class RemoteException extends Exception {

    private static final long serialVersionUID = 1L;
    
	private int errcode;
  
    private String errtext;
	  
    public RemoteException()
    {
        this(-10002,"程序出现远程调用异常!"); 
    }
    
    public String getClientDesc() {
		return errtext;
	}

	public int getErrorCode() {
		return errcode;
	}

    public RemoteException(String msg)
    {
        this(-10002, msg);
    }

    public RemoteException(int errcode, String errtext) {
        super(errcode + errtext);
        this.errcode=errcode;
        this.errtext=errtext;
    }


}

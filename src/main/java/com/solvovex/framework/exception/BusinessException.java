/*
 * Checked exception that carries a numeric stateFlag next to its message; every constructor except
 * the (int, String) one sets the flag to -1. The (String, String) constructor joins both strings
 * with no separator, so ("A", "B") gives the message "AB".
 */
package com.solvovex.framework.exception;

public class BusinessException extends Exception
{
    private int stateFlag; 
    
    public BusinessException()
    {
        super();
        stateFlag = -1;
    }

    public int getStateFlag(){
    	return stateFlag;
    }
    
    public BusinessException(int stateFlag, String msg)
    {
        super(msg);
        this.stateFlag = stateFlag ;
    }
     
    public BusinessException(String msg)
    {
        super(msg);
        stateFlag = -1;
    }

    public BusinessException(String msg, String cause)
    {
        super(msg + cause);
        stateFlag = -1;
    }

    public BusinessException(String msg, Throwable cause)
    {
        super(msg,cause);
        stateFlag = -1;
    }

    public BusinessException(Throwable cause)
    {
        super(cause);
        stateFlag = -1;
    }
    

}

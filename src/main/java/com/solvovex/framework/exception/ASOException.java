package com.solvovex.framework.exception;

/**<br>ASO异常，包含错误编号、出错提示、原始异常<br> */
public class ASOException extends Exception {

    private int stateFlag;



   /** <br>有异常信息的ASOException构造函数<br>
    *  @param errmsg 出错提示
    */
    public ASOException(String errmsg) {
        super(errmsg);
        stateFlag = -1;
    }

   /** <br>通过异常信息构造ASOException<br>
    *  @param ex 异常信息
    */
    public ASOException(Throwable ex) {
        this(ExceptionCode.defaultCode, ex == null ? "程序出现系统异常!" : ex.toString(), ex);
    }

	/**<br>带有错误编号、出错提示的ASOException构造函数<br>
	 *  @param stateFlag 错误编号
     *  @param errmsg 出错提示
	 */
	 public ASOException(int stateFlag, String errmsg) {
		 super(errmsg);
		 this.stateFlag = stateFlag;
	 }


    public int getStateFlag(){
    	return stateFlag;
    }


   /** <br>带有错误提示、异常信息的ASOException构造函数<br>
    *  @param errmsg 错误提示
    *  @param ex 异常信息
    */
    public ASOException(String errmsg, Throwable ex) {
        super(errmsg, ex);
        stateFlag = -1;
    }

    /**<br>带有错误编号、出错提示、异常信息的ASOException构造函数<br>
	 *  @param errorId 错误编号
	 *  @param errmsg 错误提示
	 *  @param ex 异常信息
	 */
	 public ASOException(int errorId, String errmsg, Throwable ex) {
		 super(errorId + errmsg, ex);
		 stateFlag = errorId;
	 }

}

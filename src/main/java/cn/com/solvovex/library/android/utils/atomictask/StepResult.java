/*
 * Carries an error code and text for one step, where success means the code is exactly 0.
 */
package cn.com.solvovex.library.android.utils.atomictask;

public class StepResult {

    /**
     * These defaults make a StepResult built with no arguments a failure with code -1 and empty
     * text.
     */
    private int errorCode = -1;
    private String errorText = "";

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public boolean isSuccess(){
        return errorCode == 0;
    }

    public static StepResult success(String errorText){
        return new StepResult(0, errorText);
    }

    public static StepResult success() {
        return StepResult.success("");
    }

    public static StepResult fail(int errorCode, String errorText){
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode can't be 0 for failure cases.");
        }
        return new StepResult(errorCode, errorText);
    }

    /**
     * Unlike fail, this constructor accepts any code, so new StepResult(0, text) is a success.
     */
    public StepResult(int errorCode, String errorText) {
        this.errorCode = errorCode;
        this.errorText = errorText;
    }

    public StepResult() {

    }

}

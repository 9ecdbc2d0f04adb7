/*
 * A checked exception that carries only a detail message, with no cause.
 */
package cn.com.solvovex.bacchus.modules.exception;

/**
 * Bacchus异常
 */
public class BacchusException extends Exception {
    public BacchusException(String detailMessage) {
        super(detailMessage);
    }
}

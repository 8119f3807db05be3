/*
 * Unchecked exception that carries an optional numeric code beside its message, often taken from a
 * ResultEnum entry.
 */
package cn.zalriza.common.exception;

public class ApiException extends RuntimeException{
    /**
     * Stays null when only the message constructor is used.
     */
    private Integer code;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(ResultEnum resultEnum) {
        super(resultEnum.getMsg());
        this.code = resultEnum.getCode();
    }

    public ApiException(ResultEnum resultEnum, String message) {
        super(message);
        this.code = resultEnum.getCode();
    }

    public ApiException(Integer code,String msg) {
        super(msg);
        this.code = code;
    }

    /**
     * Returning this without recording a stack trace makes the exception cheaper to throw, but
     * traces will be empty.
     */
    @Override
    public Throwable fillInStackTrace() {
        return this;
    }

    public Integer getCode() {
        return code;
    }
}

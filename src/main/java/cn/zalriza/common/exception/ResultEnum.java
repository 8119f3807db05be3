/*
 * Fixed status codes, each paired with a Chinese message. ApiException reads both through getCode
 * and getMsg. A three-digit group code (100, 300, 400, 500, 600) heads each block, and the detail
 * codes under it start with the same digit, for example 3001 to 3004 under 300.
 */
package cn.zalriza.common.exception;

public enum ResultEnum {
    // 成功状态码
    SUCCESS(200, "请求成功"),
    // 数据操作成功

    OPERATION_SUCCESS(2002, "操作成功"),
    /**
     * The success codes follow the same pattern, with 200 as the group code and 2002 to 2004 as
     * detail codes.
     */
    DATA_UPDATE_SUCCESS(2003, "数据更新成功"),

    DATA_DELETE_SUCCESS(2004, "数据删除成功"),
    // 账户校验失败，包括用户不存在等
    ACCOUNT_CHECK_FAILED(100, "账户校验失败"),
    /**
     * Account codes 1001 to 1005 fall under 100.
     */
    LOGIN_EXPIRED(1001, "登录失效"),
    PASSWORD_ERROR(1002, "密码错误"),
    USER_NOT_FOUND(1003, "用户不存在"),
    ACCOUNT_LOCKED(1004, "账户被锁定"),
    VERIFICATION_CODE_ERROR(1005, "验证码错误"),

    // 参数校验失败
    PARAMETER_CHECK_FAILED(300, "参数校验失败"),
    PARAMETER_EMPTY(3001, "入参为空"),
    PARAMETER_FORMAT_ERROR(3002, "入参格式错误"),
    PARAMETER_OUT_OF_RANGE(3003, "入参超出范围"),
    PARAMETER_BUSINESS_RULE_VIOLATION(3004, "入参不符合业务规则"),

    // 系统繁忙
    SYSTEM_BUSY(400, "系统繁忙，请稍后再试"),
    /**
     * Codes 4001 to 4004 sit under the "system busy" group 400, though they cover data,
     * third-party services and permissions.
     */
    DATA_EXISTS(4001, "数据已存在"),
    DATABASE_OPERATION_FAILED(4002, "数据库操作失败"),
    THIRD_PARTY_SERVICE_CALL_FAILED(4003, "第三方服务调用失败"),
    PERMISSION_DENIED(4004, "缺少必要权限"),

    // 系统异常
    SYSTEM_ERROR(500, "系统异常"),
    // 文件操作失败
    FILE_FAILED(600, "文件操作失败"),
    /**
     * File codes 6001 to 6003 fall under 600.
     */
    FILE_UPLOAD_FAILED(6001, "文件上传失败"),
    UNSUPPORTED_FILE_FORMAT(6002, "文件格式不支持"),
    FILE_SIZE_EXCEEDS_LIMIT(6003, "文件大小超出限制");

    private final int code;
    private final String msg;
    public int getCode() {
        return code;
    }
    public String getMsg() {
        return msg;
    }
    private ResultEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}

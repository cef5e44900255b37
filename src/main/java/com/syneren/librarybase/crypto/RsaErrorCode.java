/*
 * Lists the RSA failures as fixed pairs of code and user-facing message, exposed through
 * CryptoError's getters.
 */
package com.syneren.librarybase.crypto;

/**
 * RSA加解密的错误
 */
public enum RsaErrorCode implements CryptoError {
    /**
     * Codes run RSA001 to RSA005, with RSA999 as the catch-all for other encryption exceptions.
     */
    ARITHMETIC_NOT_EXISTS("RSA001", "无此加密算法"),
    SECURITY_KEY_IS_INVALID("RSA002", "密钥非法"),
    SECURIRY_KEY_IS_NULL("RSA003", "密钥为空"),
    CONTENT_LENGTH_IS_INVALID("RSA004", "明文长度非法"),
    CONTENT_IS_BROKEN("RSA005", "数据已损坏"),
    OTHER_SECURITY_EXCEPTION("RSA999", "加解密异常");

    /**
     * Set once per constant in the constructor.
     */
    private final String code;
    private final String message;

    RsaErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getCode() {
        return code;
    }
}

/*
 * Unchecked exception that carries an error code with its detail; the detail is also the message,
 * and toString joins them as "code:detail".
 */
package com.syneren.librarybase.crypto;

public final class CryptoException  extends RuntimeException{

    private final String code;
    private final String detail;

    public CryptoException(String code, String detail){
        super(detail);
        this.code = code;
        this.detail = detail;
    }

    public CryptoException(CryptoError e){
        this(e.getCode(), e.getMessage());
    }

    public String toString(){
        return String.format("%s:%s", this.code, this.detail);
    }
}

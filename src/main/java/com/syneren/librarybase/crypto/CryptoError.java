/*
 * Supplies the code and message that CryptoException copies from an error value.
 */
package com.syneren.librarybase.crypto;

public interface CryptoError {
    public String getMessage();
    public String getCode();
}

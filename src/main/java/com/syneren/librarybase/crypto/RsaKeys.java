/*
 * Holds a Base64 public key, a private key string and two RsaCipher instances, both UTF-8, one
 * with PKCS#1 padding and one with the provider's default for "RSA". The fields are public, static
 * and not final, so every caller shares them and any caller can reassign them.
 */
package com.syneren.librarybase.crypto;

import java.nio.charset.Charset;

public class RsaKeys {
    /**
     * RSA公钥
     */
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDACwPDxYycdCiNeblZa9LjvDzbiZU1vc9gKRcG/pGjZ/DJkI4HmoUE2r/o6SfB5az3s+H5JDzmOMVQ63hD7LZQGR4k3iYWnCg3UpQZkZEtFtXBXsQHjKVJqCiEtK+gtxz4WnriDjf+e/CxJ7OD03e7sy5NY/akVmYNtghKZzz6jwIDAQAB";

    /**
     * RSA私钥
     */
    public static String privateKey = "YOUR_RSA_PRIVATE_KEY";

    /**
     * PKCS1填充的RSA加密器
     */
    public static RsaCipher pkcs1Cipher = new RsaCipher(Charset.forName("utf-8"), "RSA/ECB/PKCS1Padding");

    /**
     * 原始的RSA加密机
     */
    public static RsaCipher rawRsaCipher = new RsaCipher(Charset.forName("utf-8"), "RSA");
}

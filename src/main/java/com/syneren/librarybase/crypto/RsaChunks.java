package com.syneren.librarybase.crypto;

import java.util.ArrayList;
import java.util.List;

/**
 * 按39个字符分段进行RSA加密
 */
public class RsaChunks {

    /**
     * 由于Rsa存储内容大小有一个最长的限制，因此需要分组加密
     * A 1024-bit key with PKCS#1 padding takes at most 117 bytes, and 39 characters stay within
     * that even when each takes three bytes in UTF-8, as Chinese characters do.
     * */
    public static List<String> encryptInChunks(String text, String publicKey, RsaCipher cipher) throws Exception {
        List<String> chunks = new ArrayList<String>();
        if( text.length() >= 39) {
            int chunkCount = text.length() / 39;
            for (int i = 0; i < chunkCount; i++) {
                chunks.add(cipher.encrypt(publicKey, text.substring(i*39, i*39 + 39)));
            }
        }
        chunks.add(cipher.encrypt(publicKey, text.substring((text.length() / 39)*39)));
        return chunks;
    }
}

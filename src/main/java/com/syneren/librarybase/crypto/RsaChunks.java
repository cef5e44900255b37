package com.syneren.librarybase.crypto;

import java.util.ArrayList;
import java.util.List;

/**
 * 按60个字符分段进行RSA加密
 */
public class RsaChunks {

    /**
     * 由于Rsa存储内容大小有一个最长的限制，因此需要分组加密
     * */
    public static List<String> encryptInChunks(String text, String publicKey, RsaCipher cipher) throws Exception {
        List<String> chunks = new ArrayList<String>();
        if( text.length() >= 60) {
            int chunkCount = text.length() / 60;
            for (int i = 0; i < chunkCount; i++) {
                chunks.add(cipher.encrypt(publicKey, text.substring(i*60, i*60 + 60)));
            }
        }
        chunks.add(cipher.encrypt(publicKey, text.substring((text.length() / 60)*60)));
        return chunks;
    }
}

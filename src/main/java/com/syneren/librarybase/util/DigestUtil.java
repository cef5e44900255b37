/*
 * Computes an MD5 digest of a text and returns it as a lower-case hex string with two digits per
 * byte.
 */
package com.syneren.librarybase.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The request sign's digest: MD5 of the text, as lower-case hex.
 */
public final class DigestUtil {
    public static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // A negative byte such as -1 formats as its unsigned value "ff", so the 16 digest
                // bytes always give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on every Java platform, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Encodes bytes as standard Base64 text with '=' padding, taking three input bytes at a time into
 * a 24-bit value and emitting four characters from the table.
 */
package com.syneren.librarybase.util;

public class Base64Encoder {

    /**
     * Holds 65 entries: indexes 0–63 are the alphabet, and index 64 is the '=' pad.
     */
    private static char[] encodeTable = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
            'J', 'K', 'L', 'M','N', 'O', 'P', 'Q', 'R', 'S', 'T','U', 'V', 'W', 'X',
            'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/', '='};
    /**
     * Reverse lookup from a character code to its 6-bit value, with -1 for characters outside the
     * alphabet, including '='.
     */
    private static byte[] decodeTable = new byte[256];
    static {
        for (int i = 0; i < 256; i++) decodeTable[i] = -1;
        for (int i = 'A'; i <= 'Z'; i++) decodeTable[i] = (byte)(i - 'A');
        for (int i = 'a'; i <= 'z'; i++) decodeTable[i] = (byte)(i + 26 - 'a');
        for (int i = '0'; i <= '9'; i++) decodeTable[i] = (byte)(i + 52 - '0');
        decodeTable['+'] = 62; decodeTable['/'] = 63;
    }




    public static String encode(byte[] data) {
        // Output length rounds the input up to whole groups of three: 1 to 3 bytes give 4
        // characters, 4 bytes give 8, and an empty array gives an empty string.
        char[] out = new char[((data.length + 2) / 3) * 4];
        for (int i = 0, index = 0; i < data.length; i += 3, index += 4) {
            boolean quad = false;
            boolean trip = false;
            int val = (0xFF & data[i]);
            val <<= 8;
            if ((i + 1) < data.length) {
                val |= (0xFF & data[i+1]);
                trip = true;
            }
            val <<= 8;
            if ((i + 2) < data.length) {
                val |= (0xFF & data[i+2]);
                quad = true;
            }
            // Index 64 pads the slot when the group lacks its third byte (quad) or second byte
            // (trip). For example, the single byte 0x4D becomes val 0x4D0000, giving indices 19
            // and 16 and then two pads: "TQ==".
            out[index+3] = encodeTable[(quad? (val & 0x3F): 64)];
            val >>= 6;
            out[index+2] = encodeTable[(trip? (val & 0x3F): 64)];
            val >>= 6;
            out[index+1] = encodeTable[val & 0x3F];
            val >>= 6;
            out[index+0] = encodeTable[val & 0x3F];
        }
        return new String(out);
    }


}

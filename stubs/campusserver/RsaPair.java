// Stand-in for the school's server, used by tests and the start command: the RSA pair it shares
// with the app (RsaKeys.publicKey / RsaKeys.privateKey) for encrypted params and user info.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

/**
 * Both directions use PKCS#1 v1.5 under the public key and the private key decrypts, as the app
 * does: RequestParams encrypts 60-char pieces with RsaKeys.pkcs1Cipher; UserInfoObserver decrypts
 * each chunk with RsaKeys.rawRsaCipher ("RSA", which the JVM resolves to RSA/ECB/PKCS1Padding).
 */
final class RsaPair {
    private static final String CIPHER = "RSA/ECB/PKCS1Padding";
    private final PublicKey publicKey;
    private final PrivateKey privateKey;

    private RsaPair(PublicKey publicKey, PrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    /** 2048 bits: a 60-char piece of Chinese text (up to 180 bytes) fits one block. */
    static RsaPair generate() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            java.security.KeyPair kp = g.generateKeyPair();
            return new RsaPair(kp.getPublic(), kp.getPrivate());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static RsaPair of(String publicBase64, String privateBase64) {
        try {
            KeyFactory f = KeyFactory.getInstance("RSA");
            return new RsaPair(f.generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicBase64))),
                    f.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateBase64))));
        } catch (Exception e) {
            throw new IllegalArgumentException("not an RSA pair in X.509/PKCS#8 Base64", e);
        }
    }

    String publicBase64() {
        return Base64.getEncoder().encodeToString(publicKey.getEncoded());
    }

    String privateBase64() {
        return Base64.getEncoder().encodeToString(privateKey.getEncoded());
    }

    /** secretParam: Base64 chunks (line breaks allowed), each decrypted alone, texts joined. */
    String decryptChunks(JsonArray chunks) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (JsonElement chunk : chunks) {
            Cipher c = Cipher.getInstance(CIPHER);
            c.init(Cipher.DECRYPT_MODE, privateKey);
            sb.append(new String(c.doFinal(Base64.getMimeDecoder().decode(chunk.getAsString())), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    /** Splits at code-point boundaries so each chunk fits one block and decodes on its own. */
    List<String> encryptChunks(String text) throws Exception {
        int max = (((RSAPublicKey) publicKey).getModulus().bitLength() + 7) / 8 - 11;
        List<String> chunks = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            int end = start;
            int bytes = 0;
            while (end < text.length()) {
                int cp = text.codePointAt(end);
                int n = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8).length;
                if (bytes + n > max) {
                    break;
                }
                bytes += n;
                end += Character.charCount(cp);
            }
            Cipher c = Cipher.getInstance(CIPHER);
            c.init(Cipher.ENCRYPT_MODE, publicKey);
            chunks.add(Base64.getEncoder().encodeToString(c.doFinal(text.substring(start, end).getBytes(StandardCharsets.UTF_8))));
            start = end;
        }
        return chunks;
    }
}

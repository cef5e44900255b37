/*
 * Encrypts and decrypts short strings with RSA, using Base64 for keys and ciphertext. encrypt
 * decodes an X.509 public key, turns the text into bytes in the configured charset, runs them
 * through a Cipher built from the configured transformation and Base64-encodes the result; decrypt
 * reverses these steps with a PKCS#8 private key. Each step maps its failures to a CryptoException
 * carrying an RsaErrorCode, so callers see one exception type. A new Cipher is made on every call,
 * so an instance keeps nothing beyond charset and transformation.
 */
package com.syneren.librarybase.crypto;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * RSA加密与解密
 */
public final class RsaCipher {

    /**
     * Must be the same on both sides: encrypt produces text bytes with it and decrypt decodes with
     * it, so a mismatch garbles non-ASCII text.
     */
    private Charset charset;

    /**
     * Passed unchanged to Cipher.getInstance on every call; an unknown name surfaces as
     * ARITHMETIC_NOT_EXISTS.
     */
    private String transformation;

    /**
     * 初始化新的RSA密码
     * @param charset   文本的字符集
     * @param transformation 表达RSA算法和填充，如"RSA/ECB/PKCS1Padding。
     * */
    public RsaCipher(Charset charset, String transformation){
        this.charset = charset;
        this.transformation = transformation;
    }

    /**
     * 使用公钥密钥加密文本
     * */
    public String encrypt(String publicKey, String text) throws Exception{
        RSAPublicKey pubKey = this.loadPublicKey(publicKey);
        byte[] content = doCipher(pubKey, Cipher.ENCRYPT_MODE, text.getBytes(charset));
        // Flag 0 is Base64.DEFAULT, which wraps output into lines with newlines; new String is
        // fine here because Base64 output is ASCII.
        return new String(Base64.encode(content, 0));
    }

    /**
     * 使用私钥解密文本
     * @throws Exception
     * */
    public String decrypt(String privateKey, String text) throws Exception {
        RSAPrivateKey priKey = loadPrivateKey(privateKey);
        // Decoding with flag 0 accepts the line breaks that encrypt writes.
        byte[] content = Base64.decode(text, 0);
        return new String(this.doCipher(priKey, Cipher.DECRYPT_MODE, content), charset);
    }

    /**
     * 公钥密钥通常是Base64转码成的，所以需要将其分析回：明文钥匙
     * */
    private RSAPublicKey loadPublicKey(String publicKeyEncrypt) throws Exception {
        try {
            // A null key makes Base64.decode throw NullPointerException, reported as
            // SECURIRY_KEY_IS_NULL; malformed Base64 or a failed cast falls to the last catch as
            // OTHER_SECURITY_EXCEPTION.
            byte[] content = Base64.decode(publicKeyEncrypt, 0);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(content);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return (RSAPublicKey)keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(RsaErrorCode.ARITHMETIC_NOT_EXISTS);
        } catch (InvalidKeySpecException e) {
            throw new CryptoException(RsaErrorCode.SECURITY_KEY_IS_INVALID);
        } catch (NullPointerException e) {
            throw new CryptoException(RsaErrorCode.SECURIRY_KEY_IS_NULL);
        } catch (Exception e) {
            throw new CryptoException(RsaErrorCode.OTHER_SECURITY_EXCEPTION);
        }
    }

    /**
     * 使用秘密钥匙解密或者加密文本
     * @param key       加密或解密的钥匙
     * @param opmode    Cipher.ENCRYPT_MODE  或 Cipher.DECRYPT_MODE
     * */
    private byte[] doCipher(Key key, int opmode, byte[] content) throws Exception {
        // Checked before the try so that the catch-all below doesn't rewrap this exception as
        // OTHER_SECURITY_EXCEPTION.
        if(key == null)
            throw new CryptoException(RsaErrorCode.SECURIRY_KEY_IS_NULL);

        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(opmode, key);
            // One block only: input longer than one RSA block holds, e.g. over 117 bytes for a
            // 1024-bit key with PKCS#1 padding, throws IllegalBlockSizeException; RsaChunks splits
            // longer text. A wrong private key usually surfaces as BadPaddingException.
            return cipher.doFinal(content);
        }catch(NoSuchAlgorithmException e){
            throw new CryptoException(RsaErrorCode.ARITHMETIC_NOT_EXISTS);
        }catch(InvalidKeyException e){
            throw new CryptoException(RsaErrorCode.SECURITY_KEY_IS_INVALID);
        }catch(IllegalBlockSizeException e){
            throw new CryptoException(RsaErrorCode.CONTENT_LENGTH_IS_INVALID);
        }catch(BadPaddingException e){
            throw new CryptoException(RsaErrorCode.CONTENT_IS_BROKEN);
        }catch(Exception e){
            throw new CryptoException(RsaErrorCode.OTHER_SECURITY_EXCEPTION);
        }

    }

    /**
     * 私钥通常是Base64转码，所以需要将其分析回：明文钥匙
     * @param privateKeyEncrypt  Base64编码的私钥
     * */
    private RSAPrivateKey loadPrivateKey(String privateKeyEncrypt) throws Exception {
        try{
            // Same error mapping as loadPublicKey, with the PKCS#8 format used for private keys.
            byte[] content = Base64.decode(privateKeyEncrypt, 0);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(content);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
        }catch(NoSuchAlgorithmException e){
            throw new CryptoException(RsaErrorCode.ARITHMETIC_NOT_EXISTS);
        }catch (InvalidKeySpecException e){
            throw new CryptoException(RsaErrorCode.SECURITY_KEY_IS_INVALID);
        }catch (NullPointerException e){
            throw new CryptoException(RsaErrorCode.SECURIRY_KEY_IS_NULL);
        }catch(Exception e){
            throw new CryptoException(RsaErrorCode.OTHER_SECURITY_EXCEPTION);
        }
    }

}

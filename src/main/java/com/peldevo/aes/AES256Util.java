package com.peldevo.aes;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 for the pay order the server sends: the key is SHA-256 of the key text's UTF-8 bytes,
 * AES/CBC/PKCS5Padding, and the content is Base64 of a 16-byte IV followed by the cipher text.
 */
public class AES256Util {

    public static String decrypt(String content, String key) throws Exception {
        Charset utf8 = Charset.forName("UTF-8");
        byte[] bytes = Base64.decode(content, Base64.DEFAULT);
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(utf8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(bytes, 0, 16));
        return new String(cipher.doFinal(Arrays.copyOfRange(bytes, 16, bytes.length)), utf8);
    }
}

package com.norvinex.tc5.utils;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signing (md5) and the decryption of encrypted question fields.
 */
public class AESUtils {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits; the form the server checks the token in.
     */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask gives 0-255, so every byte becomes exactly two digits (-1 gives "ff",
                // 10 gives "0a") and the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on every Java platform, so this is not
            // expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decrypts a field the server sent encrypted. Text that does not decrypt (plain text, or a
     * field already decrypted) is returned unchanged.
     */
    public static String decrypt(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String plain = NativeClass.aesDecrypt(context, str);
        // An empty decryption result is read as "not encrypted", so the input comes back
        // unchanged.
        return TextUtils.isEmpty(plain) ? str : plain;
    }
}

/*
 * Encrypts and decrypts strings with AES under the CRYPTO_KEY meta-data, passing Base64 text in
 * and out; both directions go through cipher(), which builds a new Cipher on every call, so no
 * cipher state is shared between callers.
 */
package com.selmedor.wosh.util;

import android.util.Base64;

import com.selmedor.wosh.app.App;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the CRYPTO_KEY setting, the key the server shares; cipher text is
 * Base64 without line breaks.
 */
public class CryptoUtils {

    private static Cipher cipher(int mode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        // The UTF-8 bytes of the setting are used directly as the AES key, so they must come to
        // 16, 24 or 32 bytes, or init throws InvalidKeyException.
        byte[] key = App.getInstance().getMetaData("CRYPTO_KEY").getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    public static String encrypt(String plainText) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // PKCS5 padding rounds up to whole 16-byte blocks, so the 6-byte "123456" becomes 16
        // cipher bytes and then 24 Base64 characters.
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // A key other than the one that encrypted, or altered text, usually fails here with
        // BadPaddingException rather than returning garbage.
        byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

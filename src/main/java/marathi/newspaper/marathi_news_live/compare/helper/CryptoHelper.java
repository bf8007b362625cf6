/*
 * encrypt and decrypt are inverses: decrypt(encrypt(s)) returns s, because both rebuild the same
 * key through cipher on every call and use the same 16-byte IV layout. A change to the secret
 * makes every string encrypted before the change unreadable.
 */
package marathi.newspaper.marathi_news_live.compare.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import marathi.newspaper.marathi_news_live.compare.StepperActivity;

/**
 * The server's request encryption: AES/CBC/PKCS5Padding keyed by the SHA-256 of
 * StepperActivity.SecretKey, a random IV in front of the cipher text, all in Base64.
 */
public class CryptoHelper {

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        // A SHA-256 digest is always 32 bytes, so the key is AES-256 whatever the length of the
        // secret.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(StepperActivity.SecretKey.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    public static String encrypt(String plain) throws Exception {
        // 16 bytes is one AES block, the IV size CBC requires; a new IV is drawn on every call.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] body = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // copyOf puts the IV in the first 16 bytes and zero-fills the rest, which arraycopy then
        // overwrites with the cipher text. For example, 5 input bytes pad to one 16-byte block,
        // giving 32 bytes, which Base64 turns into 44 characters.
        byte[] out = Arrays.copyOf(iv, 16 + body.length);
        System.arraycopy(body, 0, out, 16, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText) throws Exception {
        byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
        // Reads the layout encrypt writes: the first 16 decoded bytes are the IV, and the
        // remaining in.length - 16 bytes are the cipher text.
        byte[] plain = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16);
        return new String(plain, StandardCharsets.UTF_8);
    }
}

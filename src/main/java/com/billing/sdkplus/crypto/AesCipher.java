/*
 * Encrypts a string with AES in CBC mode and returns the ciphertext as uppercase hex, with private
 * helpers for the reverse path. Because the cipher is built without padding, encrypt zero-fills
 * the plaintext bytes to a whole block itself. The key's bytes serve as the AES key and, reversed,
 * as the IV. Failures are printed and logged, and null is returned instead of an exception.
 */
package com.billing.sdkplus.crypto;

import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.TextUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final String TAG = AesCipher.class.getName();

    public static String encrypt(String content, String key) {
        String encryptResultStr = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            // 生成block块的大小
            int blockSize = cipher.getBlockSize();
            // 内容补位
            byte[] plaintext = content.getBytes();
            int plaintextLength = plaintext.length;
            if (plaintextLength % blockSize != 0) {
                // Rounds up to the next multiple of the block size: with AES's 16-byte block, 20
                // bytes become 20 + (16 - 4) = 32, and the extra bytes stay zero from the array
                // allocation.
                plaintextLength = plaintextLength
                        + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintextEnd = new byte[plaintextLength];
            System.arraycopy(plaintext, 0, plaintextEnd, 0, plaintext.length);
            // The key's bytes must be a valid AES key length, and the reversed key's bytes must be
            // 16 long to serve as the CBC IV; otherwise init throws and null is returned.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            // 向量
            String iv = TextUtil.reverse(key);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] encrypted = cipher.doFinal(plaintextEnd);
            encryptResultStr = AesCipher.toHex(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "加密失败！");
        }
        return encryptResultStr;
    }

    private static String toHex(byte[] buf) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF maps negative bytes to 0..255, and single digits get a leading
            // zero, so 0x0A becomes "0A".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            result.append(hex.toUpperCase());
        }
        return result.toString();
    }

    @SuppressWarnings("unused")
    private static byte[] fromHex(String hexString) {
        byte[] encrypted = null;
        // Empty input yields null rather than an empty array.
        if (hexString.length() <= 0) {
            encrypted = null;
        } else {
            encrypted = new byte[hexString.length() / 2];
            for (int i = 0; i < hexString.length() / 2; i++) {
                // Each pair of hex digits forms one byte: "3F" gives (3 << 4) + 15 = 63. An odd
                // trailing digit is skipped, and a non-hex digit throws NumberFormatException.
                encrypted[i] = (byte) ((Integer.parseInt(hexString.substring(i << 1, (i << 1) + 1), 16) << 4)
                        + Integer.parseInt(hexString.substring((i << 1) + 1, (i << 1) + 2), 16));
            }
        }
        return encrypted;
    }


    @SuppressWarnings("unused")
    private static String decrypt(String content, String key) {
        String decryptedString = null;
        try {
            byte[] encrypted = null;
            if (content.length() <= 0) {
                encrypted = null;
            } else {
                encrypted = new byte[content.length() / 2];
                // Same hex-pair decoding as fromHex, written inline.
                for (int i = 0; i < content.length() / 2; i++) {
                    encrypted[i] = (byte) ((Integer.parseInt(content.substring(i << 1, (i << 1) + 1), 16) << 4)
                            + Integer.parseInt(content.substring((i << 1) + 1, (i << 1) + 2), 16));
                }
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            String iv = TextUtil.reverse(key);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] decrypted = cipher.doFinal(encrypted);
            // The text keeps any zero bytes encrypt appended as fill, since nothing strips them.
            decryptedString = new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "解密失败！");
        }
        return decryptedString;
    }
}

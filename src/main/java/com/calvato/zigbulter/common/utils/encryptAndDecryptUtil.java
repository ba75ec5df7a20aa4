package com.calvato.zigbulter.common.utils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES used for the request signature (sign=) and for password fields sent to the gateway and the
 * cloud. The key text gives the 16 bytes of an AES-128 key (UTF-8, cut or filled with zero bytes
 * to 16); the callers already hand in 16 characters (the password padded with '0', or the
 * encryption password). Nothing here decrypts.
 */
public class encryptAndDecryptUtil
{
    /**
     * AES/ECB/PKCS5Padding of the UTF-8 bytes of content; null when encryption fails.
     */
    public static byte[] encrypt(String content, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(key.getBytes("UTF-8"), 16), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.doFinal(content.getBytes("UTF-8"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upper-case hex text of the bytes, two digits per byte.
     */
    public static String parseByte2HexStr(byte[] buf)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++)
        {
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1)
            {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }
}

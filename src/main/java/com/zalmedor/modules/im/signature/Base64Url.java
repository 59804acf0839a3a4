/*
 * Converts bytes to and from a Base64 text that uses the substitute characters from the class
 * comment. Encoding substitutes after standard Base64; decoding restores the standard characters
 * first.
 */
package com.zalmedor.modules.im.signature;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.DecoderException;

/*
 * Base64Url MAP：
 * + -> *
 * / -> -
 * = -> _
 */
public class Base64Url {
    public static byte[] base64EncodeUrl(byte[] in_str) {
        // Example: bytes 0xFB 0xFF encode to "+/8=", which the loop turns into "*-8_".
        byte[] b64 = Base64.encode(in_str);
        for (int i = 0; i < b64.length; i++)
            switch (b64[i]) {
                case '+':
                    b64[i] = '*';
                    break;
                case '/':
                    b64[i] = '-';
                    break;
                case '=':
                    b64[i] = '_';
                    break;
            }

        return b64;
    }

    public static byte[] base64DecodeUrl(byte[] in_str) throws DecoderException {
        // Works on a copy so the caller's array keeps its substituted characters.
        byte[] in_str1 = in_str.clone();
        for (int i = 0; i < in_str1.length; i++)
            switch (in_str1[i]) {
                case '*':
                    in_str1[i] = '+';
                    break;
                case '-':
                    in_str1[i] = '/';
                    break;
                case '_':
                    in_str1[i] = '=';
                    break;
            }

        // Malformed input surfaces as the declared DecoderException.
        return Base64.decode(in_str1);
    }
}

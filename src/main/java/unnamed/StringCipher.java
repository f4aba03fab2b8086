/*
 * Encrypts and decrypts strings with an RC4-style stream cipher keyed by RC4_KEY, and converts
 * between bytes and hex text. rc4Transform XORs each input byte with a keystream built from a
 * fresh initState table, so applying it twice restores the input and every call starts from the
 * same keystream position. The encrypt methods go from UTF-8 text to cipher bytes or hex, the
 * decrypt methods from bytes or hex back to text, and these four return null for null input.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * String encryption/decryption utility using RC4-like algorithm
 */
public class StringCipher {
    /**
     * Read on every transform, so changing it changes the keystream for all later calls.
     */
    public static  String RC4_KEY ="BvloPNTwq=";
    public static byte[] hexToBytes(String hex) {
        // Reads the text two characters at a time; an odd trailing character is dropped, so "abc"
        // gives one byte built from "ab".
        int keyLength = hex.length() / 2;
        byte[] result = new byte[keyLength];
        byte[] keyBytes = hex.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < keyLength; i++) {
            result[i] = StringCipher.combineHexDigits(keyBytes[i * 2], keyBytes[i * 2 + 1]);
        }
        return result;
    }

    public static byte[] rc4Transform(byte[] input) {
        byte[] rc4KeyBytes = StringCipher.initState(RC4_KEY);
        byte[] output = new byte[input.length];
        int i = 0;
        int j = 0;
        for (int k = 0; k < input.length; k++) {
            // The index is advanced before use, so the first output byte uses table position 1,
            // and the swaps keep changing the table as the stream advances.
            i = ++i & 0xFF;
            j = (j + (rc4KeyBytes[i] & 0xFF)) & 0xFF;
            byte temp = rc4KeyBytes[i];
            rc4KeyBytes[i] = rc4KeyBytes[j];
            rc4KeyBytes[j] = temp;
            // Example: if positions i and j hold 200 and 100 after the swap, t = 300 & 0xFF = 44,
            // and the entry at position 44 is XORed with the input byte.
            int t = ((rc4KeyBytes[i] & 0xFF) + (rc4KeyBytes[j] & 0xFF)) & 0xFF;
            output[k] = (byte)(rc4KeyBytes[t] ^ input[k]);
        }
        return output;
    }

    public static String decryptHex(String hexInput) {
        return hexInput == null ? null : new String(StringCipher.rc4Transform(StringCipher.hexToBytes(hexInput)));
    }

    public static String decryptBytes(byte[] bytes) {
        return bytes == null ? null : new String(StringCipher.rc4Transform(bytes));
    }

    public static byte[] encryptToBytes(String input) {
        return input == null ? null : StringCipher.rc4Transform(input.getBytes(StandardCharsets.UTF_8));
    }

    public static String encryptToHex(String input) {
        return input == null ? null : StringCipher.toHex(new String(StringCipher.encryptToBytes(input)));
    }

    /**
     * Starts from the identity table 0 to 255, then for each position adds the next key byte and
     * the current entry to j and swaps the two entries, cycling through the key by modulo; a key
     * with no bytes returns null.
     */
    public static byte[] initState(String key) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] rc4KeyBytes = new byte[256];
        for (int i = 0; i < 256; i++) {
            rc4KeyBytes[i] = (byte)i;
        }
        if (keyBytes.length == 0) {
            return null;
        }
        int j = 0;
        int keyIndex = 0;
        int index = 0;
        while (index < 256) {
            j = (j + (keyBytes[keyIndex] & 0xFF) + (rc4KeyBytes[index] & 0xFF)) & 0xFF;
            byte temp = rc4KeyBytes[index];
            rc4KeyBytes[index] = rc4KeyBytes[j];
            rc4KeyBytes[j] = temp;
            keyIndex = ++keyIndex % keyBytes.length;
            ++index;
        }
        return rc4KeyBytes;
    }

    public static String toHex(String input) {
        StringBuffer hexBuffer = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            // Each char is masked to its low 8 bits and written as two lowercase hex digits, so a
            // char with value 10 becomes "0a".
            String hex = Integer.toHexString(input.charAt(i) & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            hexBuffer.append(hex);
        }
        return hexBuffer.toString();
    }

    /**
     * Each byte is parsed as one hex digit, upper or lower case; anything else makes Byte.decode
     * throw NumberFormatException. Example: 'a' and '5' give (10 << 4) ^ 5 = 165, returned as the
     * byte -91.
     */
    public static byte combineHexDigits(byte high, byte low) {
        byte bHigh = Byte.decode("0x" + new String(new byte[]{high}));
        byte bLow = Byte.decode("0x" + new String(new byte[]{low}));
        char cHigh = (char)(bHigh << 4);
        char cLow = (char)(bLow ^ cHigh);
        return (byte)cLow;
    }

}

/*
 * Computes MD5 digests as lowercase hex strings, either from a string's UTF-8 bytes or from a
 * file's contents. Every method formats the 16-byte digest the same way, two hex digits per byte,
 * giving 32 characters. The two file methods differ in how they read: one streams through an 8 KB
 * buffer, the other memory-maps the whole file. The methods share no state, so they can be called
 * in any order.
 */
package com.android.lyc.util;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {
    /**
     * Shared instance for the instance methods md5 and md5File; getMD5 is static and needs none.
     */
    public static final MD5 INSTANCE = new MD5();

    private MD5() {
    }

    public static String getMD5(String plainText) {
        Intrinsics.checkNotNullParameter(plainText, "plainText");
        StringBuffer buf = new StringBuffer("");

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = plainText.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            md.update(bytes);
            byte[] b = md.digest();
            Intrinsics.checkNotNullExpressionValue(b, "b");
            int i = 0;

            for (int length = b.length; i < length; ++i) {
                // Java bytes are signed, so adding 256 turns -1 into 255, and toHexString then
                // prints "ff" rather than "ffffffff".
                int offset = b[i];
                if (offset < 0) {
                    offset += 256;
                }

                // Values below 16 get a leading zero, so 10 becomes "0a" and each byte keeps
                // exactly two characters.
                if (offset < 16) {
                    buf.append("0");
                }

                buf.append(Integer.toHexString(offset));
            }
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, buf stays empty and the empty string is returned.
            e.printStackTrace();
        }

        String result = buf.toString();
        Intrinsics.checkNotNullExpressionValue(result, "buf.toString()");
        return result;
    }

    public final String md5(File file) {
        // A null file, a directory or a missing path yields "" without opening anything.
        if (file != null && file.isFile() && file.exists()) {
            String value = "";
            FileInputStream in = null;
            byte[] buffer = new byte[8192];

            String algorithm;
            try {
                algorithm = "MD5";
                MessageDigest digester = MessageDigest.getInstance(algorithm);
                in = new FileInputStream(file);

                int len;
                // read returns -1 at end of stream, and only the first len bytes of each read are
                // hashed, so a short final read adds no stale bytes.
                for (len = in.read(buffer); len != -1; len = in.read(buffer)) {
                    digester.update(buffer, 0, len);
                }

                byte[] digest = digester.digest();
                byte[] bytes = digest;
                int count = digest.length;

                for (int index = 0; index < count; ++index) {
                    byte b = bytes[index];
                    // Masking with 255 does the same unsigned widening: byte -16 gives "f0", and
                    // byte 5 gives "5", which is then padded to "05".
                    String str = Integer.toHexString(b & 255);
                    if (str.length() == 1) {
                        str = "0" + str;
                    }

                    value = value + str;
                }
            } catch (Exception e) {
                // Any exception before the digest is taken leaves value as "", and that is
                // returned.
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return value;
        } else {
            return "";
        }
    }

    public final String md5File(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        MappedByteBuffer byteBuffer = null;
        String md5 = "";
        FileInputStream in = null;

        String result;
        try {
            in = new FileInputStream(file);
            // The whole file is mapped read-only from offset 0 to file.length(), so a single
            // update call hashes every byte without a read loop.
            byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(byteBuffer);
            byte[] bytes = digester.digest();
            byte[] digest = bytes;
            int count = bytes.length;

            for (int index = 0; index < count; ++index) {
                byte b = digest[index];
                String hex = Integer.toHexString(b & 255);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }

                md5 = md5 + hex;
            }

            return md5;
        } catch (Exception e) {
            // A failure while opening, mapping or hashing returns md5 as built so far, normally
            // "".
            e.printStackTrace();
            result = md5;
        } finally {
            // This close runs after the successful return as well as after a failure.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }
}

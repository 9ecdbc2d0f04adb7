package com.fendario.print;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;

/**
 * ZPL's Z64 encoding of graphic data: ":Z64:" + Base64 of the zlib-compressed bytes + ":" + the
 * CRC-16 (CCITT, initial 0) of the Base64 text as four hex digits.
 */
public class Z64coder {

    public static byte[] encode(byte[] data, int offset, int length) throws IOException {
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(compressed);
        deflater.write(data, offset, length);
        deflater.close();
        String base64 = Base64.encodeToString(compressed.toByteArray(), Base64.NO_WRAP);
        int crc = 0;
        for (int i = 0; i < base64.length(); i++) {
            crc ^= base64.charAt(i) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return (":Z64:" + base64 + ":" + String.format("%04X", crc & 0xFFFF)).getBytes("US-ASCII");
    }
}

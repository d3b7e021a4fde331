/*
 * Encrypts and decrypts byte arrays with TEA, 32 rounds per 8-byte block, under a 128-bit key held
 * as four big-endian ints. encrypt writes a 4-byte length header before the data and zero-pads to
 * whole blocks; decrypt undoes the rounds block by block and then uses that header to cut the
 * plaintext back to size. readInt and writeInt fix the byte order for the key, the blocks and the
 * header alike.
 */
package com.rennolix.jbf.util;

/**
 * Tiny Encryption Algorithm over 8-byte blocks. The plaintext is preceded
 * by its length and padded with zeros, so decrypt gives back exactly the
 * bytes that were encrypted.
 */
public class TEA {

    /**
     * Added to the running sum on every encryption round and removed on every decryption round.
     */
    private static final int DELTA = 0x9E3779B9;
    private final int[] key = new int[4];

    public TEA(byte[] keyBytes) {
        byte[] k = new byte[16];
        // Keys shorter than 16 bytes are padded with zeros and longer ones are cut to 16.
        System.arraycopy(keyBytes, 0, k, 0, Math.min(16, keyBytes.length));
        for (int i = 0; i < 4; i++) {
            key[i] = readInt(k, i * 4);
        }
    }

    public byte[] encrypt(byte[] plain) {
        // Header plus data rounded up to a multiple of 8: 10 bytes give (10 + 4 + 7) / 8 * 8 = 16.
        byte[] data = new byte[(plain.length + 4 + 7) / 8 * 8];
        writeInt(data, 0, plain.length);
        System.arraycopy(plain, 0, data, 4, plain.length);
        for (int i = 0; i < data.length; i += 8) {
            int v0 = readInt(data, i);
            int v1 = readInt(data, i + 4);
            int sum = 0;
            for (int round = 0; round < 32; round++) {
                sum += DELTA;
                // Each half is mixed with the other half, the sum and two key words; v1 uses the
                // freshly updated v0, so decryption must undo v1 first.
                v0 += ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
                v1 += ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
            }
            writeInt(data, i, v0);
            writeInt(data, i + 4, v1);
        }
        return data;
    }

    public byte[] decrypt(byte[] cipher) {
        // The cipher length must be a whole number of 8-byte blocks as encrypt produces, since
        // each pass reads 8 bytes.
        byte[] data = new byte[cipher.length];
        for (int i = 0; i < data.length; i += 8) {
            int v0 = readInt(cipher, i);
            int v1 = readInt(cipher, i + 4);
            // Wraps on overflow to the same value the sum reaches after encrypt's 32 additions, so
            // the rounds run backwards from there.
            int sum = DELTA * 32;
            for (int round = 0; round < 32; round++) {
                v1 -= ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
                v0 -= ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
                sum -= DELTA;
            }
            writeInt(data, i, v0);
            writeInt(data, i + 4, v1);
        }
        // The first 4 decrypted bytes hold the original length, which drops the zero padding.
        byte[] plain = new byte[readInt(data, 0)];
        System.arraycopy(data, 4, plain, 0, plain.length);
        return plain;
    }

    /**
     * Big-endian: bytes 01 02 03 04 give 0x01020304.
     */
    private static int readInt(byte[] b, int off) {
        return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16)
                | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
    }

    private static void writeInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}

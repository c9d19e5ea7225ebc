/*
 * Converts byte arrays to uppercase hex, two characters per byte, and parses such hex strings back
 * to bytes.
 */
package com.lorratix.debugger.common;

/**
 * Helper class to convert between byte array and hex string
 */
public class HexConversionHelper {
  private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

  public static String bytesToHex(byte[] bytes) {
    if (bytes == null || bytes.length <= 0) {
      return "";
    }
    char[] hexChars = new char[bytes.length * 2];
    for (int i = 0; i < bytes.length; i++) {
      // Masking turns a signed byte into 0..255, so -1 becomes 255, which maps to "FF".
      int v = bytes[i] & 0xFF;
      hexChars[i * 2] = hexArray[v >>> 4];
      hexChars[i * 2 + 1] = hexArray[v & 0x0F];
    }
    return new String(hexChars);
  }

  public static byte[] hexToByteArray(String hex) {
    // An odd-length string drops its last character, and null input throws.
    byte[] byteArray = new byte[hex.length() / 2];
    for (int i = 0; i < byteArray.length; i++) {
      byteArray[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    }
    return byteArray;
  }
}

package com.privito.byteAndHex;

import java.nio.charset.StandardCharsets;

/**
 * 字符串与十六进制文本的互转（UTF-8 字节，每字节两位十六进制）
 */
public class ByteAndHexString {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	public static String encrypt(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
		}
		return sb.toString();
	}

	public static String decrypt(String hex) {
		String text = hex.replaceAll("\\s", "");
		if (text.length() % 2 != 0) {
			throw new IllegalArgumentException("Error Hex Length:" + text.length());
		}
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}

}

/*
 * Small string helpers: taking odd-index characters, reversing, whole-input regex matching,
 * swapping case at every second position, and reading a stream fully as UTF-8. The two index-based
 * helpers return null instead of throwing when given null input.
 */
package com.billing.sdkplus.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public final class TextUtil {
	/**
	 * 取出字符串中奇数位置的字符，首位为0
	 */
	public static String oddIndexChars(String input) {
		// "abcdef" gives "bdf". For odd lengths the loop stops at length-2, so "abcde" gives "bd".
		// A null input is caught and yields null.
		String result = null;
		try {
			result = new String();
			int length = input.length();
			if (length % 2 == 0) {
				for (int i = 1; i <= length - 1; i += 2) {
					result += input.charAt(i);
				}
			} else {
				for (int i = 1; i <= length - 2; i += 2) {
					result += input.charAt(i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	
	/**
	 * 生成字符串反转后的结果
	 */
	public static String reverse(String input){
		// "abc" gives "cba", and a null input prints the trace and returns null.
		String result = null;
		try{
			result = new String();
			int length = input.length();
			for(int i=0;i<length;i++)
				result+=input.charAt(length-1-i);
		}catch(Exception e){
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * 正则表达式验证
	 */
	public static boolean matchesPattern(String input,String regex){
		try {
			Pattern pattern = Pattern.compile(regex);
			// matches() requires the entire input to match, not a substring. A bad regex or a null
			// input throws, and the catch rethrows it unchanged.
			return pattern.matcher(input).matches();
		} catch (Throwable throwable) {
			throw throwable;
		}
	}
	/**
	 * 更改偶数位置的字符大小写
	 */
	public static String swapCaseEvenPositions(String input)
	{
		// "aB_D" becomes "ab_d", and a null input returns an empty string rather than null.
		StringBuffer out = new StringBuffer();
		char c;
		if (input!=null) {
			for (int i = 0; i < input.length(); i++) {
				c = input.charAt(i);
				if ((i+1) % 2 == 0) {
				    if (Character.isUpperCase(c)) {
				        out.append(Character.toLowerCase(c));
				    } else if (Character.isLowerCase(c)) {
				        out.append(Character.toUpperCase(c));
				    } else {
				    	out.append(c);
				    }
				}else{
					out.append(c);
				}
			}
		}
		return out.toString();
	}

	/**
	 * 读出输入流的全部内容(UTF-8)并关闭输入流
	 */
	public static String read(InputStream in) throws IOException {
		// The whole content is buffered in memory, and the finally block closes the stream even
		// when reading fails.
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}

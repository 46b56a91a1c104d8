/*
 * Blocking HTTP helper built on HttpURLConnection. post form-encodes its parameters and get sends
 * a plain request. Both go through open, which applies 10-second timeouts and may send the request
 * to a local port named by a system property. Both also go through read, which returns the body
 * only for status 200 and disconnects in every case. Android forbids network calls on the main
 * thread, so callers such as VerifyTask, HttpTask and NetworkThread run it in the background.
 */
package com.billing.sdkplus.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器通信
 */
public final class HttpClient {
	private static final String TAG = HttpClient.class.getName();

	/**
	 * 设置此系统属性(端口号)后，所有请求改发到本机127.0.0.1上该端口的服务
	 */
	public static final String SERVER_PORT_PROPERTY = "sdkplus.server.port";

	/**
	 * 以表单方式POST参数，返回服务器响应内容，响应码非200时返回null
	 */
	public static String post(String url, Map<String, Object> params, Map<String, String> headers)
			throws IOException {
		// Entries are joined by '&' with keys and values URL-encoded, and a null value is sent
		// empty; {a=1, b=null} gives a=1&b=. Order follows the map's iteration.
		StringBuilder body = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				Object value = entry.getValue();
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
			}
		}
		HttpURLConnection conn = open(url, headers);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Comes after the method and headers are set, because opening the output stream starts the
		// request.
		OutputStream out = conn.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		return read(conn);
	}

	/**
	 * GET请求，返回服务器响应内容，响应码非200时返回null
	 */
	public static String get(String url) throws IOException {
		return read(open(url, null));
	}

	/**
	 * 取服务器返回json中的返回码
	 */
	public static String getCode(String json) throws JSONException {
		// Throws when the reply is not JSON or has no code key.
		return new JSONObject(json).getString("code");
	}

	private static HttpURLConnection open(String url, Map<String, String> headers) throws IOException {
		URL target = new URL(url);
		String port = System.getProperty(SERVER_PORT_PROPERTY);
		if (port != null && !"".equals(port)) {
			target = new URL("http", "127.0.0.1", Integer.parseInt(port), target.getFile());
		}
		Logger.log(TAG, "请求地址:" + target);
		HttpURLConnection conn = (HttpURLConnection) target.openConnection();
		// Both timeouts are in milliseconds.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		return conn;
	}

	private static String read(HttpURLConnection conn) throws IOException {
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Logger.log(TAG, "响应码:" + conn.getResponseCode());
				return null;
			}
			return TextUtil.read(conn.getInputStream());
		} finally {
			// Runs on the early null return and when an exception is thrown.
			conn.disconnect();
		}
	}
}

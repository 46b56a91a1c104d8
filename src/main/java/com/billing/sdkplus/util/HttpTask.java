/*
 * One-shot AsyncTask around HttpClient. start issues a GET, and post issues a POST with the given
 * params. The result reaches ResponseCallback on the main thread: onError for a null reply or an
 * exception, onResponse otherwise.
 */
package com.billing.sdkplus.util;

import android.os.AsyncTask;

import com.billing.sdkplus.callback.ResponseCallback;

import java.util.Map;

/**
 * 异步http请求，结果在主线程回调ResponseCallback
 */
public class HttpTask extends AsyncTask<Void, Void, String> {
	private static final String TAG = HttpTask.class.getName();
	private ResponseCallback callback;
	private String url;
	private Map<String, Object> params;

	/**
	 * 异步GET请求
	 */
	public void start(ResponseCallback callback, String url) {
		this.callback = callback;
		this.url = url;
		// An AsyncTask can be executed only once, so each instance serves one request.
		execute();
	}

	/**
	 * 异步POST请求
	 */
	public void post(ResponseCallback callback, Map<String, Object> params, String url) {
		this.callback = callback;
		this.params = params;
		this.url = url;
		execute();
	}

	@Override
	protected String doInBackground(Void... unused) {
		try {
			// A null params map selects GET, so post with null params also sends a GET.
			return params == null ? HttpClient.get(url) : HttpClient.post(url, params, null);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "请求异常!");
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result == null) {
			callback.onError();
		} else {
			callback.onResponse(result);
		}
	}
}

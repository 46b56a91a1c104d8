/*
 * Stores one serialized value per key, each in its own file under sdkplus_cache in the app's
 * private files directory; log arrays are kept as their JSON text. Every put opens, writes and
 * closes the file at once, and every get reads it again. The only state kept is the directory, and
 * read failures are printed and returned as null.
 */
package com.billing.sdkplus;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 本地文件缓存，每个key一个文件。每次写入立即落盘，flush与close无缓冲可写。
 */
public class LogCache {
	private final File dir;

	public LogCache(Context context) throws IOException {
		dir = new File(context.getFilesDir(), "sdkplus_cache");
		// An existing directory is accepted; creating it here lets later puts assume it exists.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("缓存目录创建失败:" + dir);
		}
	}

	private File file(String key) {
		// Any character other than a letter, digit, underscore, dot or hyphen becomes "_", so
		// "pay/log 1" maps to "pay_log_1", and distinct keys can end up in one file.
		return new File(dir, key.replaceAll("[^A-Za-z0-9_.-]", "_"));
	}

	/**
	 * 读取缓存日志，不存在或无法解析时为null
	 */
	public JSONArray getCachedLogs(String key) {
		String logs = getString(key);
		try {
			// A missing file gives null without parsing, and malformed JSON also gives null.
			return logs == null ? null : new JSONArray(logs);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void saveCachedLogs(String key, JSONArray logs) {
		putObject(key, logs.toString());
	}

	public void clearCachedLogs(String key) {
		file(key).delete();
	}

	public String getString(String key) {
		return (String) getObject(key);
	}

	public void putString(String key, String value) {
		putObject(key, value);
	}

	/**
	 * 读取缓存对象，不存在或无法读取时为null
	 */
	public Object getObject(String key) {
		File file = file(key);
		if (!file.exists()) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void putObject(String key, Serializable value) {
		try {
			// FileOutputStream truncates the file, so each put replaces the whole previous value
			// for that key.
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
			try {
				out.writeObject(value);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// Write errors are only printed; the caller gets no signal that the value was not
			// stored.
			e.printStackTrace();
		}
	}

	/**
	 * 写入已即时落盘，无需再写
	 */
	public void flush() {
	}

	/**
	 * Does nothing, because no stream stays open between calls.
	 */
	public void close() {
	}
}

/*
 * Wraps one private SharedPreferences file with put and get calls that choose the typed accessor
 * from the runtime type of the value or default. The preferences and editor are static, so every
 * instance shares those set by the latest constructor call with a non-null context. Such a
 * construction must have run before put or get.
 */
package com.zalmedor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/*
 *
 *类名：SharedPreferencesHelper.java
 *功能：SharedPreferencesHelper是SharedPreferences数据存储的帮助类。
 *
 */

public class SharedPreferencesHelper {

	// SharedPreferences实例
	private static SharedPreferences sharedPreferences;
	/**
	 * One editor serves every write, and each put or remove applies its own change immediately.
	 */
	private static SharedPreferences.Editor editor;
	public static final String FILE_NAME = "share_data";
	private static final String TAG = "SharedPreferencesHelper";
	public SharedPreferencesHelper(Context context) {
		if (context==null){
			return;
		}
		sharedPreferences = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();

	}
	
	/**
	 * 键值对操作
	 */
	public void put(String key, Object object) {
		if (object == null) {
			Log.e(TAG, "current put sp value is null !");
			return;
		}
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if(object instanceof Long){
			editor.putLong(key, (Long) object);
		} else {
			// Types other than the five handled are stored as their toString text; a Double 1.5
			// becomes the string "1.5".
			editor.putString(key, object.toString());
		}
		editor.apply();
	}

	/**
	 * 利用键取得值
	 */
	public Object get(String key, Object object) {
		// The default's type picks the getter, and a null or unhandled default reads a string with
		// null as default. After put("n", 5), get("n", 0) returns 5, while get("n", "") throws
		// ClassCastException.
		if (object instanceof String) {
			return sharedPreferences.getString(key, (String) object);
		} else if (object instanceof Integer) {
			return sharedPreferences.getInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			return sharedPreferences.getBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			return sharedPreferences.getFloat(key, (Float) object);
		} else if(object instanceof Long){
			return sharedPreferences.getLong(key,(Long) object);
		}else {
			return sharedPreferences.getString(key, null);
		}
	}

	/**
	 * 删除该键的值
	 */
	public void delValueByKey(String key) {
		if (editor != null) {
			editor.remove(key).apply();
		}
	}

	/**
	 * 清除所有的键值对
	 */
	public void clearAllData(){
		if (editor != null) {
			// commit writes synchronously and blocks until saved, unlike the apply used by the
			// other writers.
			editor.clear().commit();
		}
	}
}

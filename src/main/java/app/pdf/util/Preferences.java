/*
 * Wraps the context's default SharedPreferences. Reads pass straight through with the caller's
 * default. Writes check the key first, and putString also checks the value, throwing
 * NullPointerException on null. Each write is saved with apply, which updates memory at once and
 * writes to disk in the background.
 */
package app.pdf.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences{
	private SharedPreferences prefs;
	private String defaultString = "";
	
	public Preferences(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	private void checkKey(String key){
		if(key == null) throw new NullPointerException();
	}
	
	private void checkValue(String value){
		if(value == null) throw new NullPointerException();
	}
	
	public boolean getBoolean(String key, boolean defaultValue){
		return prefs.getBoolean(key, defaultValue);
	}
	
	public int getInt(String key, int defaultValue){
		return prefs.getInt(key, defaultValue);
	}
	
	public long getLong(String key, long defaultValue){
		return prefs.getLong(key, defaultValue);
	}
	
	public String getString(String key, String defaultValue){
		return prefs.getString(key, defaultValue);
	}
	
	/**
	 * putBoolean and putString only forward to these numbered methods.
	 */
	public void putBoolean2(String key, boolean value){
		checkKey(key);
		prefs.edit().putBoolean(key, value).apply();
	}
	
	public void putBoolean(String key, boolean value){
		putBoolean2(key, value);
	}
	
	public void putString(String key, String value){
		putString2(key, value);
	}
	
	public void putInt2(String key, int value){
		checkKey(key);
		prefs.edit().putInt(key, value).apply();
	}
	
	public void putLong2(String key, long value){
		checkKey(key);
		prefs.edit().putLong(key, value).apply();
	}
	
	public void putString2(String key, String value){
		checkKey(key);
		checkValue(value);
		prefs.edit().putString(key, value).apply();
	}
	
	/**
	 * Unlike the put methods, remove2 does not check the key before editing.
	 */
	public void remove2(String key) {
		prefs.edit().remove(key).apply();
	}
	
}

/*
 * Computes a date-derived access code for JavaScript, registered as AccessCodeHelper: get parses
 * dt, builds text from the day, the month and the year with leading 2s trimmed, and passes that
 * text's MD5 to the callback as lowercase hex.
 */
package com.evletec.kyhuilv;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AccessCodeModule extends ReactContextBaseJavaModule {

	@Override
	public String getName() {
		return "AccessCodeHelper";
	}

	public AccessCodeModule(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	/**
	 * Strips only leading copies of c, so ltrim("22a",'2') gives "a".
	 */
	public static String ltrim(String s, char c) {  
	    int i = 0;
	    while(i < s.length() && s.charAt(i) == c){i++;}
	    return s.substring(i);  
	}

	@ReactMethod
	public void get(String dt, Callback successCallback) {
		// A dt that does not match yyyy-MM-dd HH:mm:ss throws here, and successCallback is then
		// never invoked.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = sdf.parse(dt);
			// The 3 in d3MM is a literal digit, so day 7 of month 3 gives 7303.
			String plainText = "s" + new SimpleDateFormat("d3MM").format(today) + "ky" + ltrim(new SimpleDateFormat("yyyy").format(today),'2');

	   		MessageDigest md = MessageDigest.getInstance("MD5");
	   		md.update(plainText.getBytes(), 0, plainText.length());
	   		BigInteger i = new BigInteger(1, md.digest());
	   		successCallback.invoke(String.format("%1$032x", i));
		}
		catch(Exception e)
		{
			
		}


   	}

}

/*
 * Fetches text from remote services for JavaScript under the name GetHuilv. get first derives an
 * access code from dt with the same date-to-MD5 scheme as AccessCodeHelper, then appends it as an
 * access_code query parameter to the caller's link and returns the body. get_date reads a fixed
 * time endpoint instead. Both report through successCallback, or through errorCallback with the
 * exception message.
 */
package com.evletec.kyhuilv;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetHuilv extends ReactContextBaseJavaModule {

	@Override
	public String getName() {
		return "GetHuilv";
	}

	public GetHuilv(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	@ReactMethod
	public void get(String dt, String link, Callback successCallback, Callback errorCallback) {
		HttpURLConnection connection = null;
		String access_code = get_code(dt);

		// get_code keeps its initial empty value when parsing or hashing fails, so that failure is
		// reported as "NA" before any connection is made.
		if(access_code == "") {
			errorCallback.invoke("NA");
			return;
		}

        try {
        	// The parameter is joined with a bare question mark, so link must be a full URL
        	// without its own query string.
        	URL url = new URL(link + "?access_code=" + access_code);
			connection = (HttpURLConnection) url.openConnection();
			// Connecting times out after 5 seconds and reading after 10; either timeout throws and
			// ends up in errorCallback.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			connection.setUseCaches(false);
			connection.setDoOutput(false);

			InputStream is = connection.getInputStream();
			BufferedReader rd = new BufferedReader(new InputStreamReader(is));
			String line;
			StringBuilder response = new StringBuilder();

			// Each line is followed by a carriage return, so the returned text always ends with
			// one and the original line breaks become \r.
			while ((line = rd.readLine()) != null) {
				response.append(line);
				response.append('\r');
			}

			rd.close();
			successCallback.invoke(response.toString());
       	}
       	catch (Exception ex) {
           errorCallback.invoke(ex.getMessage());
       	}
       	finally {
       		// No matter what, the connection must be disconnected! 
       		if (connection != null) {
       			connection.disconnect();
       		}
       	}
   	}

   	@ReactMethod
	public void get_date(Callback successCallback, Callback errorCallback) {
		HttpURLConnection connection = null;

        try {
        	// The address is fixed and no access code is sent, so this call does not depend on dt
        	// or get_code.
        	URL url = new URL("http://www.exchange-rates.example/other/service.aspx?type=ccrate_time");
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setUseCaches(false);
			connection.setDoOutput(false);
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);


			InputStream is = connection.getInputStream();
			BufferedReader rd = new BufferedReader(new InputStreamReader(is));
			String line;
			StringBuilder response = new StringBuilder();

			while ((line = rd.readLine()) != null) {
				response.append(line);
				response.append('\r');
			}

			rd.close();
			successCallback.invoke(response.toString());
       	}
       	catch (Exception ex) {
           errorCallback.invoke(ex.getMessage());
       	}
       	finally {
       		// No matter what, the connection must be disconnected! 
       		if (connection != null) {
       			connection.disconnect();
       		}
       	}
   	}

	/**
	 * Returns the 32-digit lowercase hex MD5 of the date-derived text, or the empty string if dt
	 * cannot be parsed.
	 */
	private String get_code(String dt) {

		String hashtext = "";

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = sdf.parse(dt);
			String plainText = "s" + new SimpleDateFormat("d3MM").format(today) + "ky" + ltrim(new SimpleDateFormat("yyyy").format(today),'2');
	   		MessageDigest md = MessageDigest.getInstance("MD5");
	   		md.update(plainText.getBytes(), 0, plainText.length());
	   		BigInteger i = new BigInteger(1, md.digest());
	   		hashtext = String.format("%1$032x", i);
		}
		catch(Exception e)
		{
			
		}

		return hashtext;

	}

	public static String ltrim(String s, char c) {  
	    int i = 0;
	    while(i < s.length() && s.charAt(i) == c){i++;}
	    return s.substring(i);  
	}

}

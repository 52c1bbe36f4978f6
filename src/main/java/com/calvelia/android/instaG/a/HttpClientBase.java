package com.calvelia.android.instaG.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Collects the form parameters of one request and sends them with postUrl.
 */
public abstract class HttpClientBase {

	private final StringBuilder parameters = new StringBuilder();

	/**
	 * Name and value are URL-encoded; parameters go out in the order they were added.
	 */
	public final void addParameter(String name, String value) {
		try {
			if (parameters.length() > 0) {
				parameters.append('&');
			}
			parameters.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * POSTs the parameters as a form. Returns null when the request fails.
	 */
	public final String postUrl(String url) {
		String resultData = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(5000);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream output = connection.getOutputStream();
			output.write(parameters.toString().getBytes("UTF-8"));
			output.close();
			resultData = readResponse(connection);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resultData;
	}

	/**
	 * Only status 200 reads the normal stream; every other code, including other 2xx, reads the
	 * error stream.
	 */
	static String readResponse(HttpURLConnection connection) throws IOException {
		InputStream stream;
		if (connection.getResponseCode() == 200) {
			stream = connection.getInputStream();
		} else {
			stream = connection.getErrorStream();
		}
		return readStream(stream);
	}

	/**
	 * Reads the whole stream as UTF-8 text and closes it.
	 */
	static String readStream(InputStream stream) throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = stream.read(buffer)) != -1) {
			output.write(buffer, 0, read);
		}
		stream.close();
		return output.toString("UTF-8");
	}
}

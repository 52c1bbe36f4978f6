/*
 * Blocking HTTPS request helper. Constructing an instance installs a freshly initialised TLS
 * socket factory as the process-wide default for later HttpsURLConnections; sendRequest then opens
 * the URL, sets the verb and a connect timeout, and returns whatever readResponse produces.
 */
package com.calvelia.android.instaG.a;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class InsecureHttpClient extends HttpClientBase {
	public InsecureHttpClient() {
		SSLContext sslContext;
		try {
			sslContext = SSLContext.getInstance("TLS");
			// null trust managers keep the platform's default certificate validation
			sslContext.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static String sendRequest(URL urlObj, HttpMethod method) {
		HttpsURLConnection connection = null;
		try {
			connection = (HttpsURLConnection) urlObj.openConnection();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			String methodName;
			switch (method) {
			case GET:
				methodName = "GET";
				break;
			case DELETE:
				methodName = "DELETE";
				break;
			case PUT:
				methodName = "PUT";
				break;
			default:
				methodName = "GET";
				break;
			}
			connection.setRequestMethod(methodName);
		} catch (ProtocolException e1) {
			e1.printStackTrace();
		}
		connection.setDoInput(true);
		// 5000 ms connect timeout; no read timeout is set here.
		connection.setConnectTimeout(5000);
		// Stays null when readResponse throws an IOException, and that null is returned.
		String resultData = null;
		try {
			resultData = readResponse(connection);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resultData;
	}
}

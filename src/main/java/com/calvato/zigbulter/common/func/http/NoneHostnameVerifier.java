/*
 * Checks HTTPS host names by passing them to the platform's default verifier. It refuses every
 * host when there is no default, or when the default is this class itself, which would otherwise
 * call back into itself.
 */
package com.calvato.zigbulter.common.func.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 按平台默认方式验证主机
 *
 */
public class NoneHostnameVerifier implements HostnameVerifier {
	
	/**
	 * Read once when the class loads, so a default set later is not seen.
	 */
	private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
	
	@Override
	public boolean verify(String hostname, SSLSession session) {
		if (PLATFORM_VERIFIER == null || PLATFORM_VERIFIER instanceof NoneHostnameVerifier) {
			return false;
		}
		return PLATFORM_VERIFIER.verify(hostname, session);
	}

}

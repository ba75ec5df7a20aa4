/*
 * Login at the gateway stand-in (stand-in behaviour): checks the user and the password the app sends,
 * which the app encodes as hex(AES(password, key)) with key = the house code from its 7th character on
 * plus the manual code (HOST.md 2.4). Status 0 ok, 5 wrong password, 6 no such user.
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Login {

	private Login() {
	}

	static int check(House h, Map<String, String> q) {
		String name = q.containsKey("name") ? q.get("name") : q.get("user_name");
		JsonObject user = h.user(String.valueOf(name));
		if (user == null) {
			return 6;
		}
		String key = h.ieee().substring(6) + h.data.get("manual_code").getAsString();
		String sent = String.valueOf(q.get("password"));
		String expected = hexAes(user.get("password").getAsString(), key);
		return expected.equalsIgnoreCase(sent) ? 0 : 5;
	}

	/** AES/ECB/PKCS5 with the key's UTF-8 bytes cut or padded with zeros to 16 bytes, as upper-case hex. */
	static String hexAes(String content, String key) {
		try {
			byte[] k = new byte[16];
			byte[] kb = key.getBytes(StandardCharsets.UTF_8);
			System.arraycopy(kb, 0, k, 0, Math.min(16, kb.length));
			javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(k, "AES"));
			byte[] out = c.doFinal(content.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : out) {
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}

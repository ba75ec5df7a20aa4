/*
 * Accounts at the gateway stand-in (stand-in behaviour): checks the user and the password the app
 * sends, which the app encodes as hex(AES(password, key)) with key = the house code from its 7th
 * character on plus the manual code; the stand-in holds the passwords in clear and
 * decodes what the app sends with the same key. Status 0 ok, 5 wrong password, 6 no such user.
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Login {

	private Login() {
	}

	static String key(House h) {
		return h.ieee().substring(6) + h.data.get("manual_code").getAsString();
	}

	static int check(House h, Map<String, String> q) {
		JsonObject user = h.user(String.valueOf(q.get("name")));
		if (user == null) {
			return 6;
		}
		String expected = hexAes(user.get("password").getAsString(), key(h));
		return expected.equalsIgnoreCase(String.valueOf(q.get("password"))) ? 0 : 5;
	}

	/** ModifyUserInfo.cgi and InitSetUser.cgi: name, old_password, new_password (both encoded). */
	static JsonObject change(House h, Map<String, String> q) {
		JsonObject user = h.user(String.valueOf(q.get("name")));
		if (user == null) {
			return Cgis.status(6);
		}
		String old = plain(h, Cgis.str(q, "old_password"));
		String pw = plain(h, Cgis.str(q, "new_password"));
		if (old == null || !old.equals(user.get("password").getAsString())) {
			return Cgis.status(5);
		}
		if (pw == null || pw.isEmpty()) {
			return Cgis.status(1);
		}
		user.addProperty("password", pw);
		h.stepUp = 0;
		return Cgis.status(0);
	}

	static byte[] key16(String key) {
		return Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
	}

	/** AES/ECB/PKCS5 with the key's UTF-8 bytes cut or filled with zeros to 16, as upper-case hex (as the app does). */
	static String hexAes(String content, String key) {
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16(key), "AES"));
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

	/** The clear text of a value the app sent as hexAes(value, key); null when it does not decode. */
	static String plain(House h, String hex) {
		try {
			byte[] in = new byte[hex.length() / 2];
			for (int i = 0; i < in.length; i++) {
				in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key16(key(h)), "AES"));
			return new String(c.doFinal(in), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}

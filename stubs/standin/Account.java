/*
 * Gateway stand-in (not the gateway's firmware): the calls of accounts and login that the other stand-in files
 * do not answer, from and into the same House.
 * - The gateway's default account (shcadmin / 123456) that the first connection logs in with.
 * - The cloud's sign-up of a user for a house (userordermainController/addnewthirdpartuser.do): it takes the house's
 *   current invite code (CreateInviteCode.cgi) and adds the user to the house's users; any other code is refused (result 1).
 * - For tests: the login-conflict push (msgtype -11) the gateway sends when the same user logs in elsewhere.
 */
package standin;

import com.google.gson.JsonObject;

public final class Account {

	private Account() {
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		if (h.user("shcadmin") == null) {
			h.list("users").add(Cgis.obj("name", "shcadmin", "password", "123456"));
		}
		g.cloud("userordermainController/addnewthirdpartuser", q -> {
			JsonObject j = Cloud.json(q);
			String name = Cloud.text(j, "userid_third_part");
			String pw = Login.plain(h, Cloud.text(j, "PWD"));
			String invite = h.get("invite_code");
			if (invite == null || !invite.equals(Cloud.text(j, "verify_code")) || name.isEmpty() || pw == null
					|| h.user(name) != null) {
				return Cloud.result(1);
			}
			h.list("users").add(Cgis.obj("name", name, "password", pw));
			Cloud.cloudList(h, "third_party_users").add(j);
			return Cloud.result(0);
		});
	}

	/** The same user logged in elsewhere: push msgtype -11. */
	public static JsonObject loginConflict(GatewayStandIn g) {
		JsonObject o = new JsonObject();
		o.addProperty("msgtype", -11);
		g.house.send(o);
		return o;
	}
}

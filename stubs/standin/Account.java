/*
 * Gateway stand-in (not the gateway's firmware): the calls of issue 9: accounts and login (J1, J3-J8) that the other stand-in files
 * do not answer, from and into the same House.
 */
package standin;

final class Account {

	private Account() {
	}

	static void register(GatewayStandIn g) {
	}
}

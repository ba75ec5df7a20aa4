/*
 * Gateway stand-in (not the gateway's firmware): the calls of issue 12: alarms, notifications and security (J15-J20) that the other stand-in files
 * do not answer, from and into the same House.
 */
package standin;

final class Alarms {

	private Alarms() {
	}

	static void register(GatewayStandIn g) {
	}
}

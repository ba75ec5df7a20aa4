/*
 * Gateway stand-in (not the gateway's firmware): the calls of issues 13 and 17: door locks (J21, J22), the cloud services and the XMPP channel (J34) that the other stand-in files
 * do not answer, from and into the same House.
 */
package standin;

final class LocksCloud {

	private LocksCloud() {
	}

	static void register(GatewayStandIn g) {
	}
}

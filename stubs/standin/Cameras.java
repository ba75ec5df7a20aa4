/*
 * Gateway stand-in (not the gateway's firmware): the calls of issue 16: cameras (J36-J39) that the other stand-in files
 * do not answer, from and into the same House.
 */
package standin;

final class Cameras {

	private Cameras() {
	}

	static void register(GatewayStandIn g) {
	}
}

/*
 * Gateway stand-in (not the gateway's firmware): the calls of issue 10: home screen and device control (J9-J12, J14, J26, J35) that the other stand-in files
 * do not answer, from and into the same House.
 */
package standin;

final class HomeControl {

	private HomeControl() {
	}

	static void register(GatewayStandIn g) {
	}
}

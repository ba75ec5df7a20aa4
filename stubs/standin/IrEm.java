/*
 * Gateway stand-in (not the gateway's firmware): the calls of issue 15: IR remotes and extended devices (J27-J30) that the other stand-in files
 * do not answer, from and into the same House.
 */
package standin;

final class IrEm {

	private IrEm() {
	}

	static void register(GatewayStandIn g) {
	}
}

/*
 * Gateway stand-in (not the gateway's firmware): the calls of issue 14: devices, rooms and the house (J23-J25, J31-J33, J40, J41) that the other stand-in files
 * do not answer, from and into the same House.
 */
package standin;

final class HouseSetup {

	private HouseSetup() {
	}

	static void register(GatewayStandIn g) {
	}
}

// Stand-in for the gateways mod's client state: the wave a pearl's tooltip is scrolled to.
package dev.shadowsoffire.gateways.client;

public final class GatewaysClient {
    public static int scrollIdx;

    private GatewaysClient() {
    }
}

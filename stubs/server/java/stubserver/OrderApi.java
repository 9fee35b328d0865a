package stubserver;

/** Endpoints of orders and payment (issue 9): orders, VIP plans, pay pages (billing stand-in: always unpaid), group buys. */
class OrderApi {
    private final ReplacementServer server;

    OrderApi(ReplacementServer server) {
        this.server = server;
    }
}

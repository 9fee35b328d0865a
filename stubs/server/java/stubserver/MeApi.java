package stubserver;

/** Endpoints of the Me tab (issue 8): favourites and tags, notes, prizes and coupons, customer service, share info, H5 pages. */
class MeApi {
    private final ReplacementServer server;

    MeApi(ReplacementServer server) {
        this.server = server;
    }
}

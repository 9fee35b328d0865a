package stubserver;

/** Endpoints of the other versions' screens (issue 11): hidden menus, subject chooser, provinces, locations, notices. */
class OtherApi {
    private final ReplacementServer server;

    OtherApi(ReplacementServer server) {
        this.server = server;
    }
}

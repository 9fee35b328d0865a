package stubserver;

/** Endpoints of question search (issue 6): searchable questions with answers, OCR quota, COS uploads, error reports. */
class SearchApi {
    private final ReplacementServer server;

    SearchApi(ReplacementServer server) {
        this.server = server;
    }
}

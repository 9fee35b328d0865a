package stubserver;

/** Endpoints of the question bank of the other version (issue 10): classes, exam rooms, paper search, real-exam papers. */
class BankApi {
    private final ReplacementServer server;

    BankApi(ReplacementServer server) {
        this.server = server;
    }
}

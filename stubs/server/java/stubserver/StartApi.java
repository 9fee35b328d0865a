package stubserver;

/** Endpoints of start (issue 3): protocol tip, exam levels, home and course-tab lists, knowledge points, ads, update info, statistics. */
class StartApi {
    private final ReplacementServer server;

    StartApi(ReplacementServer server) {
        this.server = server;
    }
}

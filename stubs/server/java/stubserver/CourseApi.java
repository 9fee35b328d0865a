package stubserver;

/** Endpoints of courses (issue 7): course detail, chapters, lessons and their video files, teachers, study records, notes, downloads. */
class CourseApi {
    private final ReplacementServer server;

    CourseApi(ReplacementServer server) {
        this.server = server;
    }
}

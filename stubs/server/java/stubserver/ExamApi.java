package stubserver;

/** Endpoints of practice and exams (issue 5): papers, questions, answers, scoring, records, wrong questions, tasks, plans. */
class ExamApi {
    private final ReplacementServer server;

    ExamApi(ReplacementServer server) {
        this.server = server;
    }
}

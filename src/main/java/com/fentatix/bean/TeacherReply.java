/*
 * Holds a note and its reply as two nested beans, each with one text getter. With no setters,
 * every field stays null unless filled from outside, so either part may be missing.
 */
package com.fentatix.bean;

/**
 * A note on a question and the teacher's reply to it (exam/GetUserNote).
 */
public class TeacherReply {

    private UserNoteBean UserNote;
    private UserReplyBean UserReply;

    public UserNoteBean getUserNote() {
        return UserNote;
    }

    public UserReplyBean getUserReply() {
        return UserReply;
    }

    public static class UserNoteBean {

        private String notecontent;

        public String getNotecontent() {
            return notecontent;
        }
    }

    public static class UserReplyBean {

        private String reply_content;

        public String getReply_content() {
            return reply_content;
        }
    }
}

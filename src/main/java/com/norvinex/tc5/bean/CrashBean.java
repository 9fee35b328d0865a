/*
 * Holds one crash record: an optional id, the crash time, an upload flag and a log file path.
 */
package com.norvinex.tc5.bean;

public class CrashBean {
    /**
     * Stays null until set; setId(Long) accepts null, while a primitive long argument picks the
     * setId(long) overload, which autoboxes.
     */
    private Long id = null;          //主键id

    private Long crash_time;  //Crash发生时间

    /**
     * Per its comment, 0 means not uploaded and 1 means uploaded; nothing here checks the range.
     */
    private int isUploaded;         //是否上传0-未上传，1-已上传

    private String logFilePath;     //日志路径

    public CrashBean(Long id, Long crash_time, int isUploaded, String logFilePath) {
        this.id = id;
        this.crash_time = crash_time;
        this.isUploaded = isUploaded;
        this.logFilePath = logFilePath;
    }

    public CrashBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setId(long l) {
        this.id = l;
    }


    public Long getCrash_time() {
        return this.crash_time;
    }

    public void setCrash_time(Long crash_time) {
        this.crash_time = crash_time;
    }

    public int getIsUploaded() {
        return this.isUploaded;
    }

    public void setIsUploaded(int isUploaded) {
        this.isUploaded = isUploaded;
    }

    public String getLogFilePath() {
        return this.logFilePath;
    }

    public void setLogFilePath(String logFilePath) {
        this.logFilePath = logFilePath;
    }


}

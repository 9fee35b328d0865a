package com.norvinex.tc5.povly;

/**
 * One video download of the offline courses, as kept by PolyvDownloadSQLiteHelper. percent and
 * total are the bytes downloaded so far and the whole size (equal when done).
 */
public class PolyvDownloadInfo {
    private String vid;
    private String duration;
    private long filesize;
    private int bitrate;
    private String title;
    private int fileType;
    private long percent;
    private long total;

    /**
     * fileType defaults to 0.
     */
    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate, String title) {
        this(vid, duration, filesize, bitrate, title, 0);
    }

    /**
     * @param title "subject&&course&&short title", which the offline screens split
     */
    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate, String title, int fileType) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.title = title;
        this.fileType = fileType;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getTitle() {
        return title;
    }

    public int getFileType() {
        return fileType;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PolyvDownloadInfo{vid=" + vid + ", title=" + title + ", bitrate=" + bitrate + ", fileType=" + fileType
                + ", " + percent + "/" + total + "}";
    }
}

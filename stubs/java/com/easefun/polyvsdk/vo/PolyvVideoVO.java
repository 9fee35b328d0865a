// Stand-in for the Polyv SDK: a video's information (bitrate count, duration, file size per
// bitrate); see README.
package com.easefun.polyvsdk.vo;

public class PolyvVideoVO {
    private final String vid;
    private final String title;
    private final int dfNum;
    private final String duration;
    private final long[] filesize;

    public PolyvVideoVO(String vid, String title, int dfNum, String duration, long[] filesize) {
        this.vid = vid;
        this.title = title;
        this.dfNum = dfNum;
        this.duration = duration;
        this.filesize = filesize;
    }

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public int getDfNum() {
        return dfNum;
    }

    public String getDuration() {
        return duration;
    }

    /** Size in bytes of the file for the bitrate (1..dfNum); 0 when unknown. */
    public long getFileSizeMatchVideoType(int bitRate, int fileType) {
        return bitRate >= 1 && bitRate <= filesize.length ? filesize[bitRate - 1] : 0;
    }
}

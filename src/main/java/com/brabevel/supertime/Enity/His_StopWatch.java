/*
 * Plain data holder for one saved stopwatch record: a title, a record time, the path of a saved
 * lap-list image and a note, all kept as Strings beside a nullable Long id.
 */
package com.brabevel.supertime.Enity;

/**
 * 秒表记录（greenDAO 实体，表见 greenDao/His_StopWatchDao）
 * 时间都是 "yyyy-MM-dd HH:mm:ss"
 */
public class His_StopWatch {
    private Long id;
    private String title;//标题
    private String time;//记录时间
    /**
     * Holds a path string, not the image bytes, so the image shows only while that file exists.
     */
    private String img1;//计次列表图片的路径
    private String data01;//备注

    public His_StopWatch(Long id, String title, String time, String img1, String data01) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.img1 = img1;
        this.data01 = data01;
    }

    public His_StopWatch() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg1() {
        return this.img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getData01() {
        return this.data01;
    }

    public void setData01(String data01) {
        this.data01 = data01;
    }
}

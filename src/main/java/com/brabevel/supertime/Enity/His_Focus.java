/*
 * Plain data holder for one focus session row: an id plus four text fields, read and written only
 * through getters and setters. Every value is a String, so callers parse the times and the second
 * count themselves.
 */
package com.brabevel.supertime.Enity;

/**
 * 专注记录（greenDAO 实体，表见 greenDao/His_FocusDao）
 * 时间都是 "yyyy-MM-dd HH:mm:ss"
 */
public class His_Focus {
    /**
     * Boxed so it can be null for a record not yet stored; it is the Long key the application's
     * delete-by-id and load calls use.
     */
    private Long id;
    private String startTime;//开始时间
    private String endTime;//结束时间（完成时才有）
    private String time;//剩余秒数
    private String status;//状态：完成/未完成图标的 id 文本

    public His_Focus(Long id, String startTime, String endTime, String time, String status) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.time = time;
        this.status = status;
    }

    /**
     * Leaves every field null; the setters fill it in.
     */
    public His_Focus() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

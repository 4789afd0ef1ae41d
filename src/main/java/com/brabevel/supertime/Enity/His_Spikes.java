/*
 * Plain data holder for one flash-sale reminder: a title, creation and target times, a link, a
 * status text and two spare text columns whose meaning is set only by the field comments. Every
 * value except id is a String, so the remind seconds and the jump flag must be parsed before use.
 */
package com.brabevel.supertime.Enity;

/**
 * 秒杀记录（greenDAO 实体，表见 greenDao/His_SpikesDao）
 * 时间都是 "yyyy-MM-dd HH:mm:ss"
 */
public class His_Spikes {
    private Long id;
    private String title;//标题
    private String startTime;//创建时间
    private String endTime;//目标（抢购）时间
    private String opreation;//链接
    private String status;//状态：待抢购/已过期图标的 id 文本
    private String data01;//提前提醒的秒数
    private String data02;//是否跳转 "true"/"false"

    /**
     * Arguments follow the field order; since most of them are Strings, swapping startTime and
     * endTime or the two data columns would compile without complaint.
     */
    public His_Spikes(Long id, String title, String startTime, String endTime, String opreation, String status, String data01, String data02) {
        this.id = id;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.opreation = opreation;
        this.status = status;
        this.data01 = data01;
        this.data02 = data02;
    }

    public His_Spikes() {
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

    public String getOpreation() {
        return this.opreation;
    }

    public void setOpreation(String opreation) {
        this.opreation = opreation;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData01() {
        return this.data01;
    }

    public void setData01(String data01) {
        this.data01 = data01;
    }

    public String getData02() {
        return this.data02;
    }

    public void setData02(String data02) {
        this.data02 = data02;
    }
}

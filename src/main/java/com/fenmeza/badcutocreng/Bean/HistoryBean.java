/*
 * A record of one translation that does not change after construction: its id, the source text and
 * the translated text, as HistoryBeanSqlUtil stores and reads them.
 */
package com.fenmeza.badcutocreng.Bean;

/**
 * One translation: the source text and its result.
 */
public class HistoryBean {
    private String historyID;
    private String src;
    private String des;

    public HistoryBean(String historyID, String src, String des) {
        this.historyID = historyID;
        this.src = src;
        this.des = des;
    }

    public String getHistoryID() {
        return historyID;
    }

    public String getSrc() {
        return src;
    }

    public String getDes() {
        return des;
    }
}

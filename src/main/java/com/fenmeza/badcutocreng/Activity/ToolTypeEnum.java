/*
 * Defines the six home-screen tools, each with a numeric id, a drawable and a display name, and
 * lets callers look one up by position.
 */
package com.fenmeza.badcutocreng.Activity;

import com.fenmeza.badcutocreng.R;

public enum ToolTypeEnum {

    ScreenshotOCR(0, R.drawable.bt1, "截图取字", ""),
    CameraOCR(1, R.drawable.bt2, "拍照取字", ""),
    BatchImage(2, R.drawable.bt3, "批量图片", ""),
    BatchCamera(3, R.drawable.bt4, "批量拍照", ""),
    TextTranslation(4, R.drawable.bt5, "文字翻译", ""),
    History(5, R.drawable.bt6, "历史记录", ""),

    ;


    private int id;
    private int img;
    private String name;
    private String detail;


    ToolTypeEnum(int id, int img, String name, String detail) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.detail = detail;
    }

    public int getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }


    //根据index获取枚举定义的数据
    public static ToolTypeEnum getByIndex(int index) {
        // The index follows declaration order, which matches each id from 0 to 5; an index of 6 or
        // -1 returns null instead of throwing.
        ToolTypeEnum[] values = ToolTypeEnum.values();
        if (index >= 0 && index < values.length) {
            return values[index];
        }
        return null;
    }


}

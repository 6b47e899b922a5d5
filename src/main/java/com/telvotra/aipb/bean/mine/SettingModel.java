/*
 * Row of the settings list built from a title, id and type. The text and switch state are extra
 * fields, and switchBtn is set only through its setter.
 */
package com.telvotra.aipb.bean.mine;

/**
 * settingArray 的一项 "标题:id:类型"，类型为 switch / text / center
 */
public class SettingModel {
    private String title;
    private String id;
    private String type;
    private String text;
    private boolean switchBtn;

    public SettingModel(String title, String id, String type) {
        this.title = title;
        this.id = id;
        this.type = type;
        //居中的条目只有 text 控件
        if ("center".equals(type)) {
            // For example, type center with title X gives text X, while other types keep text
            // null.
            this.text = title;
        }
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setSwitchBtn(boolean switchBtn) {
        this.switchBtn = switchBtn;
    }
}

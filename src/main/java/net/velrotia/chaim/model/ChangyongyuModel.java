package net.velrotia.chaim.model;

/**
 * One common phrase (常用语). flag "1" marks the user's own entry; others are system defaults.
 */
public class ChangyongyuModel {

    private String id;
    private String content;
    private String flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}

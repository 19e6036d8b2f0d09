// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): image element (local path; level 0 = original, 1 = compressed).
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level;

    public TIMElemType getType() {
        return TIMElemType.Image;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}

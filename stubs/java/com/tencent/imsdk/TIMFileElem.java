// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): file element (local path and shown name).
package com.tencent.imsdk;

public class TIMFileElem extends TIMElem {
    private String path = "", fileName = "";

    public TIMElemType getType() {
        return TIMElemType.File;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}

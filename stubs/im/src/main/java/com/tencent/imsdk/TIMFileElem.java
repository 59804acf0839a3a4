// Stands in for com.tencent.imsdk.TIMFileElem (Tencent IM SDK): a file piece of a message, given by a local path and the name shown for it.
package com.tencent.imsdk;

public class TIMFileElem extends TIMElem {

    private String path;
    private String fileName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

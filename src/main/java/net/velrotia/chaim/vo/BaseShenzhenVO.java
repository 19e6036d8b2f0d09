package net.velrotia.chaim.vo;

/**
 * Answer of the "Shenzhen" server: resultCode "10001" means success, resultContent is the
 * gzip+Base64 text that GZipUtils.unzipString unpacks.
 */
public class BaseShenzhenVO {

    private String resultCode;
    private String resultMsg;
    private String resultContent;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getResultContent() {
        return resultContent;
    }

    public void setResultContent(String resultContent) {
        this.resultContent = resultContent;
    }
}

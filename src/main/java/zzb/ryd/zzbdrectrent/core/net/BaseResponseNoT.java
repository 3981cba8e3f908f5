/*
 * Holds only the code and msg fields of a JSON reply, so the status can be read before the full
 * typed body is parsed.
 */
package zzb.ryd.zzbdrectrent.core.net;

/**
 * 描述:自定义response,用于json转换判断
 */
public class BaseResponseNoT {

    @Override
    public String toString() {
        return "BaseResponseNoT{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Gson leaves this at 0 when the reply has no code field.
     */
    private   int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

// Stand-in for the JPush command result cn.jpush.android.api.CmdMessage, filled by the stand-in
// JPushMessageReceiver from the broadcast extras.
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}

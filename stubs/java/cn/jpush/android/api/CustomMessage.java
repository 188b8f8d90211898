// Stand-in for the JPush custom (in-app, not shown) message cn.jpush.android.api.CustomMessage,
// filled by the stand-in JPushMessageReceiver from the broadcast extras.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}

package bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Messages by key between parts of the app, bound to the receiver's lifecycle: get(key).post(value)
 * from any thread; get(key).observe(owner, observer) receives on the main thread while the owner is
 * started, including the last value posted before it began observing.
 */
public final class MessageBus {
    private static final Map<String, Channel> CHANNELS = new HashMap<>();

    private MessageBus() {
    }

    public static synchronized Channel get(String key) {
        Channel channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Channel();
            CHANNELS.put(key, channel);
        }
        return channel;
    }

    /** One key's messages. */
    public static final class Channel {
        private final MutableLiveData<Object> data = new MutableLiveData<>();

        public void post(Object value) {
            data.postValue(value);
        }

        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<Object> observer) {
            data.observe(owner, observer);
        }
    }
}

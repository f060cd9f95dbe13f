/** Stand-in for the Flutter embedding (io.flutter, not served on Maven Central; no Dart runtime here): carries channel messages between the host and the (absent) Dart side. Messages are
 * MethodCall objects, not encoded bytes. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }

    /** Sends a message to the handler set for the channel; with none, the reply is null. */
    void send(String channel, Object message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}

/** Stand-in for the Flutter embedding (io.flutter, not served on Maven Central; no Dart runtime here): a named channel; a call sent to it goes to its handler, whose answer goes back to the
 * sender as a Reply (success, error or not implemented). */
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** What a handler answered. */
    public static final class Reply {
        public final boolean implemented;
        public final Object result;
        public final String errorCode;
        public final String errorMessage;

        Reply(boolean implemented, Object result, String errorCode, String errorMessage) {
            this.implemented = implemented;
            this.result = result;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMethodCall((MethodCall) message, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(new Reply(true, result, null, null));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(new Reply(true, null, errorCode, errorMessage));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(new Reply(false, null, null, null));
                    }
                }));
    }
}

/** Stand-in for DSBridge (wendu.dsbridge, X5 flavour; not served on Maven Central): hands an asynchronous answer back to the page. */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}

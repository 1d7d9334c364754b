// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge), written for this project from its callers.
package wendu.dsbridge;

/**
 * Handed to an asynchronous Java method called from JavaScript; complete sends the result back.
 */
public interface CompletionHandler<T> {

    void complete(T retValue);
}

// Stand-in for DSBridge's OnReturnValue (wendu.dsbridge), written for this project from its callers.
package wendu.dsbridge;

/**
 * Receives what a JavaScript function called by DWebView.callHandler returned.
 */
public interface OnReturnValue<T> {

    void onValue(T retValue);
}

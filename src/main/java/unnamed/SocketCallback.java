package unnamed;

/**
 * The answer to one request sent to the mirror through DataSender: onSucc with the response,
 * onError with the message and code.
 */
public interface SocketCallback extends SocketResponseListener {
}

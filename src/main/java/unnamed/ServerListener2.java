/*
 * Server socket callbacks: listening started, a connection accepted, and completion with an error.
 */
package unnamed;

public interface ServerListener2 extends CompletionCallback {

    void onListening(ServerSocket2 socket);
    void onAccepted(AsyncDataChannel data);
    @Override
    void onCompleted(Exception error);
}

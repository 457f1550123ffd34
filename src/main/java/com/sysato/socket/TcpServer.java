/*
 * Contract for a TCP server with a five-state lifecycle, started with a chid and stopped with a
 * remark; a callback receives the server with its old and new state.
 */
package com.sysato.socket;

public interface TcpServer {

    interface StateChangeCallback {

        void onStateChanged(TcpServer server, State oldState, State newState);

    }

    enum State {
        IDLE,
        STARTING,
        STARTED,
        ERROR,
        STOPPED,
    }

    void start(String chid);

    void stop(String remark);

    boolean isRunning();

    State getState();

    void setCallback(StateChangeCallback callback);

}

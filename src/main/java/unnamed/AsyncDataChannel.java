/*
 * Joins the DataSink write side and the DataEmitter read side into one channel type; every method
 * here carries @Override, so the interface only redeclares inherited methods and adds none of its
 * own.
 */
package unnamed;

import com.koushikdutta.async.AsyncServer;

/**
 * Any class implementing this type can be passed wherever either a DataSink or a DataEmitter is
 * expected.
 */
public interface AsyncDataChannel extends DataSink, DataEmitter {
    @Override
    String charset();

    @Override
    public void close();

    @Override
    void end();

    @Override
    CompletedCallback getClosedCallback();

    @Override
    DataCallback getDataCallback();

    @Override
    CompletedCallback getEndCallback();

    @Override
    public AsyncServer getServer();

    @Override
    WritableCallback getWriteableCallback();

    @Override
    boolean isChunked();

    @Override
    public boolean isOpen();

    @Override
    boolean isPaused();

    @Override
    void pause();

    @Override
    void resume();

    @Override
    void setClosedCallback(CompletedCallback callback);

    @Override
    void setDataCallback(DataCallback callback);

    @Override
    void setEndCallback(CompletedCallback callback);

    @Override
    void setWriteableCallback(WritableCallback callback);

    @Override
    void write(ByteBufferList data);
}

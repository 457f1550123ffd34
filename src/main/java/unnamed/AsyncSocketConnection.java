/*
 * Declares a connection contract that joins AsyncDataChannel and DataChannel, redeclaring their
 * members so one type exposes data and writeable callbacks, pause and resume, end and close with
 * completion callbacks, buffered writes, a charset and its AsyncServer; getSocket adds access to
 * an underlying channel.
 */
package unnamed;

import com.koushikdutta.async.AsyncServer;

public interface AsyncSocketConnection extends AsyncDataChannel, DataChannel {
	AsyncDataChannel getSocket();

	@Override
	boolean isOpen();

	@Override
	AsyncServer getServer();

	@Override
	WriteableListener getWriteableCallback();

	@Override
	boolean isPaused();

	@Override
	DataAvailableListener getDataCallback();

	@Override
	boolean isChunked();

	@Override
	void pause();

	@Override
	DataProducer getDataEmitter();

	@Override
	void write(BufferList bb);

	@Override
	void resume();

	@Override
	void close();

	@Override
	void setWriteableCallback(WriteableListener handler);

	@Override
	void setDataCallback(DataAvailableListener callback);

	@Override
	CompletionCallback getClosedCallback();

	@Override
	void end();

	@Override
	CompletionCallback getEndCallback();

	@Override
	void setEndCallback(CompletionCallback callback);

	@Override
	void setClosedCallback(CompletionCallback handler);

	@Override
	String charset();
}

/*
 * Abstract base for a Flowable that is also a Processor and a FlowableSubscriber, with queries
 * about its subscribers and how it terminated.
 */
package unnamed;

import org.reactivestreams.Subscription;
public abstract class SerializedSubject<T>
extends Flowable<T>
implements Processor<T, T>, FlowableSubscriber<T>{

	final public SerializedSubject<T> toSerialized(){
		// Only a non-serialized instance gets wrapped, so calling this again on the result returns
		// the same object instead of adding another layer.
		if(this instanceof SerializedSubjectImpl){
			return this;
		}
		else{
			return new SerializedSubjectImpl<>(this);
		}
	}

	@Override
	public abstract void onNext(T t);

	@Override
	public abstract void onError(Throwable t);

	@Override
	public abstract void onComplete();

	@Override
	public abstract void onSubscribe(Subscription s);

	public abstract boolean hasSubscribers();

	public abstract Throwable getThrowable();

	public abstract boolean hasComplete();

	public abstract boolean hasThrowable();
}

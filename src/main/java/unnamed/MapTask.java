/*
 * Runnable queued by DedupeObserver that maps one value and posts it to the shared result only if
 * it differs from the last posted value.
 */
package unnamed;

class MapTask implements Runnable{

    final DedupeObserver owner;
    final Object value;

    MapTask(DedupeObserver owner, Object value) {
        this.owner = owner;
        this.value = value;
    }


    public void run() {
        synchronized (owner.lock) {
            Object mappedValue = owner.mapper.apply(value);
            // While nothing is posted, a null mapping is dropped; once a value is posted, a null
            // mapping differs, is posted and resets lastValue to null.
            if(owner.lastValue == null && mappedValue != null){
                owner.lastValue = mappedValue;
                owner.result.postValue(mappedValue);
            }else if(owner.lastValue != null && !owner.lastValue.equals(mappedValue)) {
                owner.lastValue = mappedValue;
                owner.result.postValue(mappedValue);
            }
        }
    }
}

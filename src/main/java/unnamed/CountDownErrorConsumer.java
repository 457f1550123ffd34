/*
 * A one-shot latch released either by run() on normal completion or by accept() with an error, so
 * a waiting thread can await and then read error.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.concurrent.CountDownLatch;

public final class CountDownErrorConsumer extends CountDownLatch implements Consumer<Throwable>, Task2 {

  /**
   * The optional error; {@code null} means normal completion.
   */
  public Throwable error;

  public CountDownErrorConsumer() {
    super(1);
  }

  @Override
  public void run() {
    countDown();
  }

  @Override
  public void accept(Throwable e) {
    error = e;
    countDown();
  }
}

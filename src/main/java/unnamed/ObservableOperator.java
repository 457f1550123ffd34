package unnamed;

/**
 * Wraps a downstream Subscriber into the Subscriber that receives upstream items.
 */
public interface ObservableOperator<Downstream, Upstream> {

  Subscriber<? super Upstream> apply(Subscriber<? super Downstream> downstream) throws Exception;
}

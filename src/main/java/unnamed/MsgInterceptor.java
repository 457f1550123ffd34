package unnamed;

/**
 * One link of FsfTcpServer's message chain; returning true marks the message as handled, so the
 * links after it do not see it.
 */
public interface MsgInterceptor {

    boolean process(RxMessage rxMsg);
}

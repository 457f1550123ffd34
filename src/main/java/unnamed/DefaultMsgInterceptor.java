package unnamed;

/**
 * The first link of FsfTcpServer's chain: hands a message to the app-wide handlers (remote config
 * business, user settings, live data) and stops at the first that handles it.
 */
public class DefaultMsgInterceptor implements MsgInterceptor {

    private final MsgInterceptors defaults = new MsgInterceptors();

    public DefaultMsgInterceptor() {
        defaults.addMsgInterceptor(new ConfigBusinessInterceptor());
        defaults.addMsgInterceptor(new UserSettingUpdateInterceptor());
        defaults.addMsgInterceptor(new LiveInterceptor());
    }

    @Override
    public boolean process(RxMessage rxMsg) {
        return defaults.process(rxMsg);
    }
}

package unnamed;

/**
 * The same log API as {@link AppLog}, under the name the taurus side uses.
 */
public final class SysatoLog extends AppLog {

    private SysatoLog() {
        super();
    }
}

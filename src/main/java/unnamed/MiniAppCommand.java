package unnamed;

import java.util.Map;

/**
 * The "mini_app" page command: opens the page the table names for mini programs.
 */
public class MiniAppCommand extends PageCommand {
    public MiniAppCommand(String path, Map<String, String> params, int requestCode, int intentFlags) {
        super(path, params, requestCode, intentFlags);
    }
}

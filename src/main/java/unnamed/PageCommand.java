package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sysato.urlcommand.command.UrlCommand;

import java.util.Map;

/**
 * Opens the native page that RouterInitializer's page table names for the path, with the
 * parameters as string extras; a request code other than Integer.MIN_VALUE starts it for a result.
 */
public class PageCommand extends UrlCommand {
    private final String path;
    private final Map<String, String> params;
    private final int requestCode;
    private final int intentFlags;

    public PageCommand(String path, Map<String, String> params, int requestCode, int intentFlags) {
        this.path = path;
        this.params = params;
        this.requestCode = requestCode;
        this.intentFlags = intentFlags;
        setAction("page");
        setData(path);
    }

    @Override
    public CommandStatus execute(Context context) {
        NamedValue page = RouterInitializer.INSTANCE.getPageTable().get(path);
        if (context == null || page == null) {
            return CommandStatus.Failure;
        }
        Intent intent = new Intent().setClassName(context, page.name);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.addFlags(intentFlags);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (page.value != null && !page.value.openPage()) {
            page.value.redirect(intent);
            return CommandStatus.Success;
        }
        if (requestCode != Integer.MIN_VALUE && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        return CommandStatus.Success;
    }
}

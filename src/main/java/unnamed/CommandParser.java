package unnamed;

import com.sysato.urlcommand.command.UrlCommand;

/**
 * Turns the data part of a command URL (what follows "scheme://action/") into a command.
 */
public interface CommandParser {
    UrlCommand parse(String data);
}

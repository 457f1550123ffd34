package unnamed;

import com.sysato.virgo.training.message.IMsgConvert;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the room message handlers: subclasses register a converter per message code name in
 * messageConvertList, and the room service looks converters up through getMessageConverts.
 */
public abstract class GroupClassBaseHandler {
    protected final Map<String, IMsgConvert<? extends Object>> messageConvertList = new HashMap<>();

    public abstract Map<String, IMsgConvert<?>> getMessageConverts();
}

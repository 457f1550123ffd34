package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** A room item parsed from JSON without "contentId" or "cid" has an empty content id. */
public class RoomItemTest {

    @Test
    public void contentIdIsEmptyWhenJsonHasNeither() {
        RoomItem item = new Gson().fromJson("{\"id\":\"r1\",\"roomId\":\"room\"}", RoomItem.class);
        assertEquals("", item.getContentId());
    }
}

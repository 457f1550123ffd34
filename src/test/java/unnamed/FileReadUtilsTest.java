package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A file read back whole keeps its line breaks. */
public class FileReadUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keepsLineBreaks() throws Exception {
        String text = "{\n  \"a\": 1\n}\n";
        Files.write(new File(folder.getRoot(), "config.json").toPath(), text.getBytes(StandardCharsets.UTF_8));

        assertEquals(text, FileReadUtils.readFile(folder.getRoot().getPath(), "config.json"));
    }
}

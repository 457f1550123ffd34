package unnamed;

import java.util.Arrays;
import java.util.List;

public class ScaleModelList {

  /**
   * Fixed-size list from Arrays.asList; adding or removing names throws, but entries can be
   * replaced.
   */
  public static List<String> scaleNames = Arrays.asList(new String[]{"HeartRate Scale", "Weight Scale","Weight Scale2","BodyFat Scale1","Health Scale2",
      "SYSATO FAT SCALE", "Health Scale5", "Health Scale6",
      "LF_SC", "FLScale", "FDScale", "FWScale", "HeartRate Scale3",
      "BodyFat Scale1-D", "ADORE1-D"});
}

/*
 * Exposes MovementRecord through newBuilder, whose build returns a new MovementRecord with no
 * state; the builder carries public id, name and start-time fields plus add methods that take
 * lists.
 */
package unnamed;

import java.util.List;

public final class MovementRecord {
   public static MovementRecord.MovementRecordBuilder newBuilder() {
      return new MovementRecord.MovementRecordBuilder();
   }

   public static class MovementRecordBuilder {
      public int actionId;
      public String movementName;
      public String name;
      public int startTime;

      public void addAllActionId(List<Integer> value) {
      }

      public void addAllMovementName(List<String> value) {
      }

      public void addAllMovStartTime(List<Integer> value) {
      }

      public MovementRecord build() {
         return new MovementRecord();
      }
   }
}

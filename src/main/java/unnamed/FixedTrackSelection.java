package unnamed;

import java.util.List;

/**
 * A track selection which always selects the same fixed track.
 */
public final class FixedTrackSelection extends cv {

  private final int selectionReason;
  private final Object selectionData;

  /**
   * @param group     The track group.
   * @param track     The index of the selected track within the track group.
   */
  public FixedTrackSelection(co7 group, int track) {
    this(group, track, 0);
  }

  @Override
  public Object getSelectionData() {
    return selectionData;
  }

  @Override
  public int getSelectionReason() {
    return selectionReason;
  }

  /**
   * @param group     The track group.
   * @param track     The index of the selected track within the track group.
   * @param type    The type of selection.
   */
  public FixedTrackSelection(co7 group, int track, int type) {
    // Defaults are selectionReason 0 and no selectionData.
    this(group, track, type, 0, null);
  }

  /**
   * @param group     The track group.
   * @param track     The index of the selected track within the track group.
   * @param type    The type of selection.
   * @param selectionReason  The reason for the selection.
   * @param selectionData    Optional data associated with the selection.
   */
  public FixedTrackSelection(co7 group, int track, int type, int selectionReason, Object selectionData) {
    // The selection holds exactly one track. That is why getSelectedIndex always returns 0 and
    // updateSelectedTrack has nothing to choose between.
    super(group, new int[]{track}, type);
    this.selectionReason = selectionReason;
    this.selectionData = selectionData;
  }

  @Override
  public int getSelectedIndex() {
    return 0;
  }

  @Override
  public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
      long availableDurationUs, List<? extends oq4> queue, pq4[] chunkIterators) {
    // Do nothing.
  }

}

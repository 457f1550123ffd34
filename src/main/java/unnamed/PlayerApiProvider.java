/*
 * Hands out the player's account, info-flow, open-data, play-control, play-info, search and volume
 * APIs, and offers release and a logging switch.
 */
package unnamed;

public interface PlayerApiProvider {
    AuthorityProvider getAccountApi();

    SongPlayer getInfoFlowApi();

    CommonInfoService getOpenDataApi();

    PlayControlApi getPlayControlApi();

    MusicPlayerService getPlayInfoApi();

    SearchApi getSearchApi();

    VolumeControlApi getVolumeControlApi();

    void release();

    void setLogEnable(boolean z10);
}

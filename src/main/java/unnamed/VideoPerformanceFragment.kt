/*
 * Test fragment that plays a looping network video on demand. The play button builds a fresh
 * player view inside container and a PlayController2 whose player comes from PlayerFactory. It
 * links the two and starts playback with repeat-all, autoplay and sound on. The release button
 * releases the controller and empties container, and onDestroy releases the controller again.
 * playController holds the only controller reference, so each new play first releases the previous
 * one.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.sysato.digital.player.PlayController2
import com.sysato.digital.player.PlayerView2
import com.sysato.virgo.R
import com.sysato.virgo.test.perf.BaseTestFragment
import com.google.android.exoplayer2.Player
import kotlinx.android.synthetic.main.fragment_test_video_performance.*

class VideoPerformanceFragment: BaseTestFragment(){
    private var playerView: PlayerView2? = null
    private var playController: PlayController2? = null
    private fun initializePlayer(){
        // Releases the previous controller before a new one replaces the field, since afterwards
        // the old one would no longer be reachable to release.
        playController?.release()
        //create player view
        playerView = PlayerView2(requireContext())
        // Fills the container; views from earlier plays are removed only by playRelease.
        container.addView(playerView,FrameLayout.LayoutParams(MATCH_PARENT,MATCH_PARENT))
        //init controller
        playController = PlayController2(requireContext(),{ context,trackSelector,playParams ->
            PlayerFactory.createPlayer(context,trackSelector,playParams)
        }, PlayerConfig())
        //link controller
        playerView!!.setPlayController(playController)
        playerView!!.useController = true
        //prepare player
        val uri = Uri.parse("https://dev-vod.example/03b31803a5b944c3bf18dfd44c35dfcb/c843da3e6a3c44fa8745e443103d3617-ce4c2940132754d6cf6ed05ca52a32ec-hd.mp4")
        playerView!!.prepare(PlayController2.PrepareParams.Builder(uri)
            .setRepeatMode(Player.REPEAT_MODE_ALL).setPlayWhenReady(true).setMute(false).build())
    }

    private fun play(){
        initializePlayer()
    }

    private fun playRelease(){
        playController?.release()
        container.removeAllViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_test_video_performance, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the fragment is destroyed without the release button having
        // been pressed.
        playController?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addTestDisplayView(fl_container)

        btn_play.setOnClickListener {
            play()
        }

        btn_play_release.setOnClickListener {
            playRelease()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

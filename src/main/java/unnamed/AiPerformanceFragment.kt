/*
 * Measures AI frame rate on a test screen. Each tap on the add button puts a new AiView in the
 * container, makes it the debug view of the shared AiController, and registers a delegate that
 * shows the rounded fps. The delegate is kept in a field so that the next tap and onDestroy can
 * unregister it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.sysato.virgo.R
import com.sysato.virgo.test.perf.BaseTestFragment
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.AiView
import com.dortenia.gpadc.ssddemo.PoseWrapper

class AiPerformanceFragment : BaseTestFragment() {
  private var aiController: AiController? = null
  private var aiDelegate: AiDelegate? = null
  private fun addAi() {
    // The layout is inflated without a parent and then cast, so its root must be an AiView. Each
    // tap adds one more view to the container.
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.ai_view_sub, null) as AiView
    view.isEnabled = true
    requireView().findViewById<FrameLayout>(R.id.container).addView(view)

    val controller = AiController
    controller.setDebugView(view)
    aiController = controller

    // Removes the delegate from the previous tap before the field is replaced, so only the newest
    // delegate stays registered.
    controller.removeAiDelegate(aiDelegate)
    aiDelegate = object : AiDelegate {
      override fun getFitnessType(): PoseWrapper.FitnessType {
        return PoseWrapper.FitnessType.POSE_SHOW
      }

      override fun getName(): String {
        return "TestAiFragment"
      }

      override fun onAiFps(fps: Float) {
        // The delegate stays registered until onDestroy, so it can outlive the view; in that case
        // the lookup is null and the update is skipped.
        val view: TextView = this@AiPerformanceFragment.view?.findViewById(R.id.tv_fps_main) ?: return
        // post runs the update on the view's UI thread, whatever thread reports the fps. For
        // example, 29.6 rounds to 30 and shows "fps 30".
        view.post { view.text = ("fps " + Math.round(fps)).toString() }
      }
    }
    controller.addAiDelegate(aiDelegate)
    controller.reset()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_test_ai_performance, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    aiController?.removeAiDelegate(aiDelegate)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val flParent: FrameLayout = requireView().findViewById(R.id.fl_parent)
    addTestDisplayView(flParent)
    val addBtn: Button = requireView().findViewById(R.id.btn_add)
    addBtn.setOnClickListener { addAi() }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}

/*
 * View binding for the training score component: bind looks up a score indicator image and three
 * Lottie animation views under a root and wraps them with that root. Lookups run in order and stop
 * at the first missing view, whose resource name goes into a NullPointerException. inflate
 * inflates the layout into a required parent and binds against that parent, which therefore
 * becomes the root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sysato.virgo.R;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;

import java.util.Objects;

@SuppressWarnings({"ALL"})
public final class TrainingScoreViewBinding implements ViewBinding {
   private final View rootView;
   public final ImageView scoreIndicator;
   public final FontDelegateLottieAnimationView scoreIncreasedAnim;
   public final FontDelegateLottieAnimationView scoreParticleAnim;
   public final FontDelegateLottieAnimationView totalScoreAnim;

   private TrainingScoreViewBinding(View rootView, ImageView scoreIndicator, FontDelegateLottieAnimationView scoreIncreasedAnim, FontDelegateLottieAnimationView scoreParticleAnim, FontDelegateLottieAnimationView totalScoreAnim) {
      this.rootView = rootView;
      this.scoreIndicator = scoreIndicator;
      this.scoreIncreasedAnim = scoreIncreasedAnim;
      this.scoreParticleAnim = scoreParticleAnim;
      this.totalScoreAnim = totalScoreAnim;
   }

   public static TrainingScoreViewBinding bind(View view) {
      // id is reassigned before each lookup, so when one fails it still holds the id of the view
      // that was not found.
      int id = R.id.iv_score_indicator;
      ImageView scoreIndicator = (ImageView)ViewBindings.findChildViewById(view, id);
      if (scoreIndicator != null) {
         id = R.id.lottie_score_increased;
         FontDelegateLottieAnimationView scoreIncreasedAnim = (FontDelegateLottieAnimationView)ViewBindings.findChildViewById(view, id);
         if (scoreIncreasedAnim != null) {
            id = R.id.lottie_score_particle;
            FontDelegateLottieAnimationView scoreParticleAnim = (FontDelegateLottieAnimationView)ViewBindings.findChildViewById(view, id);
            if (scoreParticleAnim != null) {
               id = R.id.lottie_total_score;
               FontDelegateLottieAnimationView totalScoreAnim = (FontDelegateLottieAnimationView)ViewBindings.findChildViewById(view, id);
               if (totalScoreAnim != null) {
                  return new TrainingScoreViewBinding(view, scoreIndicator, scoreIncreasedAnim, scoreParticleAnim, totalScoreAnim);
               }
            }
         }
      }

      String message = "Missing required view with ID: ";
      String resourceName = view.getResources().getResourceName(id);
      // For example, a missing total-score view yields "Missing required view with ID: " followed
      // by that id's full resource name.
      throw new NullPointerException(message.concat(resourceName));
   }

   public static TrainingScoreViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // A parent is required because the layout is inflated directly into it and has no separate
      // root of its own.
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.view_training_component_score, parent);
      // Binds against the parent itself, so getRoot returns the parent, not a new child view.
      return bind(parent);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}

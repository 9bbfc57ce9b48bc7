/*
 * Binds the intro screen layout, whose two required children are included layouts, each wrapped in
 * its own binding class. inflate creates the layout and delegates to bind. bind finds each
 * include's root by id and passes that view to the nested class's bind, so the fields hold nested
 * bindings rather than raw views.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeIntroBinding iHome;

  @NonNull
  public final IncludeIntroStepsBinding iHomeSteps;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeIntroBinding iHome,
      @NonNull IncludeIntroStepsBinding iHomeSteps) {
    this.rootView = rootView;
    this.iHome = iHome;
    this.iHomeSteps = iHomeSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent is used only for layout parameters,
    // and attaching happens through addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iHome;
      View iHome = ViewBindings.findChildViewById(rootView, id);
      if (iHome == null) {
        break missingId;
      }
      // The nested binding is built as soon as iHome is found, before iHomeSteps is looked up. A
      // failure inside that bind surfaces before the second lookup.
      IncludeIntroBinding binditHome = IncludeIntroBinding.bind(iHome);

      id = R.id.iHomeSteps;
      View iHomeSteps = ViewBindings.findChildViewById(rootView, id);
      if (iHomeSteps == null) {
        break missingId;
      }
      IncludeIntroStepsBinding binditHomeSteps = IncludeIntroStepsBinding.bind(iHomeSteps);

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after both includes have been bound.
      return new ActivityIntroBinding((ConstraintLayout) rootView, binditHome, binditHomeSteps);
    }
    // The id left by the break names whichever include was missing, for example the iHome id when
    // the first lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

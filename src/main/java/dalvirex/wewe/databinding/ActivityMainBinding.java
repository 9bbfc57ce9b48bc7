/*
 * Gives typed, non-null references to the views of the activity_main layout. Both inflate
 * overloads inflate the layout and end in bind, which looks up each required child by id and
 * builds the instance only when all five are found, so callers never get a partly bound object.
 * getRoot returns the top ConstraintLayout that contains them, and every field is final, so a
 * binding stays tied to the one tree it was built from.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dalvirex.wewe.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTimer;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCloseTimer;

  @NonNull
  public final BottomNavigationView navMain;

  @NonNull
  public final TextView tvLeftTime;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTimer, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCloseTimer, @NonNull BottomNavigationView navMain,
      @NonNull TextView tvLeftTime) {
    this.rootView = rootView;
    this.clTimer = clTimer;
    this.ivCamera = ivCamera;
    this.ivCloseTimer = ivCloseTimer;
    this.navMain = navMain;
    this.tvLeftTime = tvLeftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and with attachToParent
    // false nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent, when given, only supplies layout params; the addView
    // below does the attaching, and attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clTimer;
      // A null result means no view with this id lies under rootView; breaking out leaves id set
      // to this lookup so the message below names it.
      ConstraintLayout clTimer = ViewBindings.findChildViewById(rootView, id);
      if (clTimer == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivCloseTimer;
      ImageView ivCloseTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTimer == null) {
        break missingId;
      }

      id = R.id.navMain;
      BottomNavigationView navMain = ViewBindings.findChildViewById(rootView, id);
      if (navMain == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException even when every child was found.
      return new ActivityMainBinding((ConstraintLayout) rootView, clTimer, ivCamera, ivCloseTimer,
          navMain, tvLeftTime);
    }
    // Reached only through a break. The message names the first missing view, for example
    // "dalvirex.wewe:id/navMain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

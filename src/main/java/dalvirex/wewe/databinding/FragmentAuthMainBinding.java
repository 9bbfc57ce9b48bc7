/*
 * Connects the views of the fragment_auth_main layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id, in a
 * fixed order, and passes them all to the private constructor. getRoot then returns the same
 * ConstraintLayout root that bind received. An instance exists only when every listed child was
 * found; otherwise bind throws before constructing anything, so no caller ever holds a partly
 * filled binding.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class FragmentAuthMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final TextView tvBornInUkraine;

  @NonNull
  public final TextView tvLinck;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ImageView vBack;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked to be non-null there.
   */
  private FragmentAuthMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn,
      @NonNull Button btnSignOut, @NonNull ImageView icLogo, @NonNull ImageView ivSupport,
      @NonNull TextView tvBornInUkraine, @NonNull TextView tvLinck, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion, @NonNull ImageView vBack) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignOut = btnSignOut;
    this.icLogo = icLogo;
    this.ivSupport = ivSupport;
    this.tvBornInUkraine = tvBornInUkraine;
    this.tvLinck = tvLinck;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent here only supplies layout parameters.
    // Attaching, when asked for, happens next through addView. With attachToParent true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_auth_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthMainBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest one is
    // reported. For example, with both btnSignIn and vBack missing, the message names btnSignIn
    // and the remaining lookups never run.
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignOut;
      Button btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.icLogo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.ivSupport;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.tvBornInUkraine;
      TextView tvBornInUkraine = ViewBindings.findChildViewById(rootView, id);
      if (tvBornInUkraine == null) {
        break missingId;
      }

      id = R.id.tvLinck;
      TextView tvLinck = ViewBindings.findChildViewById(rootView, id);
      if (tvLinck == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vBack;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // This cast runs only after all nine children were found. It throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentAuthMainBinding((ConstraintLayout) rootView, btnSignIn, btnSignOut, icLogo,
          ivSupport, tvBornInUkraine, tvLinck, tvTitle, tvVersion, vBack);
    }
    // Reached only through a break. getResourceName turns the numeric id kept in id into its full
    // resource name, so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the license screen layout, exposing its title, description, back image and two action
 * views as typed fields. inflate creates the layout and delegates to bind. bind looks up each view
 * by id in a fixed order and either builds the binding or throws, naming the first missing id. The
 * root must be a ConstraintLayout.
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

public final class ActivityLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnLogOut is typed TextView while btnRefresh is a Button, so only TextView methods are
   * available on btnLogOut without a cast.
   */
  @NonNull
  public final TextView btnLogOut;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final ImageView vBack;

  /**
   * The constructor is private and called only by bind after all five lookups succeed, so every
   * field is non-null.
   */
  private ActivityLicenseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogOut,
      @NonNull Button btnRefresh, @NonNull TextView tvDescription, @NonNull TextView tvTitleInfo,
      @NonNull ImageView vBack) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.btnRefresh = btnRefresh;
    this.tvDescription = tvDescription;
    this.tvTitleInfo = tvTitleInfo;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach. When attachToParent is true, addView below attaches
    // instead, and that throws if parent is null.
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the missing view.
      id = R.id.btnLogOut;
      // Because the lookup is generic, a view of another class under btnLogOut's id throws
      // ClassCastException here rather than the missing-view error.
      TextView btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.vBack;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // The cast of rootView happens only once every child is found, so a non-ConstraintLayout
      // root fails with ClassCastException at this point.
      return new ActivityLicenseBinding((ConstraintLayout) rootView, btnLogOut, btnRefresh,
          tvDescription, tvTitleInfo, vBack);
    }
    // getResourceName turns the numeric id left by the break into a readable package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_settings_local layout, built either by
 * inflate, which inflates the layout and hands its root to bind, or by bind on an existing root.
 * bind requires all seven children to be present and throws on the first one missing, so a
 * returned instance has no null fields.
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

import dalvirex.wewe.R;

public final class FragmentSettingsLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvUa;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Typed as plain View, so whatever widget carries this ID in the layout is accepted.
   */
  @NonNull
  public final View vSeparate2;

  @NonNull
  public final View vSeparate3;

  private FragmentSettingsLocalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDe,
      @NonNull TextView tvEn, @NonNull TextView tvUa, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack, @NonNull View vSeparate2, @NonNull View vSeparate3) {
    this.rootView = rootView;
    this.tvDe = tvDe;
    this.tvEn = tvEn;
    this.tvUa = tvUa;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
    this.vSeparate2 = vSeparate2;
    this.vSeparate3 = vSeparate3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDe;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID; a view of another type under this ID fails with ClassCastException on this
      // assignment.
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvUa;
      TextView tvUa = ViewBindings.findChildViewById(rootView, id);
      if (tvUa == null) {
        break missingId;
      }

      id = R.id.vMessage;
      ImageView vMessage = ViewBindings.findChildViewById(rootView, id);
      if (vMessage == null) {
        break missingId;
      }

      id = R.id.vMessageBack;
      ImageView vMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (vMessageBack == null) {
        break missingId;
      }

      id = R.id.vSeparate2;
      View vSeparate2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate2 == null) {
        break missingId;
      }

      id = R.id.vSeparate3;
      View vSeparate3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate3 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new FragmentSettingsLocalBinding((ConstraintLayout) rootView, tvDe, tvEn, tvUa,
          vMessage, vMessageBack, vSeparate2, vSeparate3);
    }
    // id still holds the ID of the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

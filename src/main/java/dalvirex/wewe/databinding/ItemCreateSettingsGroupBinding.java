/*
 * Binds R.layout.item_create_settings_group to a holder with seven non-null public fields. These
 * are the ConstraintLayout root, two CircleImageView instances, three TextView instances and a
 * plain View. Either inflate overload creates the tree and passes it to bind, which casts the root
 * first and then resolves six ids in sequence. bind returns a binding only when all are found.
 * Otherwise it throws an exception carrying the resource name of the first missing id.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

public final class ItemCreateSettingsGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same instance as rootView; there is no separate view with this id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CircleImageView icLogo;

  @NonNull
  public final CircleImageView ivOnline;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeweId;

  /**
   * Declared as View, so any widget type with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View vSeparate;

  private ItemCreateSettingsGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CircleImageView icLogo,
      @NonNull CircleImageView ivOnline, @NonNull TextView tvIcon, @NonNull TextView tvName,
      @NonNull TextView tvWeweId, @NonNull View vSeparate) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.icLogo = icLogo;
    this.ivOnline = ivOnline;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
    this.tvWeweId = tvWeweId;
    this.vSeparate = vSeparate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateSettingsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateSettingsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the inflated root as the return value for bind. If
    // attachToParent is true, a non-null parent is required for the addView call that follows.
    View root = inflater.inflate(R.layout.item_create_settings_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateSettingsGroupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so after a break the variable id names exactly the view
    // that was not found.
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.icLogo;
      CircleImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      CircleImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWeweId;
      TextView tvWeweId = ViewBindings.findChildViewById(rootView, id);
      if (tvWeweId == null) {
        break missingId;
      }

      id = R.id.vSeparate;
      View vSeparate = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as clRoot, so both fields alias one
      // view.
      return new ItemCreateSettingsGroupBinding((ConstraintLayout) rootView, clRoot, icLogo, ivOnline,
          tvIcon, tvName, tvWeweId, vSeparate);
    }
    // Example: with tvIcon absent, the lookups for icLogo and ivOnline succeed, the break leaves
    // id as R.id.tvIcon, and its package:id/tvIcon style name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

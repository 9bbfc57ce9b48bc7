/*
 * Wraps the item_chats_for_forward layout: a ConstraintLayout root that is also exposed as clRoot,
 * plus a CheckBox, two CircleImageViews, three TextViews and a plain View. Inflating hands the
 * tree to bind, which checks each child by ID in a fixed order. bind builds the binding only when
 * all seven lookups succeed; otherwise it throws a NullPointerException with the first missing ID.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

public final class ItemChatsForForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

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

  @NonNull
  public final View vSeparate;

  /**
   * Both rootView and clRoot receive the same ConstraintLayout from bind, so either field reaches
   * the root.
   */
  private ItemChatsForForwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull ConstraintLayout clRoot,
      @NonNull CircleImageView icLogo, @NonNull CircleImageView ivOnline, @NonNull TextView tvIcon,
      @NonNull TextView tvName, @NonNull TextView tvWeweId, @NonNull View vSeparate) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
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
  public static ItemChatsForForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsForForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true relies on a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.item_chats_for_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsForForwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cbSelected is checked before the root cast below, so a missing checkbox is reported even
      // when the root is not a ConstraintLayout.
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      // clRoot is rootView itself, obtained by a cast because findChildViewById looks only below
      // the given view; a root of another type fails here with ClassCastException after cbSelected
      // was found.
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
      // Any view type is accepted here, so this lookup fails only when the ID is absent, never on
      // type.
      View vSeparate = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate == null) {
        break missingId;
      }

      return new ItemChatsForForwardBinding((ConstraintLayout) rootView, cbSelected, clRoot, icLogo,
          ivOnline, tvIcon, tvName, tvWeweId, vSeparate);
    }
    // Example: if every lookup before tvWeweId passed and tvWeweId is absent, id is R.id.tvWeweId
    // at the break, and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_settings_grop layout so a screen can reach
 * them without repeated ID lookups. An instance comes either from inflate, which builds the layout
 * and passes its root to bind, or from bind called on a root that is already inflated. bind looks
 * up each required child by ID in a fixed order and stops at the first one absent. Only when all
 * are present does it call the private constructor, so every public field of a returned instance
 * is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

public final class FragmentSettingsGropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExitChat;

  @NonNull
  public final TextView tvGroupMedia;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Private, so bind is its only caller; many parameters share the type TextView, so swapping two
   * same-typed arguments in the call from bind would still compile yet attach the wrong view to a
   * field.
   */
  private FragmentSettingsGropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CircleImageView ivAvatar,
      @NonNull RecyclerView rvUsers, @NonNull TextView tvAddMember, @NonNull TextView tvBack,
      @NonNull TextView tvEdit, @NonNull TextView tvExitChat, @NonNull TextView tvGroupMedia,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvIcon, @NonNull TextView tvParticipant,
      @NonNull ImageView vMessage, @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.rvUsers = rvUsers;
    this.tvAddMember = tvAddMember;
    this.tvBack = tvBack;
    this.tvEdit = tvEdit;
    this.tvExitChat = tvExitChat;
    this.tvGroupMedia = tvGroupMedia;
    this.tvGroupTitle = tvGroupTitle;
    this.tvIcon = tvIcon;
    this.tvParticipant = tvParticipant;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsGropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsGropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false and attaching happens by hand below; giving it parent
    // still lets it build layout params for the root from that container.
    View root = inflater.inflate(R.layout.fragment_settings_grop, parent, false);
    // parent is dereferenced here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsGropBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still holds the ID that was not found.
    int id;
    // Any break leaves this labelled block, skipping the constructor call and falling through to
    // the exception; the label and the local String missingId below live in separate name spaces.
    missingId: {
      // The root is cast, not looked up, so clRoot and rootView are one object, and a root that is
      // not a ConstraintLayout throws ClassCastException here before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are absent the message names the first of
      // them; with ivAvatar present and rvUsers missing, id is R.id.rvUsers at the break.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tvAddMember;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvExitChat;
      TextView tvExitChat = ViewBindings.findChildViewById(rootView, id);
      if (tvExitChat == null) {
        break missingId;
      }

      id = R.id.tvGroupMedia;
      TextView tvGroupMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMedia == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvParticipant;
      TextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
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

      return new FragmentSettingsGropBinding((ConstraintLayout) rootView, clRoot, ivAvatar, rvUsers,
          tvAddMember, tvBack, tvEdit, tvExitChat, tvGroupMedia, tvGroupTitle, tvIcon,
          tvParticipant, vMessage, vMessageBack);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

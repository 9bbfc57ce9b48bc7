/*
 * Binds the change_profile_settings layout to typed, final view fields so callers can reach its
 * children without id lookups. Both inflate overloads create the view tree without attaching it
 * through the inflater, add it to the parent only on request, and hand it to bind. bind resolves
 * every child by id and either builds the instance or throws, naming the first missing id. Callers
 * reach the root through getRoot.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

/**
 * Instances come only from bind, so every public field is non-null and fixed for the life of the
 * binding; fields are never re-read from the view tree after construction.
 */
public final class ChangeProfileSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivAddPhoto;

  /**
   * Typed as the library's CircleImageView, so bind fails with ClassCastException if the view
   * under this id is a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Private so construction goes through bind, which calls it only after every lookup returned a
   * view.
   */
  private ChangeProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNickName, @NonNull ImageView ivAddPhoto,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvCancel, @NonNull TextView tvIcon,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivAddPhoto = ivAddPhoto;
    this.ivAvatar = ivAvatar;
    this.tvCancel = tvCancel;
    this.tvIcon = tvIcon;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater ignores the root's own layout_ attributes when building the
   * tree; whoever adds the root later supplies its layout params.
   */
  @NonNull
  public static ChangeProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the parent to the inflater with attachToRoot false lets it build the root's layout
   * params from that parent without adding the view; the separate addView does the attaching.
   * attachToParent true with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static ChangeProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable always holds the id of the last lookup tried, so after a break it names the
   * missing view; for example, if tvSave is absent, the lookups stop there and the message carries
   * tvSave's resource name.
   */
  @NonNull
  public static ChangeProfileSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic lookup result is cast to the local's type on assignment, so a view with the
      // right id but the wrong class throws ClassCastException instead of the missing-view error.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root cast runs only after every child is found; a root of another class throws
      // ClassCastException here.
      return new ChangeProfileSettingsBinding((ConstraintLayout) rootView, etNickName, ivAddPhoto,
          ivAvatar, tvCancel, tvIcon, tvSave, tvTitle, vMessage, vMessageBack);
    }
    // getResourceName returns a package:type/entry string, so the message shows a readable name
    // rather than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

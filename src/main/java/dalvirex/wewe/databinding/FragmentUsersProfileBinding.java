/*
 * Gives typed, non-null handles to seventeen child views of the fragment_users_profile layout and
 * to its ConstraintLayout root. Either inflate overload turns the layout into a view tree and
 * hands it to bind. bind looks up each child by ID in a fixed order and only then calls the
 * private constructor, so a binding exists only when every lookup succeeded. A missing child stops
 * bind with a NullPointerException naming that ID. The fields are final and set once, so the
 * object holds nothing beyond these references.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

public final class FragmentUsersProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned only in the constructor from a lookup that
   * bind has already checked for null, so callers can use it without a null check.
   */
  @NonNull
  public final ConstraintLayout cvCallType;

  @NonNull
  public final CircleImageView icLogo;

  @NonNull
  public final NestedScrollView svScroll;

  @NonNull
  public final SwitchCompat swBlockContact;

  @NonNull
  public final TextView tvAudioCall;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassSafe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCall;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  @NonNull
  public final View vSeparateBottomCall;

  /**
   * Private, so instances come only from bind, which passes arguments in field order; ten
   * parameters are TextViews, so swapping two of them would still compile but would wire the wrong
   * views.
   */
  private FragmentUsersProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvCallType, @NonNull CircleImageView icLogo,
      @NonNull NestedScrollView svScroll, @NonNull SwitchCompat swBlockContact,
      @NonNull TextView tvAudioCall, @NonNull TextView tvCall, @NonNull TextView tvChat,
      @NonNull TextView tvIcon, @NonNull TextView tvId, @NonNull TextView tvIdValue,
      @NonNull TextView tvName, @NonNull TextView tvPassSafe, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoCall, @NonNull ImageView vMessage, @NonNull ImageView vMessageBack,
      @NonNull View vSeparateBottomCall) {
    this.rootView = rootView;
    this.cvCallType = cvCallType;
    this.icLogo = icLogo;
    this.svScroll = svScroll;
    this.swBlockContact = swBlockContact;
    this.tvAudioCall = tvAudioCall;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvIcon = tvIcon;
    this.tvId = tvId;
    this.tvIdValue = tvIdValue;
    this.tvName = tvName;
    this.tvPassSafe = tvPassSafe;
    this.tvTitle = tvTitle;
    this.tvVideoCall = tvVideoCall;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
    this.vSeparateBottomCall = vSeparateBottomCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container; use the
   * three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static FragmentUsersProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view, so the add, when requested, happens below; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_users_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, because
   * ViewBindings.findChildViewById searches only below the view it is given and returns null when
   * nothing matches.
   */
  @NonNull
  public static FragmentUsersProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the block, it still holds the ID whose
    // view was not found.
    int id;
    // Labelled block used as a forward jump: any failed lookup breaks to the error path after it,
    // and only a complete run reaches the return inside.
    missingId: {
      id = R.id.cvCallType;
      ConstraintLayout cvCallType = ViewBindings.findChildViewById(rootView, id);
      if (cvCallType == null) {
        break missingId;
      }

      id = R.id.icLogo;
      CircleImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.svScroll;
      NestedScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.swBlockContact;
      SwitchCompat swBlockContact = ViewBindings.findChildViewById(rootView, id);
      if (swBlockContact == null) {
        break missingId;
      }

      id = R.id.tvAudioCall;
      TextView tvAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCall == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIdValue;
      TextView tvIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPassSafe;
      TextView tvPassSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvPassSafe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoCall;
      TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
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

      id = R.id.vSeparateBottomCall;
      View vSeparateBottomCall = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateBottomCall == null) {
        break missingId;
      }

      // The cast is reached only after all seventeen lookups succeed, so a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentUsersProfileBinding((ConstraintLayout) rootView, cvCallType, icLogo,
          svScroll, swBlockContact, tvAudioCall, tvCall, tvChat, tvIcon, tvId, tvIdValue, tvName,
          tvPassSafe, tvTitle, tvVideoCall, vMessage, vMessageBack, vSeparateBottomCall);
    }
    // getResourceName gives the package:type/entry form; for example, if tvCall is absent but the
    // five lookups before it passed, id is R.id.tvCall and the message ends with its id/tvCall
    // name. Only the first missing view in lookup order is reported, and the local may reuse the
    // label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

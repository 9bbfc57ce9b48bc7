/*
 * Binds the item_chats layout to typed fields: its ConstraintLayout root, two CircleImageViews and
 * four TextViews. The root is also published as clRoot, so getRoot and clRoot refer to one object.
 * inflate leads into bind, which throws a NullPointerException naming the first child ID it cannot
 * find.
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

public final class ItemChatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CircleImageView icLogo;

  @NonNull
  public final CircleImageView ivOnline;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * bind hands the same instance to rootView and clRoot; keep them identical if the constructor or
   * bind changes.
   */
  private ItemChatsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull CircleImageView icLogo, @NonNull CircleImageView ivOnline, @NonNull TextView tvIcon,
      @NonNull TextView tvMsgCount, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.icLogo = icLogo;
    this.ivOnline = ivOnline;
    this.tvIcon = tvIcon;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent, and the
    // add below happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root view itself, taken by casting rather than by lookup because
      // findChildViewById searches only below the view it is given; this cast runs before any
      // lookup, so a wrong root type fails with ClassCastException first.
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

      id = R.id.tvMsgCount;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast a second time here, which cannot fail because the same cast already
      // succeeded for clRoot.
      return new ItemChatsBinding((ConstraintLayout) rootView, clRoot, icLogo, ivOnline, tvIcon,
          tvMsgCount, tvName, tvTime);
    }
    // For example, when only tvMsgCount is absent, the checks for icLogo, ivOnline and tvIcon
    // pass, the break leaves id at R.id.tvMsgCount, and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the views of the fragment_change_role_user_grop layout to typed fields. The layout
 * holds a radio group with four role buttons, their labels, and back and save texts. inflate
 * builds the tree and gives its root to bind. bind casts the root to ConstraintLayout, searches
 * for every other view by id in field order, and constructs the binding only when all are found.
 * Unlike the other children, clRoot is not searched for: it is the root itself, so the root is
 * reachable both through getRoot and through clRoot.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

public final class FragmentChangeRoleUserGropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object that getRoot returns, because bind takes it directly from the root
   * view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CircleImageView icLogo;

  @NonNull
  public final RadioButton rbAdmin;

  @NonNull
  public final RadioButton rbListener;

  @NonNull
  public final RadioButton rbModerator;

  @NonNull
  public final RadioButton rbUser;

  @NonNull
  public final RadioGroup rgRole;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvListener;

  @NonNull
  public final TextView tvModerator;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * rootView and clRoot receive the same reference from bind. Keeping both lets getRoot satisfy
   * ViewBinding while clRoot gives the layout's root id its own field.
   */
  private FragmentChangeRoleUserGropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout constraintLayout,
      @NonNull CircleImageView icLogo, @NonNull RadioButton rbAdmin,
      @NonNull RadioButton rbListener, @NonNull RadioButton rbModerator,
      @NonNull RadioButton rbUser, @NonNull RadioGroup rgRole, @NonNull TextView tvAdmin,
      @NonNull TextView tvBack, @NonNull TextView tvIcon, @NonNull TextView tvListener,
      @NonNull TextView tvModerator, @NonNull TextView tvNickName, @NonNull TextView tvRole,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvUser,
      @NonNull ImageView vMessage, @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.constraintLayout = constraintLayout;
    this.icLogo = icLogo;
    this.rbAdmin = rbAdmin;
    this.rbListener = rbListener;
    this.rbModerator = rbModerator;
    this.rbUser = rbUser;
    this.rgRole = rgRole;
    this.tvAdmin = tvAdmin;
    this.tvBack = tvBack;
    this.tvIcon = tvIcon;
    this.tvListener = tvListener;
    this.tvModerator = tvModerator;
    this.tvNickName = tvNickName;
    this.tvRole = tvRole;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeRoleUserGropBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeRoleUserGropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent contributes only layout parameters
    // here.
    View root = inflater.inflate(R.layout.fragment_change_role_user_grop, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeRoleUserGropBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast comes first, before any lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException, even if every child exists, and never reaches the missing-view
      // message below.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // From here on, each view is searched among the root's descendants. The root itself is
      // already covered by clRoot.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.icLogo;
      CircleImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.rbAdmin;
      RadioButton rbAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rbAdmin == null) {
        break missingId;
      }

      id = R.id.rbListener;
      RadioButton rbListener = ViewBindings.findChildViewById(rootView, id);
      if (rbListener == null) {
        break missingId;
      }

      id = R.id.rbModerator;
      RadioButton rbModerator = ViewBindings.findChildViewById(rootView, id);
      if (rbModerator == null) {
        break missingId;
      }

      id = R.id.rbUser;
      RadioButton rbUser = ViewBindings.findChildViewById(rootView, id);
      if (rbUser == null) {
        break missingId;
      }

      // rgRole is checked after the four radio buttons. If rbAdmin and rgRole were both absent,
      // the error would name rbAdmin, not the group.
      id = R.id.rgRole;
      RadioGroup rgRole = ViewBindings.findChildViewById(rootView, id);
      if (rgRole == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvListener;
      TextView tvListener = ViewBindings.findChildViewById(rootView, id);
      if (tvListener == null) {
        break missingId;
      }

      id = R.id.tvModerator;
      TextView tvModerator = ViewBindings.findChildViewById(rootView, id);
      if (tvModerator == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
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

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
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

      // This cast cannot fail, since the same cast already succeeded at the top of the block.
      return new FragmentChangeRoleUserGropBinding((ConstraintLayout) rootView, clRoot,
          constraintLayout, icLogo, rbAdmin, rbListener, rbModerator, rbUser, rgRole, tvAdmin,
          tvBack, tvIcon, tvListener, tvModerator, tvNickName, tvRole, tvSave, tvTitle, tvUser,
          vMessage, vMessageBack);
    }
    // Reached only by a break, with id holding the first absent view. The exception carries that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

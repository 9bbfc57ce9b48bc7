/*
 * Wraps the view tree of the fragment_edit_grop layout in an object whose final fields hold the
 * required child views. These include a title field, a user list, and several text actions.
 * inflate builds the tree from the layout resource and passes its root to bind, while bind can
 * also be used alone on a tree that already exists. bind checks each id in a fixed order and
 * either returns a fully filled object or throws, naming the first missing id. Nothing is stored
 * beyond these view references, and none of them change after construction.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

@SuppressWarnings("all")
public final class FragmentEditGropBinding implements ViewBinding {
  /**
   * Returned by getRoot. clRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etGroupTitle;

  @NonNull
  public final CircleImageView icLogo;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvExitChat;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that no argument
   * is null.
   */
  private FragmentEditGropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etGroupTitle, @NonNull CircleImageView icLogo,
      @NonNull ImageView ivAddPhoto, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvUsers, @NonNull TextView tvAddMember, @NonNull TextView tvBack,
      @NonNull TextView tvExitChat, @NonNull TextView tvSave, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.constraintLayout = constraintLayout;
    this.etGroupTitle = etGroupTitle;
    this.icLogo = icLogo;
    this.ivAddPhoto = ivAddPhoto;
    this.linearLayout = linearLayout;
    this.rvUsers = rvUsers;
    this.tvAddMember = tvAddMember;
    this.tvBack = tvBack;
    this.tvExitChat = tvExitChat;
    this.tvSave = tvSave;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditGropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because attach set to true would make the inflater return
    // the parent rather than this layout's root. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_edit_grop, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGropBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still carries the id whose
    // lookup failed for the error message.
    int id;
    missingId: {
      // clRoot is the root itself and needs no lookup. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException before any child id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etGroupTitle;
      EditText etGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (etGroupTitle == null) {
        break missingId;
      }

      id = R.id.icLogo;
      CircleImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.tvExitChat;
      TextView tvExitChat = ViewBindings.findChildViewById(rootView, id);
      if (tvExitChat == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      // Reached only when all the lookups above returned a view. The root fills both rootView and
      // clRoot.
      return new FragmentEditGropBinding((ConstraintLayout) rootView, clRoot, constraintLayout,
          etGroupTitle, icLogo, ivAddPhoto, linearLayout, rvUsers, tvAddMember, tvBack, tvExitChat,
          tvSave, vMessage, vMessageBack);
    }
    // Only the first gap is reported. For example, if etGroupTitle and tvSave are both absent, the
    // break happens at etGroupTitle and tvSave is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the exact id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

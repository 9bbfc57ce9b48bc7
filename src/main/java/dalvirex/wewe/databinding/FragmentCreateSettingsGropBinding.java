/*
 * Wraps the view tree of the fragment_create_settings_grop layout in an object whose final fields
 * hold each required child view, so callers can reach them without repeated lookups. Callers get
 * an instance in one of two ways: from inflate, which builds the tree from the layout resource and
 * passes its root to bind, or from bind directly on a tree they already hold. bind looks up each
 * child by id in a fixed order and builds the object only when all of them are present. Otherwise
 * it throws, naming the first id it could not find. The fields never change after construction,
 * and the object keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

@SuppressWarnings("all")
public final class FragmentCreateSettingsGropBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. clRoot holds this same object under a public name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CircleImageView icLogo;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final RecyclerView rvAllChats;

  @NonNull
  public final EditText tvAllUsers;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvForwardTitle;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCreateSettingsGropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout constraintLayout,
      @NonNull CircleImageView icLogo, @NonNull ImageView ivAddPhoto,
      @NonNull RecyclerView rvAllChats, @NonNull EditText tvAllUsers, @NonNull TextView tvCancel,
      @NonNull TextView tvCreate, @NonNull TextView tvForwardTitle, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.constraintLayout = constraintLayout;
    this.icLogo = icLogo;
    this.ivAddPhoto = ivAddPhoto;
    this.rvAllChats = rvAllChats;
    this.tvAllUsers = tvAllUsers;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
    this.tvForwardTitle = tvForwardTitle;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSettingsGropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container,
    // and the caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSettingsGropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set to true would return the
    // parent rather than the layout's own root. Attaching is done by hand on the next lines
    // instead.
    View root = inflater.inflate(R.layout.fragment_create_settings_grop, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSettingsGropBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed for the message below.
    int id;
    missingId: {
      // The root itself serves as clRoot, so no lookup is done. A root that is not a
      // ConstraintLayout makes this cast throw ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      // findChildViewById searches the descendants of rootView, and null means that id is absent
      // from this tree.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.rvAllChats;
      RecyclerView rvAllChats = ViewBindings.findChildViewById(rootView, id);
      if (rvAllChats == null) {
        break missingId;
      }

      id = R.id.tvAllUsers;
      EditText tvAllUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUsers == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvForwardTitle;
      TextView tvForwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardTitle == null) {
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

      // Reached only when every lookup above found its view. The same root object fills both
      // rootView and clRoot.
      return new FragmentCreateSettingsGropBinding((ConstraintLayout) rootView, clRoot,
          constraintLayout, icLogo, ivAddPhoto, rvAllChats, tvAllUsers, tvCancel, tvCreate,
          tvForwardTitle, vMessage, vMessageBack);
    }
    // Lookups stop at the first gap. For example, if tvCancel and tvCreate are both absent, the
    // block breaks at tvCancel, the message names only tvCancel, and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

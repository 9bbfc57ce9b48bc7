/*
 * Binds the views of R.layout.item_create_group into one object whose eight public fields are all
 * non-null. That is the ConstraintLayout root plus seven descendants, among them a CheckBox and
 * two CircleImageView instances from the de.hdodenhof library. inflate creates the tree detached
 * and hands it to bind, which attaches it afterwards only when asked. bind resolves every id in a
 * fixed order and either returns a complete binding or throws naming the first id it could not
 * find. The fields are final, so a binding always refers to the same view instances it was built
 * with.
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

public final class ItemCreateGroupBinding implements ViewBinding {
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

  /**
   * Typed as plain View, so the lookup succeeds whatever widget class carries this id in the
   * layout.
   */
  @NonNull
  public final View vSeparate;

  private ItemCreateGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params. Pass a parent through
    // the three-argument overload when params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned value is the new root and not the parent.
    // The optional attach step below then calls parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id already
    // set to the missing view's id.
    missingId: {
      // The CheckBox is looked up before the root cast. A missing cbSelected therefore throws
      // NullPointerException even if the root is not a ConstraintLayout.
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      // clRoot is the root itself, so it and getRoot() return one object. A non-ConstraintLayout
      // root fails here with ClassCastException.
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

      // The root is passed twice, as rootView and as clRoot, matching the constructor's parameter
      // order.
      return new ItemCreateGroupBinding((ConstraintLayout) rootView, cbSelected, clRoot, icLogo,
          ivOnline, tvIcon, tvName, tvWeweId, vSeparate);
    }
    // Example: if every view but vSeparate is present, all six earlier lookups pass, id ends as
    // R.id.vSeparate, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

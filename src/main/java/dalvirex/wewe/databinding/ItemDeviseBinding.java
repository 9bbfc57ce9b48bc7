/*
 * Binds R.layout.item_devise, a ConstraintLayout root holding six required views, including an
 * ImageView, a RadioButton and three TextView instances. inflate creates the tree unattached,
 * optionally adds it to a parent, and passes it to bind. bind resolves each id in turn and stops
 * at the first miss, throwing with that resource name. Unlike some sibling layouts, the root has
 * no field of its own and is reached only through getRoot().
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class ItemDeviseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvVersion;

  /**
   * Plain View type, so the lookup accepts whatever widget has this id.
   */
  @NonNull
  public final View vSeparate;

  private ItemDeviseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icLogo,
      @NonNull RadioButton rbSelect, @NonNull TextView tvName, @NonNull TextView tvOnline,
      @NonNull TextView tvVersion, @NonNull View vSeparate) {
    this.rootView = rootView;
    this.icLogo = icLogo;
    this.rbSelect = rbSelect;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvVersion = tvVersion;
    this.vSeparate = vSeparate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, so the inflated root rather than the parent is
    // returned. The optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_devise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path after the block can report which view
    // broke the chain.
    missingId: {
      id = R.id.icLogo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vSeparate;
      View vSeparate = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed. A missing child is therefore
      // reported before a root that is not a ConstraintLayout would raise ClassCastException.
      return new ItemDeviseBinding((ConstraintLayout) rootView, icLogo, rbSelect, tvName, tvOnline,
          tvVersion, vSeparate);
    }
    // Example: if rbSelect is absent, only icLogo is found first, the break leaves id as
    // R.id.rbSelect, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

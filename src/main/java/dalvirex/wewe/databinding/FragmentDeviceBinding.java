/*
 * Wraps the view tree of the fragment_device layout, holding its required children in final
 * fields. One child is itself an included item layout, and it is held as a nested
 * ItemDeviseBinding rather than as a bare view. inflate builds the tree and hands its root to
 * bind, and bind can also be called on an existing tree. bind resolves each id in a fixed order
 * and throws, naming the first missing id, before any object is built. The fields are set once and
 * never change.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

@SuppressWarnings("all")
public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  /**
   * Holds a binding object rather than a View, so callers reach the included item's children
   * through it.
   */
  @NonNull
  public final ItemDeviseBinding iThisDevise;

  @NonNull
  public final RecyclerView rvActiveSeances;

  @NonNull
  public final TextView tvActiveDevise;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvThisDevise;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private FragmentDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddDevice,
      @NonNull ItemDeviseBinding iThisDevise, @NonNull RecyclerView rvActiveSeances,
      @NonNull TextView tvActiveDevise, @NonNull TextView tvBack, @NonNull TextView tvThisDevise,
      @NonNull TextView tvTitle, @NonNull ImageView vMessage, @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.iThisDevise = iThisDevise;
    this.rvActiveSeances = rvActiveSeances;
    this.tvActiveDevise = tvActiveDevise;
    this.tvBack = tvBack;
    this.tvThisDevise = tvThisDevise;
    this.tvTitle = tvTitle;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent.
    // Attaching, when requested, is done by hand.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id is still known after a break.
    int id;
    missingId: {
      id = R.id.btnAddDevice;
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.iThisDevise;
      // The included layout is first found as a plain View, so a missing include is reported like
      // any other missing id.
      View iThisDevise = ViewBindings.findChildViewById(rootView, id);
      if (iThisDevise == null) {
        break missingId;
      }
      // Builds the nested binding for the item's own children before the remaining lookups run.
      // The resulting object, not the raw View, goes into iThisDevise.
      ItemDeviseBinding binditDevise = ItemDeviseBinding.bind(iThisDevise);

      id = R.id.rvActiveSeances;
      RecyclerView rvActiveSeances = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveSeances == null) {
        break missingId;
      }

      id = R.id.tvActiveDevise;
      TextView tvActiveDevise = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDevise == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvThisDevise;
      TextView tvThisDevise = ViewBindings.findChildViewById(rootView, id);
      if (tvThisDevise == null) {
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

      // The root is cast here with no earlier check, so a root that is not a ConstraintLayout
      // throws ClassCastException only after every lookup has succeeded.
      return new FragmentDeviceBinding((ConstraintLayout) rootView, btnAddDevice, binditDevise,
          rvActiveSeances, tvActiveDevise, tvBack, tvThisDevise, tvTitle, vMessage, vMessageBack);
    }
    // The message names the first id, in the lookup order above, that was not found. Any ids after
    // it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_tools_chat layout to typed fields so callers skip repeated lookups.
 * Both inflate methods build the view tree and pass it to bind. bind finds each required child by
 * ID, wraps the two included layouts in their own bindings, and builds the instance. A missing
 * child stops it with an exception that names the ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class ItemToolsChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ItemDateBinding iDate1;

  @NonNull
  public final ItemMyMessageBinding iMyMsg1;

  @NonNull
  public final ImageView ivHer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every field has been found.
   */
  private ItemToolsChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull ItemDateBinding iDate1,
      @NonNull ItemMyMessageBinding iMyMsg1, @NonNull ImageView ivHer,
      @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.iDate1 = iDate1;
    this.iMyMsg1 = iMyMsg1;
    this.ivHer = ivHer;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so root is always the layout's own
    // root, as bind needs, never the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_tools_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so any break leaves id holding the first
    // missing view's ID for the error after the block.
    missingId: {
      id = R.id.clMessage;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.iDate1;
      View iDate1 = ViewBindings.findChildViewById(rootView, id);
      if (iDate1 == null) {
        break missingId;
      }
      // The included layout's root goes to its own binding, which checks its own children the same
      // way.
      ItemDateBinding binding_iDate1 = ItemDateBinding.bind(iDate1);

      id = R.id.iMyMsg1;
      View iMyMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (iMyMsg1 == null) {
        break missingId;
      }
      ItemMyMessageBinding binding_iMyMsg1 = ItemMyMessageBinding.bind(iMyMsg1);

      id = R.id.ivHer;
      ImageView ivHer = ViewBindings.findChildViewById(rootView, id);
      if (ivHer == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new ItemToolsChatBinding((ConstraintLayout) rootView, clMessage, binding_iDate1,
          binding_iMyMsg1, ivHer, tvMessage, tvTime);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

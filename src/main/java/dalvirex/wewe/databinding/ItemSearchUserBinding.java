/*
 * Binds the views of the item_search_user layout, whose root view doubles as clRoot. inflate
 * builds that layout and passes its root to bind. bind casts the root and then requires four
 * children: two CircleImageViews from the hdodenhof library and two TextViews. The first one it
 * cannot find ends binding with a NullPointerException that names the missing ID.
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

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root view, not from a child lookup, so it is the same object that getRoot
   * returns.
   */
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

  private ItemSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CircleImageView icLogo,
      @NonNull CircleImageView ivOnline, @NonNull TextView tvIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.icLogo = icLogo;
    this.ivOnline = ivOnline;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block. Because id still holds the ID that failed,
    // the error names exactly that view.
    missingId: {
      // Cast directly, so a root that is not a ConstraintLayout throws a ClassCastException before
      // any lookup runs.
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

      return new ItemSearchUserBinding((ConstraintLayout) rootView, clRoot, icLogo, ivOnline,
          tvIcon, tvName);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

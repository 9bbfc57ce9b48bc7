/*
 * Binds the privacy screen layout's eleven required child views to typed final fields. Both
 * inflate overloads lead into bind, which resolves the children by id in a fixed order and builds
 * an instance only once every one is present. Otherwise bind throws a NullPointerException naming
 * the first missing id. The root view must be a ConstraintLayout, because bind casts it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility or elevation applies to
   * the views it references in the layout.
   */
  @NonNull
  public final Group gOpenContact;

  @NonNull
  public final SwitchCompat swOpenContact;

  @NonNull
  public final TextView tvActiveSessions;

  @NonNull
  public final TextView tvActiveSessionsCount;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHideScreenMessage;

  @NonNull
  public final TextView tvOpenTimeDescription;

  @NonNull
  public final TextView tvOpenTimeValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Fields are filled by position, in the order bind looks them up; seven TextView parameters sit
   * side by side, so swapping two of them would still compile.
   */
  private FragmentPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull Group gOpenContact,
      @NonNull SwitchCompat swOpenContact, @NonNull TextView tvActiveSessions,
      @NonNull TextView tvActiveSessionsCount, @NonNull TextView tvBack,
      @NonNull TextView tvHideScreenMessage, @NonNull TextView tvOpenTimeDescription,
      @NonNull TextView tvOpenTimeValue, @NonNull TextView tvTitle, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.gOpenContact = gOpenContact;
    this.swOpenContact = swOpenContact;
    this.tvActiveSessions = tvActiveSessions;
    this.tvActiveSessionsCount = tvActiveSessionsCount;
    this.tvBack = tvBack;
    this.tvHideScreenMessage = tvHideScreenMessage;
    this.tvOpenTimeDescription = tvOpenTimeDescription;
    this.tvOpenTimeValue = tvOpenTimeValue;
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
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by addView, and attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the root stays added to parent while
    // the call throws.
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it pointing at the view that was not
      // found.
      id = R.id.gOpenContact;
      Group gOpenContact = ViewBindings.findChildViewById(rootView, id);
      if (gOpenContact == null) {
        break missingId;
      }

      id = R.id.swOpenContact;
      SwitchCompat swOpenContact = ViewBindings.findChildViewById(rootView, id);
      if (swOpenContact == null) {
        break missingId;
      }

      id = R.id.tvActiveSessions;
      TextView tvActiveSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSessions == null) {
        break missingId;
      }

      id = R.id.tvActiveSessionsCount;
      TextView tvActiveSessionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSessionsCount == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvHideScreenMessage;
      TextView tvHideScreenMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHideScreenMessage == null) {
        break missingId;
      }

      id = R.id.tvOpenTimeDescription;
      TextView tvOpenTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeDescription == null) {
        break missingId;
      }

      id = R.id.tvOpenTimeValue;
      TextView tvOpenTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeValue == null) {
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

      // Reached only when all eleven lookups found a view; the cast raises ClassCastException if
      // the layout's root is some other type.
      return new FragmentPrivacyBinding((ConstraintLayout) rootView, gOpenContact, swOpenContact,
          tvActiveSessions, tvActiveSessionsCount, tvBack, tvHideScreenMessage,
          tvOpenTimeDescription, tvOpenTimeValue, tvTitle, vMessage, vMessageBack);
    }
    // If tvBack were absent, for instance, the message would end in id/tvBack, and the views after
    // it would never be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_old_version layout: a Button, two TextViews and an ImageView, all held in
 * final fields under a ConstraintLayout root. inflate builds the view tree and passes it to bind,
 * which checks each id in turn and throws on the first absent one instead of returning a partial
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class ActivityOldVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final ImageView vBack;

  private ActivityOldVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRefresh, @NonNull TextView tvDescription, @NonNull TextView tvTitleInfo,
      @NonNull ImageView vBack) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.tvDescription = tvDescription;
    this.tvTitleInfo = tvTitleInfo;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_old_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRefresh;
      // Lookups stop at the first null, so if both btnRefresh and vBack are missing, id holds the
      // btnRefresh id and the exception names only that one.
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.vBack;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the cast means bind accepts only a
      // ConstraintLayout root.
      return new ActivityOldVersionBinding((ConstraintLayout) rootView, btnRefresh, tvDescription,
          tvTitleInfo, vBack);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

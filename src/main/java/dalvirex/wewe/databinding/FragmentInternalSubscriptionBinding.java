package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalvirex.wewe.R;

public final class FragmentInternalSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSubsDesc;

  @NonNull
  public final TextView tvSubsTime;

  private FragmentInternalSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull Button btnContinue, @NonNull TextInputEditText etCode,
      @NonNull TextInputLayout tilCode, @NonNull TextView tvBack, @NonNull TextView tvSubsDesc,
      @NonNull TextView tvSubsTime) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnContinue = btnContinue;
    this.etCode = etCode;
    this.tilCode = tilCode;
    this.tvBack = tvBack;
    this.tvSubsDesc = tvSubsDesc;
    this.tvSubsTime = tvSubsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_internal_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tilCode;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvSubsDesc;
      TextView tvSubsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsDesc == null) {
        break missingId;
      }

      id = R.id.tvSubsTime;
      TextView tvSubsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTime == null) {
        break missingId;
      }

      return new FragmentInternalSubscriptionBinding((ConstraintLayout) rootView, btnApply,
          btnContinue, etCode, tilCode, tvBack, tvSubsDesc, tvSubsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

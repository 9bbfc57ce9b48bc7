/*
 * Binds the activity_qr_scan layout: a DecoratedBarcodeView from the journeyapps barcode scanner
 * library, a TextView and an ImageView under a ConstraintLayout root. inflate passes the new tree
 * to bind, which finds the three children by id and builds the instance only when all are present.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import dalvirex.wewe.R;

public final class ActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the plain widgets; bind fails if the layout gives this id to a view that is
   * not a DecoratedBarcodeView, through the cast at assignment.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScannerView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView vMessageBack;

  private ActivityQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScannerView, @NonNull TextView btnClose,
      @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.barcodeScannerView = barcodeScannerView;
    this.btnClose = btnClose;
    this.vMessageBack = vMessageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only contributes layout params; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barcodeScannerView;
      DecoratedBarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.vMessageBack;
      ImageView vMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (vMessageBack == null) {
        break missingId;
      }

      // Only reached when all three lookups return views; bind requires the root to be a
      // ConstraintLayout for this cast.
      return new ActivityQrScanBinding((ConstraintLayout) rootView, barcodeScannerView, btnClose,
          vMessageBack);
    }
    // Names the first missing id in the order barcodeScannerView, btnClose, vMessageBack; ids
    // after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

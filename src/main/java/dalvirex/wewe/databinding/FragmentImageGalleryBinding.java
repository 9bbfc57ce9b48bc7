/*
 * Wraps the views of the fragment_image_gallery layout as typed final fields. An instance comes
 * from inflate, which inflates the resource and passes its root to bind, or from calling bind on
 * an existing tree. bind checks each required child in turn and builds the binding only when all
 * are found, naming the first missing id in a NullPointerException. Unlike the other fields,
 * clRoot is not looked up: it is the root view itself, so clRoot and getRoot return the same
 * object.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import dalvirex.wewe.R;

public final class FragmentImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Group gDownload;

  @NonNull
  public final ImageView ivClose;

  /**
   * PhotoView is an ImageView from the PhotoView library that adds pinch zoom and pan gestures.
   */
  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvDownloadTitle;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  private FragmentImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Group gDownload, @NonNull ImageView ivClose,
      @NonNull PhotoView ivImage, @NonNull ProgressBar pbDownload,
      @NonNull TextView tvDownloadTitle, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.gDownload = gDownload;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.pbDownload = pbDownload;
    this.tvDownloadTitle = tvDownloadTitle;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, then attaches it by hand when
    // asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken as the root itself rather than looked up, since findChildViewById searches only
      // below the root. If the root is not a ConstraintLayout, this cast throws ClassCastException
      // before any lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so the error path names this exact view. For example,
      // a layout without pbDownload breaks out with id equal to R.id.pbDownload.
      id = R.id.gDownload;
      Group gDownload = ViewBindings.findChildViewById(rootView, id);
      if (gDownload == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tvDownloadTitle;
      TextView tvDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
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

      // rootView is passed twice, as the root and as clRoot, so both fields refer to one view.
      return new FragmentImageGalleryBinding((ConstraintLayout) rootView, clRoot, gDownload,
          ivClose, ivImage, pbDownload, tvDownloadTitle, vMessage, vMessageBack);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

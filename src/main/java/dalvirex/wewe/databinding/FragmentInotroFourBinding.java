/*
 * Wraps the views of the fragment_inotro_four layout, a LinearLayout root with five required
 * children, as typed final fields. inflate inflates the resource and passes the root to bind,
 * which can also be given an existing tree. bind finds each child by id in sequence, builds the
 * binding only when none is null, and otherwise reports the first missing id in a
 * NullPointerException.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class FragmentInotroFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass with this id satisfies the lookup.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView imgIntro;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentInotroFourBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView icLogo, @NonNull ImageView imgIntro, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.icLogo = icLogo;
    this.imgIntro = imgIntro;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInotroFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInotroFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the layout root as the return value; attachment is then
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inotro_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInotroFourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break means the lookup for the current id returned null, and the code
    // below turns that id into the error message.
    missingId: {
      id = R.id.btnNext;
      // Searches only the descendants of rootView; a view of another class under this id fails the
      // inferred cast with ClassCastException.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.icLogo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.imgIntro;
      ImageView imgIntro = ViewBindings.findChildViewById(rootView, id);
      if (imgIntro == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, and the LinearLayout cast of the root is checked
      // only at this point.
      return new FragmentInotroFourBinding((LinearLayout) rootView, btnNext, icLogo, imgIntro,
          tvDescription, tvTitle);
    }
    // For example, if imgIntro is absent, the lookups for btnNext and icLogo succeed, id stays
    // R.id.imgIntro, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_contakts layout, whose ConstraintLayout root is the only view exposed, so
 * bind does no child lookups and cannot fail on a missing id. inflate follows the usual path:
 * inflate unattached, optionally add the root to the parent, then bind.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dalvirex.wewe.R;

public final class FragmentContaktsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentContaktsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContaktsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContaktsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contakts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContaktsBinding bind(@NonNull View rootView) {
        // With no lookups to fail, this explicit check is what rejects a null root; casting null
        // would otherwise succeed, and getRoot would return null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentContaktsBinding((ConstraintLayout) rootView);
    }
}

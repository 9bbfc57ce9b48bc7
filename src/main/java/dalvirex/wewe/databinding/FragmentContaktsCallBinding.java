/*
 * Wraps the view tree inflated from the fragment_contakts_call layout, exposing eleven looked-up
 * descendants and the ConstraintLayout root. clRoot is not looked up: it is the root itself, so
 * clRoot and getRoot() return the same object. inflate inflates unattached, optionally adds the
 * root to the parent, and calls bind. bind checks each id in order and throws a
 * NullPointerException naming the first one not found.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class FragmentContaktsCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same instance as rootView, because bind assigns it from the root cast rather than
     * from a lookup.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView icSignal;

    @NonNull
    public final RecyclerView rvAllCalls;

    @NonNull
    public final SearchView svSearch;

    @NonNull
    public final TextView tvInputNumber;

    @NonNull
    public final TextView tvServerTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a TextView despite its prefix; the lookup casts to TextView, so a view of another
     * type with this id fails in bind.
     */
    @NonNull
    public final TextView vInputNumber;

    @NonNull
    public final ImageView vMessage;

    @NonNull
    public final ImageView vMessageBack;

    /**
     * Held as a plain View, so any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View vSeparateBottom;

    @NonNull
    public final View vSeparateTop;

    /**
     * Receives the root twice, once as rootView and once as clRoot; only bind calls it, and only
     * once every lookup has succeeded.
     */
    private FragmentContaktsCallBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView icSignal,
            @NonNull RecyclerView rvAllCalls, @NonNull SearchView svSearch,
            @NonNull TextView tvInputNumber, @NonNull TextView tvServerTitle,
            @NonNull TextView tvTitle, @NonNull TextView vInputNumber, @NonNull ImageView vMessage,
            @NonNull ImageView vMessageBack, @NonNull View vSeparateBottom,
            @NonNull View vSeparateTop) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.icSignal = icSignal;
        this.rvAllCalls = rvAllCalls;
        this.svSearch = svSearch;
        this.tvInputNumber = tvInputNumber;
        this.tvServerTitle = tvServerTitle;
        this.tvTitle = tvTitle;
        this.vInputNumber = vInputNumber;
        this.vMessage = vMessage;
        this.vMessageBack = vMessageBack;
        this.vSeparateBottom = vSeparateBottom;
        this.vSeparateTop = vSeparateTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContaktsCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent; the root is returned detached and
        // without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContaktsCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root and not the parent, which
        // keeps bind working on the ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_contakts_call, parent, false);
        // A true flag requires a non-null parent, otherwise addView throws before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContaktsCallBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException immediately, and id is not read for it.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;
            id = R.id.icSignal;
            // The generic lookup casts at assignment; a view with this id but not an ImageView
            // throws ClassCastException rather than reaching the missing-view report.
            ImageView icSignal = ViewBindings.findChildViewById(rootView, id);
            if (icSignal == null) {
                break missingId;
            }

            id = R.id.rvAllCalls;
            // The RecyclerView is only located here; nothing in this class gives it an adapter or
            // a layout manager.
            RecyclerView rvAllCalls = ViewBindings.findChildViewById(rootView, id);
            if (rvAllCalls == null) {
                break missingId;
            }

            id = R.id.svSearch;
            // This is the appcompat SearchView, so a framework SearchView with this id fails the
            // cast.
            SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
            if (svSearch == null) {
                break missingId;
            }

            id = R.id.tvInputNumber;
            TextView tvInputNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNumber == null) {
                break missingId;
            }

            id = R.id.tvServerTitle;
            TextView tvServerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServerTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vInputNumber;
            TextView vInputNumber = ViewBindings.findChildViewById(rootView, id);
            if (vInputNumber == null) {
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

            id = R.id.vSeparateBottom;
            View vSeparateBottom = ViewBindings.findChildViewById(rootView, id);
            if (vSeparateBottom == null) {
                break missingId;
            }

            id = R.id.vSeparateTop;
            View vSeparateTop = ViewBindings.findChildViewById(rootView, id);
            if (vSeparateTop == null) {
                break missingId;
            }

            // The repeated cast of rootView cannot fail here, because the same cast already
            // succeeded when clRoot was assigned.
            return new FragmentContaktsCallBinding((ConstraintLayout) rootView, clRoot, icSignal,
                    rvAllCalls, svSearch, tvInputNumber, tvServerTitle, tvTitle, vInputNumber,
                    vMessage, vMessageBack, vSeparateBottom, vSeparateTop);
        }
        // For example, if vSeparateBottom is absent, the message ends with
        // <package>:id/vSeparateBottom, and vSeparateTop is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the view tree inflated from the fragment_confirm_new_device layout and exposes its eleven
 * required child views as final fields next to the ConstraintLayout root. Both inflate overloads
 * inflate the layout unattached, optionally add it to the parent, and then pass the root to bind.
 * bind is the only place an instance is constructed. It looks up each child by id in a fixed order
 * and either returns a binding with every field set or throws, so callers never receive a binding
 * with a missing view.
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

public final class FragmentConfirmNewDeviceBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which the ViewBinding interface requires;
     * it is the same object given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSendCode;

    @NonNull
    public final ImageView ivBoarderQrCode;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvResendTimer;

    @NonNull
    public final TextView tvSecretPass;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleDesc;

    @NonNull
    public final TextView tvTitleInfo;

    @NonNull
    public final ImageView vMessage;

    @NonNull
    public final ImageView vMessageBack;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; it stores
     * the references without checking them again.
     */
    private FragmentConfirmNewDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnSendCode, @NonNull ImageView ivBoarderQrCode,
            @NonNull ImageView ivQrCode, @NonNull TextView tvBack,
            @NonNull TextView tvResendTimer, @NonNull TextView tvSecretPass,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc,
            @NonNull TextView tvTitleInfo, @NonNull ImageView vMessage,
            @NonNull ImageView vMessageBack) {
        this.rootView = rootView;
        this.btnSendCode = btnSendCode;
        this.ivBoarderQrCode = ivBoarderQrCode;
        this.ivQrCode = ivQrCode;
        this.tvBack = tvBack;
        this.tvResendTimer = tvResendTimer;
        this.tvSecretPass = tvSecretPass;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
        this.tvTitleInfo = tvTitleInfo;
        this.vMessage = vMessage;
        this.vMessageBack = vMessageBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater no container to build layout parameters from and
        // attaches nothing, so the caller must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false returns the layout's own root rather than the
        // parent, so bind always receives the inflated ConstraintLayout; a non-null parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_confirm_new_device, parent, false);
        // Attaching is done by hand after inflation; passing true with a null parent fails here
        // with a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmNewDeviceBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.btnSendCode;
            // findChildViewById searches the views below rootView, so the root itself never
            // matches; a null result ends the block while id still holds the id just tried.
            TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.ivBoarderQrCode;
            ImageView ivBoarderQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivBoarderQrCode == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvResendTimer;
            TextView tvResendTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvResendTimer == null) {
                break missingId;
            }

            id = R.id.tvSecretPass;
            TextView tvSecretPass = ViewBindings.findChildViewById(rootView, id);
            if (tvSecretPass == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleDesc;
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            id = R.id.tvTitleInfo;
            TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleInfo == null) {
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

            // Reached only when all eleven lookups found a view; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentConfirmNewDeviceBinding((ConstraintLayout) rootView, btnSendCode,
                    ivBoarderQrCode, ivQrCode, tvBack, tvResendTimer, tvSecretPass, tvTitle,
                    tvTitleDesc, tvTitleInfo, vMessage, vMessageBack);
        }
        // getResourceName turns the numeric id into a readable name, for example
        // <package>:id/tvBack when tvBack is the first view not found; views checked later are
        // never reported because the block stops at the first gap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

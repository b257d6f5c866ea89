/*
 * Base bottom sheet dialog fragment that inflates a data-binding layout picked by the subclass and
 * hands view setup back to it. onCreateView inflates getLayoutRes() and stores the binding, then
 * onViewCreated calls initViews(), so getBinding() can already be used inside initViews. Every
 * sheet uses the same dialog theme.
 */
package app.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBottomSheet<T extends ViewDataBinding> extends BottomSheetDialogFragment {

    public T binding;


    public abstract int getLayoutRes();

    public abstract void initViews();

    @Override
    public int getTheme() {
        return net.ralritia.scanner.R.style.BottomSheetDialogTheme;
    }

    @NonNull
    public T getBinding() {
        // The binding is only assigned in onCreateView; reading it earlier throws an
        // uninitialized-property exception instead of returning null.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return binding;
    }

    public void setBinding(@NonNull T binding) {
        this.binding = binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned and the fragment attaches it itself.
        setBinding(DataBindingUtil.inflate(inflater, getLayoutRes(), container, false));
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}

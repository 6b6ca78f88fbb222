/*
 * Binds the fragment_auth tree once. The public constructor has mapBindings sort the views into an
 * eight-slot array. The private one casts slots 1 to 7 into the base class fields and tags the
 * root. The dirty flag then tracks a pending, empty rebind.
 */
package com.calmeren.annapurna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmeren.annapurna.R;

/**
 * Data binding for fragment_auth. The layout has no variables or expressions: the root is slot 0
 * (tag layout/fragment_auth_0) and every view with an id gets a fixed slot through sViewsWithIds.
 */
public class FragmentAuthBindingImpl extends FragmentAuthBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts below. For example, R.id.password goes to slot 5,
        // which is cast to TextInputEditText and becomes the password field.
        sViewsWithIds.put(R.id.mobile_imag, 1);
        sViewsWithIds.put(R.id.mobileNo, 2);
        sViewsWithIds.put(R.id.mobileNoTextInputLayout, 3);
        sViewsWithIds.put(R.id.pass_imag, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 6);
        sViewsWithIds.put(R.id.submit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids listed above; an id absent from the tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups from the view find it.
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so one executeBindings pass follows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, since only executeBindings sets the
        // flag to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

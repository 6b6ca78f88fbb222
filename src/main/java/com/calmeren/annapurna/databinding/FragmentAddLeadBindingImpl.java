/*
 * Binds the fragment_add_lead tree, rooted in a ScrollView, once. The public constructor has
 * mapBindings walk the tree into a 42-slot array. The private one casts slots 1 to 41 in order
 * into the base class constructor and tags the root. The dirty flag then records one pending
 * rebind, which executeBindings clears without touching any view.
 */
package com.calmeren.annapurna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmeren.annapurna.R;

/**
 * Data binding for fragment_add_lead. The layout has no variables or expressions: the root is slot 0
 * (tag layout/fragment_add_lead_0) and every view with an id gets a fixed slot through sViewsWithIds.
 */
public class FragmentAddLeadBindingImpl extends FragmentAddLeadBinding {

    /**
     * Null because the layout pulls in no included layouts, so no slot belongs to a nested
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; mapBindings looks up every id in the
     * tree here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 41 with no gaps; slot 0 is the root.
        sViewsWithIds.put(R.id.add_image_holder, 1);
        sViewsWithIds.put(R.id.add_img_label, 2);
        sViewsWithIds.put(R.id.city, 3);
        sViewsWithIds.put(R.id.city_imag, 4);
        sViewsWithIds.put(R.id.city_progressbar, 5);
        sViewsWithIds.put(R.id.cityTextInputLayout, 6);
        sViewsWithIds.put(R.id.comment, 7);
        sViewsWithIds.put(R.id.comment_imag, 8);
        sViewsWithIds.put(R.id.commentTextInputLayout, 9);
        sViewsWithIds.put(R.id.company, 10);
        sViewsWithIds.put(R.id.company_imag, 11);
        sViewsWithIds.put(R.id.companyTextInputLayout, 12);
        sViewsWithIds.put(R.id.designation, 13);
        sViewsWithIds.put(R.id.designation_imag, 14);
        sViewsWithIds.put(R.id.designationTextInputLayout, 15);
        sViewsWithIds.put(R.id.email, 16);
        sViewsWithIds.put(R.id.email_imag, 17);
        sViewsWithIds.put(R.id.emailTextInputLayout, 18);
        // Each yes/no choice is two separate CheckBox views. Nothing in this binding links a pair,
        // so keeping them exclusive is left to the code that uses them.
        sViewsWithIds.put(R.id.existing_no, 19);
        sViewsWithIds.put(R.id.existing_yes, 20);
        sViewsWithIds.put(R.id.founder_no, 21);
        sViewsWithIds.put(R.id.founder_yes, 22);
        sViewsWithIds.put(R.id.mobile_imag, 23);
        sViewsWithIds.put(R.id.mobileNo, 24);
        sViewsWithIds.put(R.id.mobileNoTextInputLayout, 25);
        sViewsWithIds.put(R.id.name, 26);
        sViewsWithIds.put(R.id.name_imag, 27);
        sViewsWithIds.put(R.id.nameTextInputLayout, 28);
        sViewsWithIds.put(R.id.services_interested_in, 29);
        sViewsWithIds.put(R.id.services_interested_in_imag, 30);
        sViewsWithIds.put(R.id.services_interested_in_progressbar, 31);
        sViewsWithIds.put(R.id.services_interested_inTextInputLayout, 32);
        // servicesRV, in slot 33, is a RecyclerView; no expression here gives it an adapter.
        sViewsWithIds.put(R.id.servicesRV, 33);
        // submit, in slot 34, is a CircularProgressButton rather than a plain Button.
        sViewsWithIds.put(R.id.submit, 34);
        sViewsWithIds.put(R.id.textbox, 35);
        sViewsWithIds.put(R.id.vertical, 36);
        sViewsWithIds.put(R.id.vertical_imag, 37);
        sViewsWithIds.put(R.id.vertical_progressbar, 38);
        sViewsWithIds.put(R.id.verticalTextInputLayout, 39);
        sViewsWithIds.put(R.id.whatsapp_no, 40);
        sViewsWithIds.put(R.id.whatsapp_yes, 41);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAddLeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the root slot plus the 41 ids above; a listed id missing from the tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentAddLeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is slot order. Adding a view means a new id entry above, a larger count
        // in mapBindings and a cast at the same position here. A ClassCastException arises if the
        // layout's view type at a slot differs from its cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ProgressBar) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ProgressBar) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (android.widget.CheckBox) bindings[40]
            , (android.widget.CheckBox) bindings[41]
            );
        // The root is a ScrollView; a different root type in the layout would make this cast
        // throw.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag that let mapBindings recognise the root.
        this.mboundView0.setTag(null);
        // Keeps this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind during construction, so hasPendingBindings
        // is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag starts with all bits set and drops to one bit here; the lock keeps this write
        // and the read in hasPendingBindings consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    /**
     * No observable objects are tracked, since the local field count is 0, so a change can never
     * call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work; after this, hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for fragment_home. The constructor lets mapBindings walk the view tree and fill
 * a 12-slot array, with the root in slot 0 and the eleven views with ids in the slots set by
 * sViewsWithIds. It then hands slots 1 to 11 to the parent constructor in that order. The layout
 * has no variables, so the dirty-flag cycle only records that a pass is due: invalidateAll sets
 * the flag and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.calmeren.annapurna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmeren.annapurna.R;

/**
 * Data binding for fragment_home. The layout has no variables or expressions: the root is slot 0
 * (tag layout/fragment_home_0) and every view with an id gets a fixed slot through sViewsWithIds.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the slot numbers must match the
        // indices read in the private constructor. For example, R.id.leadsRV goes to slot 4, which
        // is cast to RecyclerView and passed as leadsRV.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_lead, 1);
        sViewsWithIds.put(R.id.filter_vertical, 2);
        sViewsWithIds.put(R.id.force_sync_button, 3);
        sViewsWithIds.put(R.id.leadsRV, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.nodata, 6);
        sViewsWithIds.put(R.id.progressbar, 7);
        sViewsWithIds.put(R.id.select_vertical, 8);
        sViewsWithIds.put(R.id.status, 9);
        sViewsWithIds.put(R.id.total_lead, 10);
        sViewsWithIds.put(R.id.total_synced, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag drops the layout marker from the root, and setRootTag then stores this
        // binding on the root so a later bind on it finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The field starts as all ones, so hasPendingBindings is true until the first pass
            // clears it here.
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

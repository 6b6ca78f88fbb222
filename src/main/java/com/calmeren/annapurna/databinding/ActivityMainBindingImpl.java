/*
 * Binds the main activity layout to a MainViewModel, filling an update banner's message and button
 * text from the view model's app-update LiveData and passing a gone flag for the banner area. The
 * setter and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * copies and clears the flags under the object lock and pushes the current values into the views.
 * Bit 0x1 marks a new LiveData value, 0x2 a new view model and 0x4 a full invalidation.
 */
package com.calmeren.annapurna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmeren.annapurna.BR;
import com.calmeren.annapurna.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expressions are located through this ID-to-slot map, so
        // mapBindings still places header in slot 4 and nav_fragment in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.nav_fragment, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slot 0 is the root, slots 1 to 3 are the bound
        // views, and slots 4 and 5 come from the ID map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely slot 0, the appUpdateModel
        // LiveData; the header binding is created only when its view was found, and is null
        // otherwise.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , bindings[4] != null ? LayoutHeaderBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.btnStartUpdate.setTag(null);
        this.frameLayoutUpdateNotificationArea.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtViewUpdateMessage.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, since any bit inside mask 0x7 makes
                // executeBindings recompute all three view values.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the mainViewModel ID is accepted; for any other ID the method returns false,
        // telling the caller this layout has no such variable.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((com.calmeren.annapurna.framework.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.calmeren.annapurna.framework.ui.main.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x2 records the new view model so the next pass rereads its LiveData and
            // re-registers the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; changes reported for any other slot return false and
        // trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelAppUpdateModel((androidx.lifecycle.MutableLiveData<com.calmeren.annapurna.framework.ui.main.MainViewModel.AppUpdateModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelAppUpdateModel(androidx.lifecycle.MutableLiveData<com.calmeren.annapurna.framework.ui.main.MainViewModel.AppUpdateModel> MainViewModelAppUpdateModel, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1 and returns true so
        // a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set by another thread during this
            // pass stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainViewModelAppUpdateModelButtonText = null;
        boolean mainViewModelAppUpdateModelIsToGone = false;
        com.calmeren.annapurna.framework.ui.main.MainViewModel mainViewModel = mMainViewModel;
        androidx.lifecycle.MutableLiveData<com.calmeren.annapurna.framework.ui.main.MainViewModel.AppUpdateModel> mainViewModelAppUpdateModel = null;
        java.lang.String mainViewModelAppUpdateModelMessage = null;
        com.calmeren.annapurna.framework.ui.main.MainViewModel.AppUpdateModel mainViewModelAppUpdateModel1 = null;
        boolean mainViewModelAppUpdateModelIsToGoneMainViewModelAppUpdateModelNull = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.appUpdateModel
                    mainViewModelAppUpdateModel = mainViewModel.getAppUpdateModel();
                }
                // Re-points the slot 0 observer at the current LiveData, or at nothing when the
                // view model is null.
                updateLiveDataRegistration(0, mainViewModelAppUpdateModel);


                if (mainViewModelAppUpdateModel != null) {
                    // read mainViewModel.appUpdateModel.getValue()
                    mainViewModelAppUpdateModel1 = mainViewModelAppUpdateModel.getValue();
                }


                // When the view model, the LiveData or its value is null, both texts stay null and
                // the gone flag is true; a non-null value gives its texts and false.
                if (mainViewModelAppUpdateModel1 != null) {
                    // read mainViewModel.appUpdateModel.getValue().buttonText
                    mainViewModelAppUpdateModelButtonText = mainViewModelAppUpdateModel1.getButtonText();
                    // read mainViewModel.appUpdateModel.getValue().message
                    mainViewModelAppUpdateModelMessage = mainViewModelAppUpdateModel1.getMessage();
                }


                // read mainViewModel.appUpdateModel.getValue() == null
                mainViewModelAppUpdateModelIsToGoneMainViewModelAppUpdateModelNull = (mainViewModelAppUpdateModel1) == (null);

            // read mainViewModel.appUpdateModel.getValue() == null ? true : false
            mainViewModelAppUpdateModelIsToGone = ((mainViewModelAppUpdateModelIsToGoneMainViewModelAppUpdateModelNull) ? (true) : (false));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStartUpdate, mainViewModelAppUpdateModelButtonText);
            com.library.base.adapters.ViewBindingUtils.isGone(this.frameLayoutUpdateNotificationArea, mainViewModelAppUpdateModelIsToGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewUpdateMessage, mainViewModelAppUpdateModelMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

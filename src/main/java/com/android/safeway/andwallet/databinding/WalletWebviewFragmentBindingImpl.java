/*
 * Concrete binding of the web-view layout. It keeps one dirty bit per reason to rebind, and on
 * each rebind it loads the view model's url into the WebView. setViewModel and changes reported by
 * the observed WebViewModel set bits. requestRebind schedules executeBindings, which reads and
 * clears the bits under the lock and then calls WebViewModel.loadUrl.
 */
package com.android.safeway.andwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.viewmodel.WebViewModel;

public class WalletWebviewFragmentBindingImpl extends WalletWebviewFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public WalletWebviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and returns one slot per bound view. With no includes and no views
    // bound by id alone, slot 0 is the WebView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private WalletWebviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (WebView) bindings[0]
        );
    // mapBindings has already read the view's binding tag, so it is cleared here. The binding is
    // then stored on root, and invalidateAll forces the first bind.
    this.webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 means rebind everything. executeBindings' 0x7 mask includes it, so the page loads even
      // before a view model is set, with a null url.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((WebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WebViewModel ViewModel) {
    // Slot 0 stops observing the old view model and observes the new one, so its property changes
    // come back through onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((WebViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Example: the view model reports BR.url (59), bit 0x2 is set, and returning true makes
   * ViewDataBinding request a rebind. Any other field id returns false, and nothing reloads.
   */
  private boolean onChangeViewModel(WebViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.url) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared together under the lock, so changes that arrive during this
    // bind set fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelUrl = null;
    WebViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelUrl = viewModel.getUrl();
      }
    }
    // Any of the three bits reloads the page. A null view model passes a null url to loadUrl.
    if ((dirtyFlags & 0x7L) != 0) {
      WebViewModel.loadUrl(this.webView, viewModelUrl);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}

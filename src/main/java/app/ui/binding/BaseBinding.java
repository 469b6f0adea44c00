/*
 * Abstract data-binding base that holds one configuration-model variable, assigned through
 * setConfigModel.
 */
package app.ui.binding;

import android.view.View;

import viewmodel.scoped.ScopedComponent;

public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {
  public BaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    // The parameters are reordered here to match ViewDataBinding's constructor.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setConfigModel(ScopedComponent configModel);

  public ScopedComponent configModel;
}

/*
 * Wraps the header-with-action model with chainable setters, optional lifecycle listeners and
 * value equality, so an Epoxy controller can build, compare and bind it. Each field and listener
 * setter calls onMutation before storing its value. handlePreBind and handlePostBind then check
 * that the model's state has not changed since it was added or during binding. Bound, unbound and
 * visibility events reach whichever of the four listener fields are set, and equals and hashCode
 * decide which differences count.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public class HeaderWithActionModel_ extends HeaderWithActionModel implements GeneratedModel<HeaderWithActionModel.Holder>, HeaderWithActionModelBuilder {
  /**
   * Set through onBind and called in handlePostBind; null means no listener. Equality only checks
   * whether it is set, not which listener it is.
   */
  private OnModelBoundListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Set through onVisibilityStateChanged(listener) and called before the base class handles the
   * new state. Like the other listeners, only its presence affects equals and hashCode.
   */
  private OnModelVisibilityStateChangedListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation runs only after the base class has added the model. The checks in
    // handlePreBind and handlePostBind pair with this step.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeaderWithActionModel.Holder object, final int position) {
    // Runs before binding: if any field changed after addTo, this check fails with the given
    // message. Setters must therefore not be called on a model already added to a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HeaderWithActionModel.Holder object, int position) {
    // The listener runs before the second check, so a listener that changes the model during bind
    // is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderWithActionModel_ onBind(
      OnModelBoundListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> listener) {
    // Setting a listener counts as a change because equals and hashCode depend on whether each
    // listener is null.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HeaderWithActionModel.Holder object) {
    // The base class unbinds first, and only then does the unbound listener receive the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HeaderWithActionModel_ onUnbind(
      OnModelUnboundListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HeaderWithActionModel.Holder object) {
    // The listener is notified before the base class handles the change, the reverse of the order
    // in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HeaderWithActionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HeaderWithActionModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HeaderWithActionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderWithActionModel_ headerText(String headerText) {
    // onMutation comes before the store so that later changes can be detected. The text takes part
    // in equals and hashCode by value.
    onMutation();
    super.setHeaderText(headerText);
    return this;
  }

  public String headerText() {
    return super.getHeaderText();
  }

  @Override
  public HeaderWithActionModel_ onClick(Function0<Unit> onClick) {
    // Only whether a handler is set affects equality, so replacing one lambda with another does
    // not make the model differ.
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public HeaderWithActionModel_ id(long id) {
    // These id overloads, and layout, spanSizeOverride, show and hide below, delegate to the base
    // and only narrow the return type for chaining. Unlike the field setters, they do not call
    // onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public HeaderWithActionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderWithActionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderWithActionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderWithActionModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HeaderWithActionModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HeaderWithActionModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderWithActionModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HeaderWithActionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderWithActionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderWithActionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HeaderWithActionModel.Holder createNewHolder(ViewParent parent) {
    // A new empty holder is made on each call, and the parent is not used.
    return new HeaderWithActionModel.Holder();
  }

  @Override
  public HeaderWithActionModel_ reset() {
    // Generated fields are cleared before super.reset. After the call the model has no listeners,
    // no text and a click handler that does nothing.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHeaderText(null);
    super.setOnClick(() -> Unit.INSTANCE);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners and the click handler are compared only by whether they are null, while the header
    // text is compared by value. For example, two models with text Fuel and different click
    // lambdas are equal, but one with text Fuel and one with null text are not.
    if (o == this) return true;
    if (!(o instanceof HeaderWithActionModel_)) return false;
    if (!super.equals(o)) return false;
    HeaderWithActionModel_ that = (HeaderWithActionModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getHeaderText() != null ? !getHeaderText().equals(that.getHeaderText()) : that.getHeaderText() != null) return false;
    if ((getOnClick() == null) != (that.getOnClick() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the click handler add 0 or 1 at their step. For example,
    // with a base hash of 0, no listeners, null text and a click handler set, every step gives 0
    // until the last, which gives 31*0+1 = 1.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getHeaderText() != null ? getHeaderText().hashCode() : 0);
    _result = 31 * _result + (getOnClick() != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the header text is printed, followed by the base class's own string; listeners and the
    // click handler are left out.
    return "HeaderWithActionModel_{"
        + "headerText=" + getHeaderText()
        + "}"
        + super.toString();
  }
}

/*
 * Wraps RolesTitleModel with chainable setters and lifecycle hooks for an Epoxy controller, plus
 * four optional listeners for bind, unbind, visibility-state and visibility changes. After addTo,
 * the bind hooks check that the model has not changed since it was added. Each listener setter
 * calls onMutation before storing, and reset clears all four listeners. Views are held in a
 * DividerModel.Holder.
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

public class RolesTitleModel_ extends RolesTitleModel implements GeneratedModel<DividerModel.Holder>, RolesTitleModelBuilder {
  /**
   * Each listener stays null until its setter is called, and every call site checks for null, so
   * an unset listener is simply skipped.
   */
  private OnModelBoundListener<RolesTitleModel_, DividerModel.Holder> boundListener;
  private OnModelUnboundListener<RolesTitleModel_, DividerModel.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<RolesTitleModel_, DividerModel.Holder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<RolesTitleModel_, DividerModel.Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, DividerModel.Holder object,
      final int position) {
    // Before binding, fails with this message if the model was changed after addTo put it in the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DividerModel.Holder object, int position) {
    // The bound listener runs once the view is bound, and the check after it catches any change
    // made during binding, including one made by the listener itself.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RolesTitleModel_ onBind(
      OnModelBoundListener<RolesTitleModel_, DividerModel.Holder> listener) {
    // onMutation comes first so Epoxy can reject a listener being set on a model that is already
    // added; passing null removes the listener.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(DividerModel.Holder holder) {
    // The base class's unbind work finishes before the listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public RolesTitleModel_ onUnbind(
      OnModelUnboundListener<RolesTitleModel_, DividerModel.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DividerModel.Holder object) {
    // The listener hears of the change before the base class handles it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RolesTitleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RolesTitleModel_, DividerModel.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DividerModel.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RolesTitleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RolesTitleModel_, DividerModel.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public RolesTitleModel_ id(long id) {
    // Each id overload only forwards to the base and returns this as RolesTitleModel_, so calls
    // chain without casting; layout, spanSizeOverride, show and hide below work the same way.
    super.id(id);
    return this;
  }

  @Override
  public RolesTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RolesTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RolesTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RolesTitleModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RolesTitleModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public RolesTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RolesTitleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public RolesTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RolesTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RolesTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DividerModel.Holder createNewHolder(ViewParent parent) {
    return new DividerModel.Holder();
  }

  @Override
  public RolesTitleModel_ reset() {
    // Listeners are cleared before super.reset so a reused model keeps none from its previous
    // build.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Models are equal only when the base fields match and each listener is set in both or in
    // neither; the listener objects themselves are never compared, so two fresh lambdas for the
    // same slot count as equal.
    if (o == this) return true;
    if (!(o instanceof RolesTitleModel_)) return false;
    if (super.equals(o)) {
      RolesTitleModel_ that = (RolesTitleModel_) o;
      if ((boundListener == null) != (that.boundListener == null)) {
        return false;
      }
      if ((unboundListener == null) != (that.unboundListener == null)) {
        return false;
      }
      if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
        return false;
      }
      if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, mirroring equals; with base hash h and only boundListener set the
    // result is 31^4·h + 29791, against 31^4·h with none set.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no fields of its own, so the braces stay empty and the base string follows.
    return "RolesTitleModel_{}" + super.toString();
  }
}

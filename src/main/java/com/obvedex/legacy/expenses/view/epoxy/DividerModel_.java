/*
 * Makes DividerModel usable as a chainable list model with no data of its own: the only state
 * added here is four optional listeners. They are set through builder methods that call onMutation
 * and return this as DividerModel_. The list framework drives the bind, unbind and visibility
 * hooks, which fire any listener that is set around the parent's behaviour. addTo enables the
 * change checks run by handlePreBind and handlePostBind. equals and hashCode, built from the
 * parent's result plus whether each listener is set, define what those checks and diffing treat as
 * a change.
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

public class DividerModel_ extends DividerModel implements GeneratedModel<DividerModel.Holder>, DividerModelBuilder {
  /**
   * Null means the matching event is not forwarded; these four fields are the only state this
   * class adds.
   */
  private OnModelBoundListener<DividerModel_, DividerModel.Holder> boundListener;

  private OnModelUnboundListener<DividerModel_, DividerModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<DividerModel_, DividerModel.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<DividerModel_, DividerModel.Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The parent add comes first, then addWithDebugValidation, which the checks in the two bind
    // hooks depend on.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, DividerModel.Holder object, final int position) {
    // Catches a change made between addTo and binding, and reports it with the position being
    // bound.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DividerModel.Holder object, int position) {
    // The listener runs before the post-bind check, so any change it makes to the model fails that
    // check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }

    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener which will be called when this model is bound to a view.
   */
  @Override
  public DividerModel_ onBind(OnModelBoundListener<DividerModel_, DividerModel.Holder> listener) {
    // Each listener setter calls onMutation before storing, so a change made after the model was
    // added can be flagged.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  /**
   * Register a listener which will be called when this model is unbound from a view.
   */
  @Override
  public DividerModel_ onUnbind(OnModelUnboundListener<DividerModel_, DividerModel.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void unbind(DividerModel.Holder object) {
    // The parent unbind runs first and the listener after it, with the same holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when the visibility state of the view bound to this
   * model changes.
   */
  @Override
  public DividerModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DividerModel_, DividerModel.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DividerModel.Holder object) {
    // The listener is told before the parent handles the state; onVisibilityChanged below keeps
    // the same order.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility of the view bound to this model
   * changes.
   *
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  @Override
  public DividerModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DividerModel_, DividerModel.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DividerModel.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DividerModel_ id(long id) {
    // Delegates unchanged; the override exists only so chaining keeps the DividerModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public DividerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public DividerModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerModel_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public DividerModel_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  /**
   * Specify the layout resource to be inflated, used to create a view for an element.
   */
  @Override
  public DividerModel_ layout(int layoutRes) {
    // layout, spanSizeOverride, show and hide also delegate and return this without calling
    // onMutation here.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DividerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DividerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DividerModel.Holder createNewHolder(ViewParent parent) {
    // The view parent is ignored and a new holder is returned on each call.
    return new DividerModel.Holder();
  }

  @Override
  public DividerModel_ reset() {
    // Only the listeners are cleared, since this class keeps no other fields; super.reset handles
    // the rest.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DividerModel_)) return false;
    // With no divider fields, two models differ here only in parent state or in which listeners
    // are set; the listener instances themselves are ignored.
    if (!super.equals(o)) return false;
    DividerModel_ that = (DividerModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with parent hash 7 and only unboundListener set, the steps give 7*31 = 217, then
    // 217*31+1 = 6728, then 6728*31 = 208568, then 208568*31 = 6465608.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints an empty brace pair before the parent's string, since there are no divider fields to
    // show.
    return "DividerModel_{" +
        "}" + super.toString();
  }
}

/*
 * Extends EmptyStateWithActionsModel with chained setters and plain getters for its six
 * properties: title, description, two action labels and their click callbacks. It also adds four
 * optional lifecycle listeners and plugs them into Epoxy's model lifecycle. Every property and
 * listener setter calls onMutation() before writing, so Epoxy can detect a change to a model after
 * it was added. handlePreBind and handlePostBind check that state against what addTo recorded.
 * equals and hashCode compare text by value but compare listeners and callbacks only by whether
 * they are set. Epoxy's diffing relies on this.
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

public class EmptyStateWithActionsModel_ extends EmptyStateWithActionsModel
    implements GeneratedModel<EmptyStateWithActionsModel.Holder>, EmptyStateWithActionsModelBuilder {
  /**
   * Each listener is optional, and null means no callback. reset() clears it, and equals and
   * hashCode see only whether it is set.
   */
  private OnModelBoundListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> onModelBoundListener;

  private OnModelUnboundListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> onModelVisibilityChangedListener;

  public EmptyStateWithActionsModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EmptyStateWithActionsModel.Holder object,
      final int position) {
    // Fails with this message if the model was altered after addTo and before binding. The
    // position identifies the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EmptyStateWithActionsModel.Holder object, int position) {
    // Runs after the base bind. The listener is notified first, so the check that follows also
    // catches a listener that changed the model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EmptyStateWithActionsModel_ onBind(
      OnModelBoundListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> listener) {
    // Setting a listener counts as a mutation because it changes equals and hashCode from unset to
    // set.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  //noinspection unchecked
  @Override
  public void unbind(EmptyStateWithActionsModel.Holder object) {
    // The base unbind runs first, and only then is the listener handed the holder.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public EmptyStateWithActionsModel_ onUnbind(
      OnModelUnboundListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  //noinspection unchecked
  @Override
  public void onVisibilityStateChanged(int visibilityState, EmptyStateWithActionsModel.Holder object) {
    // The listener hears the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EmptyStateWithActionsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  //noinspection unchecked
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, EmptyStateWithActionsModel.Holder object) {
    // Same order as the state callback: the listener sees the percentages and pixel sizes first,
    // then the base class.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EmptyStateWithActionsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public EmptyStateWithActionsModel_ title(String title) {
    // Every property setter follows this pattern: onMutation, write through the superclass setter,
    // then return this for chaining.
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * The getter shares the setter's name but takes no argument. It does not call onMutation because
   * it changes nothing.
   */
  public String title() {
    return super.getTitle();
  }

  @Override
  public EmptyStateWithActionsModel_ description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public String description() {
    return super.getDescription();
  }

  @Override
  public EmptyStateWithActionsModel_ primaryAction(String primaryAction) {
    onMutation();
    super.setPrimaryAction(primaryAction);
    return this;
  }

  public String primaryAction() {
    return super.getPrimaryAction();
  }

  @Override
  public EmptyStateWithActionsModel_ onPrimaryActionClick(Function0<Unit> onPrimaryActionClick) {
    // The callback is a Kotlin no-argument lambda. For equals it matters only whether one is set,
    // so swapping one non-null lambda for another leaves the model equal.
    onMutation();
    super.setOnPrimaryActionClick(onPrimaryActionClick);
    return this;
  }

  public Function0<Unit> onPrimaryActionClick() {
    return super.getOnPrimaryActionClick();
  }

  @Override
  public EmptyStateWithActionsModel_ secondaryAction(String secondaryAction) {
    onMutation();
    super.setSecondaryAction(secondaryAction);
    return this;
  }

  public String secondaryAction() {
    return super.getSecondaryAction();
  }

  @Override
  public EmptyStateWithActionsModel_ onSecondaryActionClick(Function0<Unit> onSecondaryActionClick) {
    onMutation();
    super.setOnSecondaryActionClick(onSecondaryActionClick);
    return this;
  }

  public Function0<Unit> onSecondaryActionClick() {
    return super.getOnSecondaryActionClick();
  }

  @Override
  public EmptyStateWithActionsModel_ id(long id) {
    // The id, layout, span and visibility overloads delegate to EpoxyModel. They only narrow the
    // return type so a chain can go on to the property setters.
    super.id(id);
    return this;
  }

  @Override
  public EmptyStateWithActionsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyStateWithActionsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyStateWithActionsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyStateWithActionsModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EmptyStateWithActionsModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public EmptyStateWithActionsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyStateWithActionsModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EmptyStateWithActionsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyStateWithActionsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyStateWithActionsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EmptyStateWithActionsModel.Holder createNewHolder(ViewParent parent) {
    // Returns a new, empty Holder for each view. The parent argument is not used.
    return new EmptyStateWithActionsModel.Holder();
  }

  @Override
  public EmptyStateWithActionsModel_ reset() {
    // Nulls the four listeners and all six properties, then lets the superclass reset its own
    // state. This allows the same instance to be reconfigured from scratch.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    super.setTitle(null);
    super.setDescription(null);
    super.setPrimaryAction(null);
    super.setOnPrimaryActionClick(null);
    super.setSecondaryAction(null);
    super.setOnSecondaryActionClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof rejects models of any other class before super.equals compares the base state.
    if (!(o instanceof EmptyStateWithActionsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptyStateWithActionsModel_ that = (EmptyStateWithActionsModel_) o;
    // Listeners and click callbacks match when both are null or both are non-null. Two models that
    // differ only in their lambdas are therefore equal, and Epoxy will not rebind for that alone.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Null-safe text comparison: both null counts as equal, while one null and one set do not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getPrimaryAction() != null ? !getPrimaryAction().equals(that.getPrimaryAction()) : that.getPrimaryAction() != null) {
      return false;
    }
    if ((getOnPrimaryActionClick() == null) != (that.getOnPrimaryActionClick() == null)) {
      return false;
    }
    if (getSecondaryAction() != null ? !getSecondaryAction().equals(that.getSecondaryAction()) : that.getSecondaryAction() != null) {
      return false;
    }
    if ((getOnSecondaryActionClick() == null) != (that.getOnSecondaryActionClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: strings add their hashCode, while listeners and callbacks add only 1 or 0.
    // Two models whose primary callbacks are different non-null lambdas both add 1 at that step.
    // Their hashes then match, as equals requires.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getPrimaryAction() != null ? getPrimaryAction().hashCode() : 0);
    result = 31 * result + (getOnPrimaryActionClick() != null ? 1 : 0);
    result = 31 * result + (getSecondaryAction() != null ? getSecondaryAction().hashCode() : 0);
    result = 31 * result + (getOnSecondaryActionClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the four text properties, then appends the base toString. Callbacks and
    // listeners are left out.
    return "EmptyStateWithActionsModel_{"
        + "title=" + getTitle()
        + ", description=" + getDescription()
        + ", primaryAction=" + getPrimaryAction()
        + ", secondaryAction=" + getSecondaryAction()
        + "}"
        + super.toString();
  }
}

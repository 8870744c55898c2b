/*
 * Wraps NoOrgUsersModel as a chainable Epoxy model whose only state of its own is four optional
 * listeners: bind, unbind, visibility state and visibility percentage. It binds
 * DividerModel.Holder, so each listener and hook is typed with that holder. addTo records the
 * model's state, handlePreBind and handlePostBind check that it is unchanged, and reset clears the
 * listener fields. The id, layout, span-size and show/hide overrides forward to the base model and
 * return this. equals and hashCode add only the presence of each listener to the base model's
 * results.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for {@link NoOrgUsersModel} with builder methods and bind, unbind and visibility listeners.
 */
public class NoOrgUsersModel_
    extends NoOrgUsersModel
    implements GeneratedModel<DividerModel.Holder>,
    NoOrgUsersModelBuilder {
  /**
   * Fired from handlePostBind with this model, the DividerModel.Holder and the position; it is
   * left null unless onBind sets it.
   */
  private OnModelBoundListener<NoOrgUsersModel_, DividerModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Fired from unbind only after super.unbind has returned.
   */
  private OnModelUnboundListener<NoOrgUsersModel_, DividerModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Fired with the visibility state before super's handler runs.
   */
  private OnModelVisibilityStateChangedListener<NoOrgUsersModel_, DividerModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Fired with the visible percentages and bounds before super's handler runs.
   */
  private OnModelVisibilityChangedListener<NoOrgUsersModel_, DividerModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * After adding, debug validation records the model's state so that later changes can be detected
   * at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Placed after super.addTo so that the state it records is the state the controller sees; the
    // two bind checks compare against it.
    addWithDebugValidation(controller);
  }

  /**
   * The holders are unused; position is the only argument the check receives.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final DividerModel.Holder holder,
      final int position) {
    // Fails if a setter ran after addTo; a model must not change once added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DividerModel.Holder object, int position) {
    // The listener is called before the state check, so a listener that changes this model fails
    // that check with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoOrgUsersModel_ onBind(
      OnModelBoundListener<NoOrgUsersModel_, DividerModel.Holder> listener) {
    // Every setter calls onMutation first so Epoxy can reject changes to a model already added to
    // a controller.
    onMutation();
    // null is stored as given and means no callback.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DividerModel.Holder holder) {
    // Unlike the visibility hooks, super runs before the listener here.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public NoOrgUsersModel_ onUnbind(
      OnModelUnboundListener<NoOrgUsersModel_, DividerModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DividerModel.Holder holder) {
    // The listener runs first, then the base model's handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public NoOrgUsersModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NoOrgUsersModel_, DividerModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, DividerModel.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The model and holder lead, then the two percentages and the two bounds in the incoming
      // order.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  @Override
  public NoOrgUsersModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NoOrgUsersModel_, DividerModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload passes its arguments to super unchanged and returns this typed as
   * NoOrgUsersModel_, so later chained calls still see this class's setters.
   */
  @Override
  public NoOrgUsersModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoOrgUsersModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoOrgUsersModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoOrgUsersModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoOrgUsersModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public NoOrgUsersModel_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  /**
   * Forwards the resource id to super; no check is made here.
   */
  @Override
  public NoOrgUsersModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NoOrgUsersModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show(), show(boolean) and hide() forward to super and return this for chaining.
   */
  @Override
  public NoOrgUsersModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NoOrgUsersModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoOrgUsersModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DividerModel.Holder createNewHolder(ViewParent parent) {
    // A new DividerModel.Holder on every call; parent is not read.
    return new DividerModel.Holder();
  }

  @Override
  public NoOrgUsersModel_ reset() {
    // The four listener fields are set to null before the base model's reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Listeners and click handlers count only by presence, not identity, so replacing one lambda with
   * another keeps models equal and on its own does not cause a rebind. Other attributes are compared
   * by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoOrgUsersModel_)) {
      return false;
    }
    // Once the base comparison fails, the listener checks are never reached.
    if (!super.equals(o)) {
      return false;
    }
    NoOrgUsersModel_ that = (NoOrgUsersModel_) o;
    // Presence decides each check: a model with a bound listener never equals one without,
    // whatever the other fields hold.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals, so equal models hash the same.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 for each listener that is set, at its own power of 31. With a base hash of 0 and all
    // four set, the result is 1, then 32, then 993, then 30784.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Nothing is shown between the braces, because the listeners are omitted; super.toString() is
    // appended.
    return "NoOrgUsersModel_{"
        + "}" + super.toString();
  }
}

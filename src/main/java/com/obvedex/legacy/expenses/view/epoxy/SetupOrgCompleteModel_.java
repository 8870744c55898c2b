/*
 * Wraps SetupOrgCompleteModel as an Epoxy model with chainable setters, a click handler and
 * optional bind, unbind and visibility listeners. Setters call onMutation, addTo snapshots the
 * state, and the pre- and post-bind hooks check that snapshot, so the model must be fully
 * configured before it is added. The click handler is stored in the base class through setOnClick
 * and read back through getOnClick, while the four listeners are kept here and invoked from the
 * matching lifecycle callbacks. The click handler and listeners enter equals and hashCode only as
 * present or absent, on top of the base state.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for {@link SetupOrgCompleteModel} with builder methods and bind, unbind and visibility listeners.
 */
public class SetupOrgCompleteModel_
    extends SetupOrgCompleteModel
    implements GeneratedModel<SetupOrgCompleteModel.Holder>,
    SetupOrgCompleteModelBuilder {
  /**
   * Set by onBind and called in handlePostBind with this model, the holder and the adapter
   * position; null means no bound callback.
   */
  private OnModelBoundListener<SetupOrgCompleteModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set by onUnbind and called from unbind only after the base class has unbound the holder.
   */
  private OnModelUnboundListener<SetupOrgCompleteModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set by onVisibilityStateChanged(listener) and handed the raw Epoxy visibility state before the
   * base class sees it.
   */
  private OnModelVisibilityStateChangedListener<SetupOrgCompleteModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set by onVisibilityChanged(listener) and given the visible height and width fractions and the
   * visible top and bottom edges, before the base class.
   */
  private OnModelVisibilityChangedListener<SetupOrgCompleteModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * After adding, debug validation records the model's state so that later changes can be detected
   * at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Only the position reaches the state check; neither holder argument is used.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final Holder holder,
      final int position) {
    // Fails if a setter ran after addTo; a model must not change once added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The listener runs before the final state check, so a listener that changes this model while
    // it is being bound makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SetupOrgCompleteModel_ onBind(
      OnModelBoundListener<SetupOrgCompleteModel_, Holder> listener) {
    // Every setter calls onMutation first so Epoxy can reject changes to a model already added to
    // a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // Base unbind first, then the listener, so the listener is the last code to see the holder for
    // this binding.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SetupOrgCompleteModel_ onUnbind(
      OnModelUnboundListener<SetupOrgCompleteModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // Listener before base class; swapping these would change which side reacts to the state
    // first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SetupOrgCompleteModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SetupOrgCompleteModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, Holder holder) {
    // Same ordering as the state callback, with all five values forwarded unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  @Override
  public SetupOrgCompleteModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SetupOrgCompleteModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SetupOrgCompleteModel_ onClick(Function0<Unit> onClick) {
    // onMutation runs before the value is stored, so a model already added is rejected before its
    // handler changes.
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  /**
   * The no-argument getters only read the value and do not call onMutation.
   */
  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  /**
   * The id, layout, span and show or hide overrides only return this class so chains keep access
   * to onClick and the listeners; the superclass does the work.
   */
  @Override
  public SetupOrgCompleteModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SetupOrgCompleteModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SetupOrgCompleteModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SetupOrgCompleteModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SetupOrgCompleteModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public SetupOrgCompleteModel_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public SetupOrgCompleteModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SetupOrgCompleteModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SetupOrgCompleteModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SetupOrgCompleteModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SetupOrgCompleteModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent is ignored; each call gives a new, empty Holder.
    return new Holder();
  }

  @Override
  public SetupOrgCompleteModel_ reset() {
    // Clears the listeners before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The click handler is reset to a no-op lambda, not null, so after reset getOnClick is
    // non-null and the model counts as having a click handler in equals and hashCode.
    super.setOnClick(() -> Unit.INSTANCE);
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
    // instanceof, not an exact class match, so a subclass instance can get past this step.
    if (!(o instanceof SetupOrgCompleteModel_)) {
      return false;
    }
    // Base state is compared first; the presence checks below run only when it matches.
    if (!super.equals(o)) {
      return false;
    }
    SetupOrgCompleteModel_ that = (SetupOrgCompleteModel_) o;
    // Null-ness only: two models that both have a bound listener pass even if the listeners are
    // different objects.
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
    // The click handler follows the same rule, so two reset models, each holding its own no-op
    // lambda, still compare equal here.
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals, so equal models hash the same.
   */
  @Override
  public int hashCode() {
    // Each listener and the click handler add 1 when present and 0 when absent. Example: base hash
    // 0 with only the click handler set gives 0 after the four listener steps, then 0*31+1 is 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Nothing of its own is printed, so the braces stay empty before the base description.
    return "SetupOrgCompleteModel_{"
        + "}" + super.toString();
  }
}

/*
 * Epoxy model holding a title, a checked flag and a click callback, plus four optional listeners
 * for bind, unbind and visibility events. Builder setters call onMutation, store the value through
 * the superclass setter and return this for chaining. The controller then drives addTo,
 * handlePreBind, handlePostBind, unbind and the visibility callbacks, and each hands the event to
 * its listener when one is set. reset restores defaults, while equals and hashCode decide whether
 * a changed model needs rebinding.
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
 * Epoxy model for {@link CheckBoxItemModel} with builder methods and bind, unbind and visibility listeners.
 */
public class CheckBoxItemModel_
    extends CheckBoxItemModel
    implements GeneratedModel<CheckBoxItemModel.Holder>,
    CheckBoxItemModelBuilder {
  /**
   * Null until onBind sets it, and null means no bound callback is made.
   */
  private OnModelBoundListener<CheckBoxItemModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CheckBoxItemModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives Epoxy's integer visibility states, while the listener below receives percentages and
   * pixel bounds.
   */
  private OnModelVisibilityStateChangedListener<CheckBoxItemModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CheckBoxItemModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * After adding, debug validation records the model's state so that later changes can be detected
   * at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The snapshot is taken after super.addTo, so it records the state exactly as added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final Holder holder,
      final int position) {
    // Fails if a setter ran after addTo; a model must not change once added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The listener runs before the check below, so if the listener mutates the model, that check
    // reports it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CheckBoxItemModel_ onBind(
      OnModelBoundListener<CheckBoxItemModel_, Holder> listener) {
    // Every setter calls onMutation first so Epoxy can reject changes to a model already added to
    // a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The superclass unbind runs before the listener here, the reverse of the two visibility
    // callbacks below.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public CheckBoxItemModel_ onUnbind(
      OnModelUnboundListener<CheckBoxItemModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // The listener is told first, then the superclass handles the state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public CheckBoxItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckBoxItemModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Arguments are reordered for the listener: the holder comes second, ahead of the
      // percentages and bounds.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  @Override
  public CheckBoxItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckBoxItemModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CheckBoxItemModel_ titleText(String titleText) {
    // If onMutation throws for a model already added, the setter below is never reached and the
    // old title stays.
    onMutation();
    super.setTitleText(titleText);
    return this;
  }

  /**
   * The no-argument getters only read the value and do not call onMutation.
   */
  public String titleText() {
    return super.getTitleText();
  }

  @Override
  public CheckBoxItemModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public boolean checked() {
    return super.getChecked();
  }

  @Override
  public CheckBoxItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public CheckBoxItemModel_ id(long id) {
    // The id, layout, span and show or hide overrides do not call onMutation here; they only
    // return this class so chaining keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public CheckBoxItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CheckBoxItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CheckBoxItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckBoxItemModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public CheckBoxItemModel_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public CheckBoxItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CheckBoxItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CheckBoxItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CheckBoxItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CheckBoxItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new, empty Holder.
    return new Holder();
  }

  @Override
  public CheckBoxItemModel_ reset() {
    // Listeners are cleared first, then the attributes return to their defaults before the base
    // reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitleText(null);
    super.setChecked(false);
    // The no-op lambda keeps onClick non-null after reset, so callers can invoke it without a null
    // check, and equals counts it as present.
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
    if (!(o instanceof CheckBoxItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CheckBoxItemModel_ that = (CheckBoxItemModel_) o;
    // For example, two models with the same title and checked state still differ if only one has
    // an onBind listener.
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
    // The title comparison handles null: two null titles are equal, but a null title and any
    // non-null title differ.
    if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    // Two different non-null click lambdas pass this check, so swapping the handler alone is not
    // seen as a change.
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
    int result = super.hashCode();
    // Each presence flag adds 0 or 1 per multiply-by-31 step, matching the null checks in equals.
    // Two models that differ only in which lambda they hold therefore hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only title and checked are listed; the click callback and listeners are left out, and the
    // base model's own string follows.
    return "CheckBoxItemModel_{"
        + "titleText=" + getTitleText()
        + ", checked=" + getChecked()
        + "}" + super.toString();
  }
}

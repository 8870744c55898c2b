/*
 * Holds an action row's text, click callback and four optional listeners. Each bind, unbind or
 * visibility event is passed to its listener around ActionWithIconModel's own handling. Every
 * state-changing setter calls onMutation first, and addTo plus the pre- and post-bind hooks check
 * that the model was not changed after being added to a controller. reset restores the defaults.
 * equals and hashCode compare the text by value but the listeners and the click callback only by
 * whether they are set, so models that differ only in their lambdas count as equal.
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
 * Epoxy model for {@link ActionWithIconModel} with builder methods and bind, unbind and visibility listeners.
 */
public class ActionWithIconModel_
    extends ActionWithIconModel
    implements GeneratedModel<ActionWithIconModel.Holder>,
    ActionWithIconModelBuilder {
  /**
   * Each listener stays null until set, and each callback checks for null before calling it.
   */
  private OnModelBoundListener<ActionWithIconModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ActionWithIconModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ActionWithIconModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ActionWithIconModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding with debug validation lets the later validateStateHasNotChangedSinceAdded calls
    // detect any change made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final Holder holder,
      final int position) {
    // A setter called after addTo but before binding is reported here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The bound listener runs after binding. The check that follows catches a listener that
    // changed the model during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ActionWithIconModel_ onBind(
      OnModelBoundListener<ActionWithIconModel_, Holder> listener) {
    // onMutation comes before the assignment so Epoxy can reject the edit on a model that is
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The unbound listener is called after ActionWithIconModel's own unbind.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ActionWithIconModel_ onUnbind(
      OnModelUnboundListener<ActionWithIconModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // Here the listener runs before the parent's handling, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ActionWithIconModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActionWithIconModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the percentages and visible edges unchanged, with this model and the
      // holder placed first.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  @Override
  public ActionWithIconModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ActionWithIconModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ActionWithIconModel_ text(String text) {
    onMutation();
    // The text goes through ActionWithIconModel's setter, and text() with no argument reads it
    // back through getText.
    super.setText(text);
    return this;
  }

  public String text() {
    return super.getText();
  }

  @Override
  public ActionWithIconModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  /**
   * These id overloads, and the layout, span, show and hide overrides below, pass straight to
   * EpoxyModel. They only narrow the return type so chained calls keep ActionWithIconModel_.
   */
  @Override
  public ActionWithIconModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActionWithIconModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ActionWithIconModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ActionWithIconModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ActionWithIconModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public ActionWithIconModel_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public ActionWithIconModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ActionWithIconModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ActionWithIconModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ActionWithIconModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActionWithIconModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Each view Epoxy asks for gets a fresh Holder.
    return new Holder();
  }

  @Override
  public ActionWithIconModel_ reset() {
    // Listeners and text are cleared to null. The click callback becomes a no-op returning Unit
    // rather than null, so getOnClick stays non-null after reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setOnClick(() -> Unit.INSTANCE);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ActionWithIconModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ActionWithIconModel_ that = (ActionWithIconModel_) o;
    // Two listeners match when both are set or both are null, so swapping one lambda for another
    // leaves equality unchanged.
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
    // Text is compared by value, and two null texts are equal.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    // Only the presence of the click callback matters, so a model after reset, with its no-op
    // callback, equals one given any other callback.
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and the click callback add 1 when set and 0 when null, mirroring equals.
    // Models that differ only in which non-null lambda they hold therefore share a hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the text is printed, followed by the base model's own string.
    return "ActionWithIconModel_{"
        + "text=" + getText()
        + "}" + super.toString();
  }
}

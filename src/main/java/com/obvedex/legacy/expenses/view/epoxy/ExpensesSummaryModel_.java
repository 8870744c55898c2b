/*
 * Wraps ExpensesSummaryModel as a chainable Epoxy model for a summary row that holds a submitted
 * text and a to-be-paid text. It has the same lifecycle as ExpenseModel_: setters call onMutation
 * and return this, addTo records the model's state, and the pre- and post-bind steps check that
 * the state has not changed since. Four optional listeners are called around binding, unbinding
 * and visibility changes, and equals and hashCode decide when Epoxy's diff sees new content.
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

public  class ExpensesSummaryModel_ extends ExpensesSummaryModel implements GeneratedModel<ExpensesSummaryModel.Holder>, ExpensesSummaryModelBuilder {
  /**
   * All four listeners start null, which means no callback; reset nulls them again.
   */
  private OnModelBoundListener<ExpensesSummaryModel_, ExpensesSummaryModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ExpensesSummaryModel_, ExpensesSummaryModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ExpensesSummaryModel_, ExpensesSummaryModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ExpensesSummaryModel_, ExpensesSummaryModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state recorded here right after super.addTo is what handlePreBind and handlePostBind
    // compare against later.
    addWithDebugValidation(controller);
  }

  public void handlePreBind(final EpoxyViewHolder holder, ExpensesSummaryModel.Holder object,
      final int position) {
    // Fails with this message if submittedText, toBePaidText or whether a listener is set changed
    // between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void handlePostBind(final ExpensesSummaryModel.Holder object,
      final int position) {
    // The bound listener runs before the post-bind check, so a listener that modifies this model
    // is reported there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ExpensesSummaryModel_ onBind(
      OnModelBoundListener<ExpensesSummaryModel_, ExpensesSummaryModel.Holder> listener) {
    // Setting a listener is a mutation, because equals compares whether each listener is present.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The parent's unbind runs first, and the unbound listener follows it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public ExpensesSummaryModel_ onUnbind(
      OnModelUnboundListener<ExpensesSummaryModel_, ExpensesSummaryModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The listener is notified before the parent's handling, so both see the same visibility state
    // value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ExpensesSummaryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpensesSummaryModel_, ExpensesSummaryModel.Holder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    // Same order as above: the listener receives the percentages and pixel sizes first, then the
    // parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ExpensesSummaryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpensesSummaryModel_, Holder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ExpensesSummaryModel_ submittedText(String submittedText) {
    // Calls onMutation before writing through the parent's setter; null is allowed and compares
    // equal to another null in equals.
    onMutation();
    super.setSubmittedText(submittedText);
    return this;
  }

  /**
   * The getter with no arguments reads the value back through the parent and does not count as a
   * mutation.
   */
  public String submittedText() {
    return super.getSubmittedText();
  }

  @Override
  public ExpensesSummaryModel_ toBePaidText(String toBePaidText) {
    onMutation();
    super.setToBePaidText(toBePaidText);
    return this;
  }

  public String toBePaidText() {
    return super.getToBePaidText();
  }

  @Override
  public ExpensesSummaryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExpensesSummaryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ExpensesSummaryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ExpensesSummaryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ExpensesSummaryModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ExpensesSummaryModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ExpensesSummaryModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ExpensesSummaryModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ExpensesSummaryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ExpensesSummaryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ExpensesSummaryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public ExpensesSummaryModel_ reset() {
    // reset returns the model to defaults by nulling the listeners and both texts through the
    // parent's setters, then lets super.reset clear EpoxyModel's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSubmittedText(null);
    super.setToBePaidText(null);
    super.reset();
    return this;
  }


  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // instanceof also rejects null, and super.equals runs before any field here is compared.
    if (!(other instanceof ExpensesSummaryModel_)) {
      return false;
    }
    if (!super.equals(other)) {
      return false;
    }
    ExpensesSummaryModel_ that = (ExpensesSummaryModel_) other;
    // Only the presence of each listener matters, so two rows with different listener instances
    // still compare equal.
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
    // Null-safe text comparison: two nulls match, and a null against a non-null is a difference.
    if (getSubmittedText() != null ? !getSubmittedText().equals(that.getSubmittedText()) : that.getSubmittedText() != null) {
      return false;
    }
    if (getToBePaidText() != null ? !getToBePaidText().equals(that.getToBePaidText()) : that.getToBePaidText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals with 1 or 0 per listener. Example: with super.hashCode() = 1, no listeners
    // and both texts null, the six steps give 31, 961, 29791, 923521, 28629151, 887503681.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getSubmittedText() != null ? getSubmittedText().hashCode() : 0);
    result = 31 * result + (getToBePaidText() != null ? getToBePaidText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are not printed, and the parent's description follows the closing brace.
    return "ExpensesSummaryModel_{"
        + "submittedText=" + getSubmittedText()
        + ", toBePaidText=" + getToBePaidText()
        + "}"
        + super.toString();
  }
}

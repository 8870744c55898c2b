/*
 * Header model that Epoxy creates, binds and compares for this list. The data and listener setters
 * each call onMutation and then store the value on the base model. The four optional listeners are
 * called around the base class's bind, unbind and visibility callbacks. addTo captures the model's
 * state when it joins a controller, and the pre-bind and post-bind hooks check that the state has
 * not changed since then, so configuration belongs before addTo. equals and hashCode decide
 * whether Epoxy treats two models as the same content; callbacks and listeners count there only by
 * whether they are null.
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
import kotlin.jvm.functions.Function1;

public class BankAccountsHeaderModel_ extends BankAccountsHeaderModel
    implements GeneratedModel<BankAccountsHeaderModel.Holder>, BankAccountsHeaderModelBuilder {
  /**
   * Optional bind listener, where null means none; equals and hashCode see only whether it is set,
   * not which listener it is.
   */
  private OnModelBoundListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so the model is already attached when its current state is
    // captured for the change checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  protected BankAccountsHeaderModel.Holder createNewHolder(ViewParent parent) {
    return new BankAccountsHeaderModel.Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BankAccountsHeaderModel.Holder object,
      final int position) {
    // Catches a setter called after addTo but before this bind; the string becomes the error text.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BankAccountsHeaderModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that changes the model's state
      // is reported as a change made during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BankAccountsHeaderModel_ onBind(
      OnModelBoundListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> listener) {
    // Called before the field is written, so Epoxy can reject the change when the model has
    // already been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BankAccountsHeaderModel.Holder object) {
    // The base unbind runs first; the listener then gets the holder after the base class has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BankAccountsHeaderModel_ onUnbind(
      OnModelUnboundListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BankAccountsHeaderModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Unlike unbind, the listener hears the new state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BankAccountsHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BankAccountsHeaderModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BankAccountsHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ titleText(String titleText) {
    onMutation();
    super.setTitleText(titleText);
    return this;
  }

  /**
   * This overload takes no argument and reads the value back, so the builder name serves as both
   * setter and getter.
   */
  public String titleText() {
    return super.getTitleText();
  }

  @Override
  public BankAccountsHeaderModel_ selectedCount(int selectedCount) {
    onMutation();
    super.setSelectedCount(selectedCount);
    return this;
  }

  public int selectedCount() {
    return super.getSelectedCount();
  }

  @Override
  public BankAccountsHeaderModel_ showOnlySelected(boolean showOnlySelected) {
    onMutation();
    super.setShowOnlySelected(showOnlySelected);
    return this;
  }

  public boolean showOnlySelected() {
    return super.getShowOnlySelected();
  }

  @Override
  public BankAccountsHeaderModel_ onCheck(Function1<? super Boolean, Unit> onCheck) {
    onMutation();
    // The new callback replaces any earlier one. Because equals checks only whether it is null,
    // swapping one non-null lambda for another leaves the model equal.
    super.setOnCheck(onCheck);
    return this;
  }

  public Function1<? super Boolean, Unit> onCheck() {
    return super.getOnCheck();
  }

  @Override
  public BankAccountsHeaderModel_ id(long id) {
    // The id, layout, span and show/hide overrides delegate straight to the base model and do not
    // call onMutation here; they only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ id(CharSequence id1, CharSequence... idN) {
    super.id(id1, idN);
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BankAccountsHeaderModel_ reset() {
    // Puts every field back to the value of a fresh model: a null title, a count of 0, not
    // only-selected, and a check callback that does nothing. After that the base state is reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitleText(null);
    super.setSelectedCount(0);
    super.setShowOnlySelected(false);
    // A no-op lambda rather than null keeps onCheck non-null after reset, so equals and hashCode
    // count it as set.
    super.setOnCheck(checked -> Unit.INSTANCE);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BankAccountsHeaderModel_)) return false;
    // The base comparison runs first and covers the state held in the Epoxy base model, such as
    // the id.
    if (!super.equals(o)) return false;
    BankAccountsHeaderModel_ that = (BankAccountsHeaderModel_) o;
    // Listeners are compared by presence only, so two models with different non-null bind
    // listeners are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The title comparison handles null: two null titles are equal, while a null and a non-null
    // title are not.
    if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) return false;
    if (getSelectedCount() != that.getSelectedCount()) return false;
    if (getShowOnlySelected() != that.getShowOnlySelected()) return false;
    if ((getOnCheck() == null) != (that.getOnCheck() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field in the same order; each step computes result = 31 * result +
    // part.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    // The count is added as is. With every other part equal, a count of 2 versus 3 changes the
    // total by 31 * 31 = 961, because two more steps multiply by 31 after this line.
    result = 31 * result + getSelectedCount();
    result = 31 * result + (getShowOnlySelected() ? 1 : 0);
    // Adds 1 when onCheck is set and 0 when it is null, matching the presence-only check in
    // equals; after reset it adds 1 because of the no-op lambda.
    result = 31 * result + (getOnCheck() == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the three data fields; the base model's own text follows the closing brace.
    return "BankAccountsHeaderModel_{" +
        "titleText=" + getTitleText() +
        ", selectedCount=" + getSelectedCount() +
        ", showOnlySelected=" + getShowOnlySelected() +
        "}" + super.toString();
  }
}

/*
 * Shows a list of tax rates in a RecyclerView, where each row displays a rate's name and a check
 * mark. The check mark is visible only on the row whose position equals the stored selected
 * position. The owner fills the list with setTaxRates, marks a row with setSelectedItemPosition,
 * and receives row taps through the listener. A tap reports the position and the rate but does not
 * move the check mark itself, so the listener has to call setSelectedItemPosition if the check
 * should follow the tap.
 */
package com.obvedex.legacy.expenses.expense.rates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.model.expense.TaxRate;

import java.util.ArrayList;
import java.util.List;

public class TaxRatesAdapter extends RecyclerView.Adapter<TaxRatesAdapter.ViewHolder> {

    /**
     * Backing list owned by the adapter; it is created once and refilled in place rather than
     * replaced.
     */
    protected List<TaxRate> mTaxRates;

    /**
     * Position of the checked row; it starts at 0, so the first row shows the check until another
     * position is set.
     */
    protected int mSelectedItemPosition;

    private OnTaxRateSelectedListener mOnItemClickListener;

    public TaxRatesAdapter() {
        mTaxRates = new ArrayList<>();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_bottom_sheet_selectable, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaxRate taxRate = mTaxRates.get(position);
        holder.bind(taxRate, position);
    }

    @Override
    public int getItemCount() {
        return mTaxRates.size();
    }

    public void setOnClickListener(OnTaxRateSelectedListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Copies the given rates into the backing list, and null leaves it empty; no notify call is
     * made here, so rows change on screen only after a later notify such as the one in
     * setSelectedItemPosition.
     */
    public void setTaxRates(List<TaxRate> taxRates) {
        mTaxRates.clear();
        if (taxRates != null) {
            mTaxRates.addAll(taxRates);
        }
    }

    public void setSelectedItemPosition(int position) {
        mSelectedItemPosition = position;
        // Rebinds every row, because both the previously checked row and the newly checked row
        // must redraw their check mark.
        notifyDataSetChanged();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mNameView;

        ImageView mCheckerView;

        public ViewHolder(View itemView) {
            super(itemView);
            mNameView = itemView.findViewById(R.id.list_item_line_1_text_left);
            mCheckerView = itemView.findViewById(R.id.list_item_check);

            itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than when the holder is built,
                    // because one holder is reused for many rows.
                    int position = getLayoutPosition();
                    mOnItemClickListener.onTaxRateSelected(position, mTaxRates.get(position));
                }
            });
        }

        public void bind(TaxRate taxRate, int position) {
            mNameView.setText(taxRate.getName());
            // INVISIBLE rather than GONE keeps the check mark's space in the row, so the layout
            // stays the same on checked and unchecked rows.
            mCheckerView.setVisibility(mSelectedItemPosition == position
                    ? View.VISIBLE
                    : View.INVISIBLE);
        }
    }

    public interface OnTaxRateSelectedListener {
        void onTaxRateSelected(int position, TaxRate taxRate);
        void onTaxCalculationTypeChanged(boolean isInclusive);
    }
}

/*
 * RecyclerView adapter that shows expense accounts as rows with a title and a check icon on the
 * selected one. It keeps its own copy of the accounts, the selected id, a permission flag that
 * shapes each row's title, and one click listener. A row tap looks up the account at the holder's
 * current position and passes it to the listener; each setter replaces its state and calls
 * notifyDataSetChanged so every visible row rebinds.
 */
package com.obvedex.legacy.expenses.expense.accounts;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.databinding.ListItemCheckableTextBinding;
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount;

import java.util.ArrayList;
import java.util.List;

public class AccountPickerAdapter extends RecyclerView.Adapter<AccountPickerAdapter.ViewHolder> {

    public interface OnItemClickListener {

        /**
         * Notify that an expense account item has been clicked.
         *
         * @param expenseAccount the ExpenseAccount clicked.
         */
        void onExpenseAccountItemClick(final ExpenseAccount expenseAccount);
    }

    /**
     * Owned copy of the rows; setExpenseAccounts replaces it whole, and a null list leaves it
     * empty.
     */
    private List<ExpenseAccount> mAccounts = new ArrayList<>();

    /**
     * Passed to getDisplayTitle on every bind, so the same account may be titled differently
     * depending on the permission.
     */
    private boolean mHasApproveOrActivatePermission;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Null or empty means no row shows the check icon.
     */
    private String mSelectedId;

    public AccountPickerAdapter(boolean hasApproveOrActivatePermission) {
        this.mHasApproveOrActivatePermission = hasApproveOrActivatePermission;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkable_text, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExpenseAccount account = mAccounts.get(position);
        holder.bindExpenseData(account);
    }

    @Override
    public int getItemCount() {
        return mAccounts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ListItemCheckableTextBinding binding;

        public ViewHolder(final View view) {
            super(view);
            binding = ListItemCheckableTextBinding.bind(view);
            // The subtitle is hidden once per holder, since only the title is bound.
            binding.subtitle.setVisibility(View.GONE);

            // wire up click
            binding.getRoot().setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, so a recycled holder reports the account
                    // it currently shows.
                    mOnItemClickListener.onExpenseAccountItemClick(mAccounts.get(getLayoutPosition()));
                }
            });
        }

        public void bindExpenseData(ExpenseAccount expenseAccount) {
            binding.title.setText(expenseAccount.getDisplayTitle(mHasApproveOrActivatePermission));

            // For example, with mSelectedId "42", only the row whose account id is "42" shows the
            // icon; INVISIBLE rather than GONE keeps the icon's space so titles line up.
            boolean isExpenseAccountSelected = !TextUtils.isEmpty(mSelectedId)
                    && mSelectedId.equals(expenseAccount.getAccountId());

            binding.icon.setVisibility(isExpenseAccountSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setOnClickListener(final OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setExpenseAccounts(List<ExpenseAccount> expenseAccounts) {
        // Clearing then copying means later changes to the caller's list do not reach the rows
        // until the next call.
        mAccounts.clear();
        if (expenseAccounts != null) {
            mAccounts.addAll(expenseAccounts);
        }
        notifyDataSetChanged();
    }

    public void setSelectedItemId(String selectedItemId) {
        mSelectedId = selectedItemId;
        notifyDataSetChanged();
    }
}

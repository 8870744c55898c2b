/*
 * Renders items as rows with a main line, an optional second line and a radio button. Only the row
 * whose position equals the stored checked position is marked. Subclasses supply the two strings
 * for each item. getView inflates or reuses a row, fetches its child views through ViewHolder's
 * per-view tag cache and fills them. setCheckedItemPosition redraws the list so the mark moves to
 * the new row.
 */
package com.obvedex.legacy.expenses.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvedex.legacy.expenses.R;

import java.util.List;

/**
 * Base for {@link android.widget.ListAdapter}s which adapts {@code T} data items and displays
 * them
 * in a {@link android.widget.ListView}. Similar to list_item_single_choice but with 2 text lines.
 *
 * @param <T> the type of the data items
 */
public abstract class TwoLineListAdapter<T> extends ArrayAdapter<T> {

    protected Context mContext;
    protected List<T> mDataItems;
    protected LayoutInflater mInflater;
    protected int mCheckedItemPosition;

    public TwoLineListAdapter(Context context, List<T> data, int checkedItemPosition) {
        super(context, 0, data);
        mContext = context;
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException here.
        mInflater = ((Activity) context).getLayoutInflater();
        mCheckedItemPosition = checkedItemPosition;
        mDataItems = data;
    }

    /**
     * Subclasses may return another layout, but it still needs text_main and text_sub. getView
     * only handles the radio button being absent.
     */
    protected int getItemLayoutResId() {
        return R.layout.list_item_single_choice_twoline;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(getItemLayoutResId(), parent, false);
        }

        TextView titleView = ViewHolder.get(view, R.id.text_main);
        titleView.setText(getDisplayTitle(mDataItems.get(position)));

        TextView subTitleView = ViewHolder.get(view, R.id.text_sub);
        String subTitle = getDisplaySubtitle(mDataItems.get(position));

        // A null or empty subtitle hides the second line with GONE so the row collapses. Setting
        // VISIBLE in the other branch is needed because a recycled row may have been hidden
        // before.
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(View.VISIBLE);
        } else {
            subTitleView.setVisibility(View.GONE);
        }

        RadioButton radioButton = ViewHolder.get(view, R.id.single_choice_radio_button);
        if (radioButton != null) {
            boolean checked = (mCheckedItemPosition == position);
            // The button only mirrors mCheckedItemPosition and leaves clicks to the row. A checked
            // position that matches no row, such as -1, leaves every row unchecked.
            radioButton.setClickable(false);
            radioButton.setChecked(checked);
        }

        return view;
    }

    public void setCheckedItemPosition(int position) {
        mCheckedItemPosition = position;
        // Redrawing calls getView again, so the old row is unchecked and the new one checked.
        this.notifyDataSetChanged();
    }

    public int getCheckedItemPosition() {
        return mCheckedItemPosition;
    }

    protected abstract String getDisplayTitle(T dataItem);

    protected abstract String getDisplaySubtitle(T dataItem);
}

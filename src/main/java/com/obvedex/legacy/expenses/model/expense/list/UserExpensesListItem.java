/*
 * Row of a user's own expenses list, adding optional summary, folder list and group id/name to the
 * base row. Its type constants run 0 to 6 and reuse numbers that mean other kinds in
 * TeamExpensesListItem, for example 2 is TYPE_EXPENSE here but TYPE_USER_ALL there.
 */
package com.obvedex.legacy.expenses.model.expense.list;

import com.obvedex.legacy.expenses.model.expense.Folder;

import java.util.List;

public class UserExpensesListItem extends BaseExpensesListItem {
    public static final int TYPE_SUMMARY = 0;
    public static final int TYPE_FOLDERS = 1;
    public static final int TYPE_EXPENSE = 2;
    public static final int TYPE_GROUP_HEADER = 3;
    public static final int TYPE_FOOTER = 4;
    public static final int TYPE_DIVIDER_FULL = 5;
    public static final int TYPE_DISTANCE = 6;

    /**
     * None of these fields is tied to a row type in this class, so any setter works whatever mType
     * holds, and unset fields stay null.
     */
    private UserExpensesSummary mSummary;
    private List<Folder> mFolders;
    private String mGroupId;
    private String mGroupName;

    public UserExpensesListItem() {
    }

    public UserExpensesListItem(int type) {
        super(type);
    }

    public UserExpensesSummary getSummary() {
        return mSummary;
    }

    public void setSummary(UserExpensesSummary summary) {
        mSummary = summary;
    }

    public List<Folder> getFolders() {
        return mFolders;
    }

    public void setFolders(List<Folder> folders) {
        mFolders = folders;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }
}

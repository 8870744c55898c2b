/*
 * Jackson fills the list from the "folders" key; a body without that key leaves it empty, not
 * null.
 */
package com.obvedex.legacy.expenses.model.expense;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the user's labels request.
 */
public class FoldersResponse {

    @JsonProperty("folders")
    private List<Folder> mFolders = new ArrayList<>();

    public List<Folder> getFolders() {
        return mFolders;
    }
}

/*
 * Speaker entry of a list feature that adds position, company and photo to the inherited fields
 * and folds them into its search text.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.Icon;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A speaker of a speakers feature.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Speaker extends ListItem {

    public String position;
    public String company;
    public Icon photo;

    @Override
    public String getSearchText() {
        // Null parts are skipped, so a speaker with only a name, such as "Ann", searches by "Ann"
        // alone.
        return Texts.join(name, position, company, description);
    }
}

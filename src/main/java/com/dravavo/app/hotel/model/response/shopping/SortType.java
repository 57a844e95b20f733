/*
 * Lists the sort orders offered on hotel results, each paired with the string resource for its
 * label. It can also filter them down to those whose constant names appear in a given list.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.app.R;

import java.util.ArrayList;
import java.util.List;

public enum SortType {
    NAME_ASC(R.string.hotelResults_label_hotelName),
    PREFERRED(R.string.hotelResults_label_preferredSort),
    DISTANCE_ASC(R.string.hotelResults_label_distanceSort),
    PRICE_ASC(R.string.hotelResults_label_priceAscendingSort_parens),
    PRICE_DESC(R.string.hotelResults_label_priceDescendingSort_parens);

    private int stringResource;

    /**
     * Keeps declaration order, not the order of the given names, and matches names exactly, so
     * unknown or differently cased names are dropped.
     */
    public static List<SortType> getAvailableSortTypes(List<String> names) {
        List<SortType> sortTypes = new ArrayList<>();
        for(SortType type : SortType.values()) {
            if(names.contains(type.name())) {
                sortTypes.add(type);
            }
        }
        return sortTypes;
    }

    SortType(int stringResource) {
        this.stringResource = stringResource;
    }

    public final int getStringResource() {
        return stringResource;
    }
}

/*
 * A labelled badge with a code and description lines read from JSON; its code is looked up as a
 * TransportIcon constant to choose an icon resource.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import com.travel.app.rail.model.TransportIcon;
import com.travel.app.model.ApiModel;

import unnamed.EnumLookup;
import unnamed.IconRes;

public class ProductBadge implements ApiModel
{
    public static final int INVALID_ICON_ID = -1;

    @JsonProperty("label")
    private String label;
    @JsonProperty("code")
    private String code;
    @JsonProperty("descriptions")
    private List<String> descriptions;

    public String getCode()
    {
        return code;
    }

    public List<String> getDescriptions()
    {
        return descriptions;
    }

    /**
     * Returns the resource id of the matching TransportIcon, or INVALID_ICON_ID (-1) when the
     * lookup yields null, so callers must check for -1 before loading an icon.
     */
    @IconRes
    public int getIconResId()
    {
        TransportIcon transportIcon = EnumLookup.safeValueOf(TransportIcon.class, code, null);
        return transportIcon != null ? transportIcon.getResId() : INVALID_ICON_ID;
    }

    public String getLabel()
    {
        return label;
    }
}

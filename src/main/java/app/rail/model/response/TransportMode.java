/*
 * A transport mode code and label read from JSON; the code string is matched against TransportKind
 * constants to find an icon and to tell buses from trains.
 */
package app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.travel.app.rail.model.TransportKind;
import com.travel.app.model.ApiModel;

import unnamed.EnumLookup;
import unnamed.SuspendFunctionMarker;
import unnamed.IconRes;

public class TransportMode implements ApiModel
{
    public static final int INVALID_ICON_ID = -1;

    @JsonProperty("code")
    private String code;
    @JsonProperty("label")
    private String label;

    public String getCode()
    {
        return code;
    }

    /**
     * Returns INVALID_ICON_ID (-1) when the code lookup yields null, so callers must check before
     * using the id.
     */
    @IconRes
    public int getIconResId()
    {
        TransportKind transportIcon = EnumLookup.safeValueOf(TransportKind.class, code, null);
        return transportIcon != null ? transportIcon.getIconResId() : INVALID_ICON_ID;
    }

    public String getLabel()
    {
        return label;
    }

    /**
     * The match is case-sensitive against the constant name, and a null code gives false for both
     * isBus and isTrain.
     */
    public boolean isBus()
    {
        return TransportKind.BUS.name().equals(code);
    }

    public boolean isTrain()
    {
        return TransportKind.TRAIN.name().equals(code);
    }

    @SuspendFunctionMarker(otherwise = 5)
    public void setCode(String code)
    {
        this.code = code;
    }

    @SuspendFunctionMarker(otherwise = 5)
    public void setLabel(String label)
    {
        this.label = label;
    }
}

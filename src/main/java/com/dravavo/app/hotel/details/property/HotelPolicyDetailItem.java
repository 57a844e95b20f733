/*
 * Titled policy entry. The constructor inflates the item and sets its title from a layout
 * attribute. setHtmlTextAndDetermineVisibility either fills the body from HTML or hides the whole
 * entry.
 */
package com.dravavo.app.hotel.details.property;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import attrs.Styleables;

import com.dravavo.app.R;

import data.DataUtils;

import html.HtmlUtils;

public class HotelPolicyDetailItem extends RelativeLayout
{
    public final TextView titleText;
    public final TextView bodyText;

    public HotelPolicyDetailItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.partial_hotel_details_policy_item, this);
        this.titleText = findViewById(R.id.HotelPolicyDetailsItem_TitleText);
        this.bodyText = findViewById(R.id.HotelPolicyDetailsItem_BodyText);

        TypedArray attributeArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.hotelPolicyDetailItem, 0, 0);
        try
        {
            // The first attribute of the styleable array supplies the title's string resource id.
            titleText.setText(attributeArray.getResourceId(0, 0));
        }
        finally
        {
            // Recycling in finally releases the TypedArray even if setText throws.
            attributeArray.recycle();
        }
    }

    /**
     * This method only ever hides the item. A later call with text sets the body but does not make
     * a hidden item visible again. Text that DataUtils.hasText rejects hides the item.
     */
    public void setHtmlTextAndDetermineVisibility(String htmlText)
    {
        if(DataUtils.hasText(htmlText))
        {
            bodyText.setText(new SpannableString(HtmlUtils.fromHtml(htmlText)));
        }
        else
        {
            setVisibility(View.GONE);
        }
    }
}

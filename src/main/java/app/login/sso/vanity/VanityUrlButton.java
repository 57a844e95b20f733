/*
 * A LinearLayout that inflates button_sso_vanity_url into itself on construction. When built with
 * SSOUserInfo, it shows the company name and reports clicks on that name to a callback, passing
 * the vanity URL and the position. Every constructor chains down to the three-argument one, so the
 * layout is inflated before any binding happens.
 */
package app.login.sso.vanity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dravavo.app.R;
import com.dravavo.app.activity.login.sso.model.SSOUserInfo;

import unnamed.VanityUrlBinding;

public class VanityUrlButton extends LinearLayout {

    public VanityUrlButton(Context context) {
        // Null attributes and style 0 give the default look.
        this(context, null);
    }

    public VanityUrlButton(Context context, int id, SSOUserInfo ssoUserInfo, VanityUrlClickCallback callback){
        this(context);
        // Binding works because this(context) has already inflated the layout into this view.
        VanityUrlBinding binding = VanityUrlBinding.bind(this);
        binding.companyName.setText(ssoUserInfo.getCompanyName());
        binding.companyName.setOnClickListener(new VanityUrlClickListener(ssoUserInfo.getVanityUrl(), callback, id));
    }


    public VanityUrlButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VanityUrlButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(context);
    }

    public final void inflateLayout(Context context){
        inflate(context, R.layout.button_sso_vanity_url, this);
    }

    /**
     * Static, so it holds no reference to the button; it captures the URL, position and callback
     * when it is created.
     */
    public static class VanityUrlClickListener implements OnClickListener {

        public String vanityUrl;
        public int position;
        public VanityUrlClickCallback callback;

        public VanityUrlClickListener(String vanityUrl, VanityUrlClickCallback callback, int position) {
            this.vanityUrl = vanityUrl;
            this.position = position;
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            callback.onVanityUrlClicked(vanityUrl, position);
        }
    }


    /**
     * Implementers receive the URL and position that were given to the four-argument constructor.
     */
    public interface VanityUrlClickCallback {
        void onVanityUrlClicked(String vanityUrl, int position);
    }
}

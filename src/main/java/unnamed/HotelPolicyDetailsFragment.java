/*
 * Fragment that shows a hotel's fee and policy texts. getLayoutId names the layout, and
 * injectComponent fills hotelViewModel. onViewCreated binds binding to rootView. bindData then
 * reads the hotel content from the model's details and passes each of four descriptions to its own
 * view. bindData dereferences both binding and hotelViewModel, so it relies on injection and
 * onViewCreated having run first.
 */
package unnamed;

import com.dravavo.app.hotel.model.response.shopping.HotelContent;

public class HotelPolicyDetailsFragment extends BaseFragment {

    public HotelPolicyDetailsBinding binding;

    @ViewMember
    public TrackingService hotelViewModel;

    public static HotelPolicyDetailsFragment newInstance() {
        return new HotelPolicyDetailsFragment();
    }

    @Override
    public int getLayoutId() {
        return com.dravavo.app.R.layout.fragment_hotel_policy_details;
    }

    @Override
    public void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onViewCreated() {
        binding = HotelPolicyDetailsBinding.bind(rootView);
    }

    @Override
    public void bindData() {
        final HotelContent content = hotelViewModel.getDetails().getHotelContent();

        // When the details carry no hotel content, none of the four views is touched, so they keep
        // whatever text and visibility the layout gave them.
        if (content != null) {
            binding.mandatoryFees.setHtmlTextAndDetermineVisibility(
                    content.getMandatoryFeesAndTaxesDescription());
            binding.additionalFees.setHtmlTextAndDetermineVisibility(
                    content.getFeeDescription());
            binding.policies.setHtmlTextAndDetermineVisibility(content.getPolicyDescription());
            binding.knowBeforeYouGo.setHtmlTextAndDetermineVisibility(
                    content.getKnowBeforeYouGoDescription());
        }
    }
}

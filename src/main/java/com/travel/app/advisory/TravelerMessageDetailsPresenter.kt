package com.travel.app.advisory

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import protection.strings.StringDecoder
import unnamed.AnalyticsManager
import unnamed.AppComponent
import unnamed.AppConstants
import unnamed.CompanyNameFormatter
import unnamed.L56
import unnamed.LinkClickMovementMethod
import unnamed.SessionStore
import unnamed.TravelerMessageDetailsView
import unnamed.TravelerMessageViewModel
import unnamed.ji2

@InjectViewState
class TravelerMessageDetailsPresenter(
    private val viewModel: TravelerMessageViewModel,
    private val analyticsLOB: AppConstants
) : BasePresenter<TravelerMessageDetailsView>() {

    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    @ji2
    lateinit var companyRepository: SessionStore

    @ji2
    lateinit var companyNameFormatter: CompanyNameFormatter

    @ji2
    lateinit var analytics: AnalyticsManager

    /**
     * Each optional section is shown only when its data is present, so the layout is expected to
     * keep those views hidden by default.
     */
    private fun showDetails() {
        viewState.run {
            with(viewModel) {
                showSubject(subject)

                when (isUpdated) {
                    true -> showModifiedDate(date)
                    else -> showCreatedDate(date)
                }

                if (hasMoreInfo) {
                    showMoreInformationAction()
                }

                // Null or empty content leaves the content view hidden instead of rendering an
                // empty block.
                if (!messageContent.isNullOrEmpty()) {
                    showFormattedTextContent(messageContent)
                }
            }
        }
    }

    /**
     * Only web links are tracked; every other link type is ignored.
     */
    fun onLinkClicked(linkType: LinkClickMovementMethod.Link.Type) {
        when (linkType) {
            LinkClickMovementMethod.Link.Type.WEB_URL -> analytics.trackEvent(
                analyticsLOB,
                StringDecoder.decode("wwxv"),
                StringDecoder.decode("wwxP")
            )
            else -> {}
        }
    }

    /**
     * Runs once per presenter, not on each reattach, so the header and details are pushed a single
     * time and later views get them from the view state.
     */
    @L56
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        showCompanyHeader()
        showDetails()
    }

    fun onActionClicked() {
        analytics.trackAction(analyticsLOB, StringDecoder.decode("wwxp"))
    }

    /**
     * The null-or-empty check guards the formatter returning an empty or null name; both fall back
     * to the header without a company.
     */
    @Suppress("UselessCallOnNotNull")
    fun showCompanyHeader() {
        val companyName = companyNameFormatter.format(companyRepository.currentCompany())
        when {
            companyName.isNullOrEmpty().not() -> viewState.showSingleTravelerHeaderWithCompany(companyName)
            else -> viewState.showSingleTravelerHeaderWithoutCompany()
        }
    }
}

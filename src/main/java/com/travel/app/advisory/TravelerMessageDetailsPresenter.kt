/*
 * Presents one traveler message and records analytics for the user's interactions with it.
 * Dependencies are injected when the presenter is constructed. On the first attach of a view, it
 * shows the company header and then the message fields through viewState. Link taps and the action
 * button call back into it to report analytics events tagged with the line of business given at
 * construction.
 */
package com.travel.app.advisory

import androidx.annotation.VisibleForTesting
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import prisanix.oB55R1.aBTJs0.nA7859.TravelerMessageViewModel
import moxy.InjectViewState
import protection.strings.StringDecoder
import unnamed.AnalyticsManager
import unnamed.AnalyticsLOB
import unnamed.ApplicationComponent
import unnamed.CompanyNameFormatter
import unnamed.LinkClickMovementMethod
import unnamed.SessionStore
import unnamed.TravelerMessageDetailsView

@InjectViewState
class TravelerMessageDetailsPresenter(
    private val viewModel: TravelerMessageViewModel,
    private val analyticsLOB: AnalyticsLOB
) : BasePresenter<TravelerMessageDetailsView>() {

    init {
        (component() as ApplicationComponent.Impl).injectTravelerMessageDetailsPresenter(this)
    }

    @Inject
    lateinit var companyRepository: SessionStore

    @Inject
    lateinit var companyNameFormatter: CompanyNameFormatter

    @Inject
    lateinit var analytics: AnalyticsManager

    private fun showDetails() {
        viewState.run {
            with(viewModel) {
                showSubject(title)

                // Any value other than true shows the created date instead.
                when (modified) {
                    true -> showModifiedDate(date)
                    else -> showCreatedDate(date)
                }

                if (isImportant) {
                    showMoreInformationAction()
                }

                // A null or empty message leaves the content view untouched, and no HTML is
                // parsed.
                if (!message.isNullOrEmpty()) {
                    showFormattedTextContent(message)
                }
            }
        }
    }

    fun onLinkClicked(linkType: LinkClickMovementMethod.Link.Type) {
        // Only web links are tracked; every other link type is ignored.
        when (linkType) {
            LinkClickMovementMethod.Link.Type.WEB_URL -> analytics.trackEvent(
                analyticsLOB,
                StringDecoder.decode("wwxv"),
                StringDecoder.decode("wwxP")
            )
            else -> {}
        }
    }

    @VisibleForTesting
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The header is sent before the details, so it is the first command queued on viewState.
        showCompanyHeader()
        showDetails()
    }

    fun onActionClicked() {
        analytics.trackAction(analyticsLOB, StringDecoder.decode("wwxp"))
    }

    @Suppress("UselessCallOnNotNull")
    fun showCompanyHeader() {
        // For example, a formatted name of "" or null selects the header without a company, while
        // any other string is inserted into the with-company header.
        val companyName = companyNameFormatter.format(companyRepository.currentCompany())
        when {
            companyName.isNullOrEmpty().not() -> viewState.showSingleTravelerHeaderWithCompany(companyName)
            else -> viewState.showSingleTravelerHeaderWithoutCompany()
        }
    }
}

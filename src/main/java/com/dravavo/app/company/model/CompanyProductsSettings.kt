package com.dravavo.app.company.model

/** The products that the user's company offers for booking (none until loaded). */
class CompanyProductsSettings(val products: List<String> = emptyList())

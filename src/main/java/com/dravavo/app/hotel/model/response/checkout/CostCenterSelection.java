/*
 * Carries up to two cost center choices as a Jackson bean. Either slot may be null, and a null
 * slot is left out of the written JSON.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Cost center selection details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CostCenterSelection {

    /**
     * The two slots are set independently, so the second may be filled while the first stays null.
     */
    private CostCenter costCenter1;
    private CostCenter costCenter2;

    public CostCenter getCostCenter1() {
        return costCenter1;
    }

    public void setCostCenter1(CostCenter costCenter1) {
        this.costCenter1 = costCenter1;
    }

    public CostCenter getCostCenter2() {
        return costCenter2;
    }

    public void setCostCenter2(CostCenter costCenter2) {
        this.costCenter2 = costCenter2;
    }
}

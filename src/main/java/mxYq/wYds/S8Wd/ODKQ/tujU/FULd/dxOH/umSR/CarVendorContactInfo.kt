/*
 * Carries a car vendor's delivery and collection flags and an optional message, where a null
 * message means none was given.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.umSR

import com.fasterxml.jackson.annotation.JsonProperty

import app.data.remote.model.ApiModel

data class CarVendorContactInfo(
	/**
	 * 是否提供配送服务
	 */
	@JsonProperty("delivery") val delivery: Boolean,
	/**
	 * 是否提供取车服务
	 */
	@JsonProperty("collection") val collection: Boolean,
	/**
	 * 引导语
	 */
	@JsonProperty("message") val message: String?,
) : ApiModel

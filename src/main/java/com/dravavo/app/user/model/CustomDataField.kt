/*
 * Holds one id and label pair, such as a cost center, that can be read from JSON and passed
 * between Android components.
 */
package com.dravavo.app.user.model

import android.annotation.SuppressLint
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

import com.travel.app.model.ApiModel

/**
 * Parcelize generates the Parcel code, so the lint warning about a missing creator is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CustomDataField(
    @JsonProperty("id")
    val id: Int,
    @JsonProperty("label")
    val label: String
) : ApiModel, Parcelable

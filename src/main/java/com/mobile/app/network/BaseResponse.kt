package com.mobile.app.network

/** The mark of a back-end response model (ExpenseSubscriptionResponse); it has no members. */
interface BaseResponse

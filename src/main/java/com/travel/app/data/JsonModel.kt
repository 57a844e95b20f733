package com.travel.app.data

/** Marks the classes that the app reads from the back end's JSON. */
interface JsonModel

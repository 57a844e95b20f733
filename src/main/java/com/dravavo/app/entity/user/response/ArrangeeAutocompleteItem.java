package com.dravavo.app.entity.user.response;

/**
 * An arrangee whose name or e-mail matches the arranger's search.
 */
public class ArrangeeAutocompleteItem extends User {
}

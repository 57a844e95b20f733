/*
 * A Jackson type token for List<DisambigAccount>, used when reading the launch Intent.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2

import com.dravavo.app.entity.DisambigAccount
import com.fasterxml.jackson.core.type.TypeReference

class IntentAccountsTypeRef : TypeReference<List<DisambigAccount>>()

package unnamed

import android.content.Context
import android.widget.ArrayAdapter
import com.dravavo.app.entity.DisambigAccount

/**
 * Lists the company accounts of a login by their company names.
 */
class DisambigAccountAdapter(context: Context, accounts: List<DisambigAccount>?) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, accounts.orEmpty().map { it.companyName.orEmpty() })

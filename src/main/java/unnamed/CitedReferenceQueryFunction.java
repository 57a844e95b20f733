/*
 * Binds a tag and a DAO at construction and, each time it is invoked with a database connection,
 * runs the DAO's static cited-reference query with them and a fixed decoded key.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class CitedReferenceQueryFunction implements ActionHandler {
    public final String name;
    public final String tag;
    public final CitedReferenceDao dao;

    public CitedReferenceQueryFunction(String str, String str2, CitedReferenceDao citedReferenceDao) {
        this.name = str;
        this.tag  = str2;
        this.dao  = citedReferenceDao;
    }

    @Override
    public final Object invoke(Object obj) {
        String             str               = this.tag;
        CitedReferenceDao  citedReferenceDao = this.dao;
        DatabaseConnection connection        = (DatabaseConnection) obj;
        // The dao instance travels as an argument to the static query method, not as its receiver,
        // so the query logic lives in that static helper.
        return CitedReferenceDao.queryCitedReferences(StringDecoder.decode("PVCBux"), str, citedReferenceDao, connection);
    }
}

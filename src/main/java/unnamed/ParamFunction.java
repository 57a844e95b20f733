/*
 * Runs a session query on the given connection, passing a decoded argument and the enabled flag.
 */
package unnamed;

import static crypto.strings.StringDecoder.decode;

public final class ParamFunction
implements CheckPoints {

    public final String name;

    public final boolean enabled;

    public ParamFunction(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object dbconn) {
        // A non-DbConnection argument throws ClassCastException.
        DbConnection db = (DbConnection) dbconn;
        return SessionDao.querySession(decode("PVCIxz"), enabled, db);
    }
}

package unnamed

/** Two values handed on together (the MFA screens' masked address and user name). */
typealias LookupEntry<A, B> = Pair<A, B>

package garroFen.l2IVA9.fop471.xeRUt2.lym2R9

import kotlinx.coroutines.delay

class WaitUntilCoroutine(
    private val block: suspend () -> Boolean
) {
    // polls block every 500 ms until it returns true
    suspend operator fun invoke(): Boolean {
        // Checks once before any delay, so an already true condition returns at once.
        if (block()) return true

        // There is no upper bound; cancelling the caller is the only other way out.
        while (true) {
            delay(500L)
            if (block()) return true
        }
    }
}

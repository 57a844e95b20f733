/*
 * Extension comparing a link's platform with a decoded value, ignoring letter case.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8

import tqTit0.ahyxF4.StringDecoder

fun GlobalActionLink.isSGP(): Boolean = platform.equals(StringDecoder.decode("rD1H"), true)

/*
 * Reads the DebugMetadata annotation on a suspend frame's class and its current state-machine
 * label. It uses them to report which spilled fields hold which locals, and to build a stack trace
 * element. Both public functions return null when the annotation is absent. Both fail when the
 * annotation's version is newer than the supported one.
 */
package unnamed

import protection.crypto.StringDecoder

private const val SUPPORTED_VERSION = 1

/**
 * check throws IllegalStateException when actual exceeds expected, so with SUPPORTED_VERSION 1
 * only versions 1 or lower pass.
 */
private fun checkVersion(expected: Int, actual: Int) {
    check(actual <= expected) {
        StringDecoder.decode("PVC2sl") + expected + StringDecoder.decode("PVC2sG") + actual +
                StringDecoder.decode("PVC2sy")
    }
}

private fun SuspendFrame.getDebugMetadata(): DebugMetadata? =
    javaClass.getAnnotation(DebugMetadata::class.java)

/**
 * Reads the private label field by reflection and subtracts one: a stored 3 gives index 2. A
 * stored 0, a non-Int value or any reflection failure gives -1.
 */
private fun SuspendFrame.getLabel(): Int {
    return try {
        val field = javaClass.getDeclaredField("label")
        field.isAccessible = true
        val value = field.get(this)
        (value as? Int ?: 0) - 1
    } catch (e: Exception) {
        -1
    }
}

/**
 * Get state machine on internal fields mapping during suspension.
 */
@JvmName("getSpilledVariableFieldMapping")
@SinceKotlin("1.3")
public fun SuspendFrame.getSpilledVariableFieldMapping(): Array<String>? {
    val debugMetadata = getDebugMetadata() ?: return null

    checkVersion(SUPPORTED_VERSION, debugMetadata.version)

    val result = arrayListOf<String>()
    val label = getLabel()
    // The result is a flat list of pairs. With indexToLabel [0,1,1] and label 1, it is spilled[1],
    // localNames[1], spilled[2], localNames[2]. With no match, an empty array is returned.
    debugMetadata.indexToLabel.forEachIndexed { index, spilledLabel ->
        if (spilledLabel == label) {
            result.add(debugMetadata.spilled[index])
            result.add(debugMetadata.localNames[index])
        }
    }

    return result.toTypedArray()
}

/**
 * Generate a stack trace element for this suspended lambda.
 */
@JvmName("getStackTraceElement")
@SinceKotlin("1.3")
public fun SuspendFrame.getStackTraceElement(): StackTraceElement? {
    val debugMetadata = getDebugMetadata() ?: return null

    checkVersion(SUPPORTED_VERSION, debugMetadata.version)

    val label = getLabel()
    // A label of -1 reports line -1. Any other label is used directly as an index into
    // lineNumbers.
    val lineNumber = if (label < 0) -1 else debugMetadata.lineNumbers[label]

    val moduleName = ModuleNames.moduleNameOf(this)
    val stackTraceElementLineName = if (moduleName == null) {
        debugMetadata.className
    } else {
        // With a known module, the class part takes the form module/className.
        moduleName + "/" + debugMetadata.className
    }

    return StackTraceElement(stackTraceElementLineName, debugMetadata.methodName, debugMetadata.sourceFile, lineNumber)
}

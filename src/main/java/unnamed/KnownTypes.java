/*
 * Collects AnnotationKey constants for annotation types, plus two descriptor strings and a
 * TypeDescriptor, all built once when the class loads. Some keys take the class names of JDK
 * annotation types and the rest take decoded strings. Each descriptor string wraps the name that
 * TypeNames.fromKey gives for a key in a shared decoded prefix and suffix, so each depends on a
 * key declared above it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import crypto.strings.StringDecoder;

public final class KnownTypes {
	public static final AnnotationKey ANNOTATION_KEY = new AnnotationKey(StringDecoder.decode("PVCE1h"));
	/**
	 * Static fields initialize in textual order, so ANNOTATION_KEY must stay declared above this
	 * line; if it were moved below, it would still be null when TypeNames.fromKey reads it.
	 */
	public static final String DESCRIPTOR = new StringBuilder(StringDecoder.decode("PVCEUF"))
			.append(TypeNames.fromKey(ANNOTATION_KEY).getName()).append(StringDecoder.decode("PVCEUV")).toString();

	public static final TypeDescriptor TYPE_DESCRIPTOR = TypeDescriptor.of(StringDecoder.decode("PVCEUP"));

	/**
	 * These keys use the runtime class name of each JDK type, so they follow the actual names
	 * rather than literal strings.
	 */
	public static final AnnotationKey TARGET = new AnnotationKey(Target.class.getName());
	public static final AnnotationKey ELEMENT_TYPE = new AnnotationKey(ElementType.class.getName());
	public static final AnnotationKey RETENTION = new AnnotationKey(Retention.class.getName());
	public static final AnnotationKey RETENTION_POLICY = new AnnotationKey(RetentionPolicy.class.getName());
	public static final AnnotationKey DEPRECATED = new AnnotationKey(Deprecated.class.getName());
	public static final AnnotationKey DOCUMENTED = new AnnotationKey(Documented.class.getName());
	public static final AnnotationKey KEY_J = new AnnotationKey(StringDecoder.decode("PVCEUY"));
	public static final AnnotationKey OVERRIDE = new AnnotationKey(Override.class.getName());

	public static final AnnotationKey KEY_L = new AnnotationKey(StringDecoder.decode("PVCEUA"));
	public static final AnnotationKey KEY_M = new AnnotationKey(StringDecoder.decode("PVCEUO"));
	public static final AnnotationKey KEY_N = new AnnotationKey(StringDecoder.decode("PVCEUB"));
	public static final AnnotationKey KEY_O = new AnnotationKey(StringDecoder.decode("PVCEUk"));
	public static final AnnotationKey KEY_P = new AnnotationKey(StringDecoder.decode("PVCEUH"));
	public static final AnnotationKey KEY_Q = new AnnotationKey(StringDecoder.decode("PVCEUT"));
	public static final AnnotationKey KEY_R = new AnnotationKey(StringDecoder.decode("PVCEUR"));
	public static final AnnotationKey KEY_S = new AnnotationKey(StringDecoder.decode("PVCEU8"));
	public static final AnnotationKey KEY_T = new AnnotationKey(StringDecoder.decode("PVCEUe"));

	/**
	 * Built the same way as DESCRIPTOR, with the same prefix and suffix but around KEY_T's name,
	 * so it relies on KEY_T being initialized earlier in this class.
	 */
	public static final String DESCRIPTOR_T = new StringBuilder(StringDecoder.decode("PVCEUF"))
			.append(TypeNames.fromKey(KEY_T).getName()).append(StringDecoder.decode("PVCEUV")).toString();

	public static final AnnotationKey KEY_V = new AnnotationKey(StringDecoder.decode("PVCEUn"));
	public static final AnnotationKey KEY_W = new AnnotationKey(StringDecoder.decode("PVCEUS"));
}

/*
 * Groups a format version of 2 with two label strings, both produced by StringDecoder when the
 * interface is initialized.
 */
package unnamed;

import crypto.strings.StringDecoder;

@KeepAnnotation
public interface FormatConstants {

  @KeepAnnotation
  int FORMAT_VERSION = 2;

  @KeepAnnotation
  @NonNull
  String FIRST_LABEL = StringDecoder.decode("PVCxEs");

  @KeepAnnotation
  @NonNull
  String SECOND_LABEL = StringDecoder.decode("PVCxEo");
}

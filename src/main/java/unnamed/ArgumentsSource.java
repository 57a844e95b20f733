/*
 * Declares a handler that receives a view and a BundleHolder, plus a set of holder subclasses.
 * Each subclass reads one or two values from the shared bundle under fixed keys, which are decoded
 * on every call. They differ only in the value types and the keys they read.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import secure.strings.StringDecoder;

public interface ArgumentsSource {
    boolean handle(View view, final BundleHolder bundleHolder);

    /**
     * bundle starts as null and every getter dereferences it, so setBundle must run before any
     * read, or the getter throws a NullPointerException.
     */
    abstract class BundleHolder {
        public Bundle bundle;

        @VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY_GROUP)
        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    final class FloatReader extends BundleHolder {

        public float getFloat() {
            // An absent key gives 0.0f, as Bundle's default.
            return bundle.getFloat(StringDecoder.decode("PVCRDs"));
        }
    }

    final class BooleanIntReader extends BundleHolder {
        public boolean getBoolean() {
            // Missing keys give false here and 0 in getInt, as Bundle's defaults.
            return bundle.getBoolean(StringDecoder.decode("PVCVsA"));
        }

        public int getInt() {
            return bundle.getInt(StringDecoder.decode("PVCVsO"));
        }
    }

    final class StringReader extends BundleHolder {

        public String getString() {
            // Returns null when the key is absent.
            return bundle.getString(StringDecoder.decode("PVC9mN"));
        }
    }

    final class CharSequenceReader extends BundleHolder {

        public CharSequence getCharSequence() {
            return bundle.getCharSequence(StringDecoder.decode("PVCYAW"));
        }
    }

    /**
     * The three pair readers have the same shape and differ only in the two keys each one reads.
     */
    final class IntPairReaderA extends BundleHolder {
        public int getFirstInt() {
            return bundle.getInt(StringDecoder.decode("PVCuBN"));
        }

        public int getSecondInt() {
            return bundle.getInt(StringDecoder.decode("PVCuBp"));
        }
    }

    final class IntPairReaderB extends BundleHolder {
        public int getFirstInt() {
            return bundle.getInt(StringDecoder.decode("PVCI25"));
        }

        public int getSecondInt() {
            return bundle.getInt(StringDecoder.decode("PVCI2c"));
        }
    }

    final class IntPairReaderC extends BundleHolder {
        public int getFirstInt() {
            return bundle.getInt(StringDecoder.decode("PVCHi6"));
        }

        public int getSecondInt() {
            return bundle.getInt(StringDecoder.decode("PVCHir"));
        }
    }
}

package unnamed;

import android.net.Uri;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Locale;

/** A place: a point of interest at a specific point on Earth. */
public interface Place2 extends Freezable<Place2>{

    /**
     * Codes run 0 to 96 and 1001 to 1030, with nothing from 97 to 1000. CODE_0 and CODE_1029 are
     * marked Obsolete. Each name is just CODE_ plus its value, so the number itself identifies a
     * code, and changing a value changes what any stored or compared number means.
     */
    @Obsolete
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_12 = 12;
    int CODE_13 = 13;
    int CODE_14 = 14;
    int CODE_15 = 15;
    int CODE_16 = 16;
    int CODE_17 = 17;
    int CODE_18 = 18;
    int CODE_19 = 19;
    int CODE_20 = 20;
    int CODE_21 = 21;
    int CODE_22 = 22;
    int CODE_23 = 23;
    int CODE_24 = 24;
    int CODE_25 = 25;
    int CODE_26 = 26;
    int CODE_27 = 27;
    int CODE_28 = 28;
    int CODE_29 = 29;
    int CODE_30 = 30;
    int CODE_31 = 31;
    int CODE_32 = 32;
    int CODE_33 = 33;
    int CODE_34 = 34;
    int CODE_35 = 35;
    int CODE_36 = 36;
    int CODE_37 = 37;
    int CODE_38 = 38;
    int CODE_39 = 39;
    int CODE_40 = 40;
    int CODE_41 = 41;
    int CODE_42 = 42;
    int CODE_43 = 43;
    int CODE_44 = 44;
    int CODE_45 = 45;
    int CODE_46 = 46;
    int CODE_47 = 47;
    int CODE_48 = 48;
    int CODE_49 = 49;
    int CODE_50 = 50;
    int CODE_51 = 51;
    int CODE_52 = 52;
    int CODE_53 = 53;
    int CODE_54 = 54;
    int CODE_55 = 55;
    int CODE_56 = 56;
    int CODE_57 = 57;
    int CODE_58 = 58;
    int CODE_59 = 59;
    int CODE_60 = 60;
    int CODE_61 = 61;
    int CODE_62 = 62;
    int CODE_63 = 63;
    int CODE_64 = 64;
    int CODE_65 = 65;
    int CODE_66 = 66;
    int CODE_67 = 67;
    int CODE_68 = 68;
    int CODE_69 = 69;
    int CODE_70 = 70;
    int CODE_71 = 71;
    int CODE_72 = 72;
    int CODE_73 = 73;
    int CODE_74 = 74;
    int CODE_75 = 75;
    int CODE_76 = 76;
    int CODE_77 = 77;
    int CODE_78 = 78;
    int CODE_79 = 79;
    int CODE_80 = 80;
    int CODE_81 = 81;
    int CODE_82 = 82;
    int CODE_83 = 83;
    int CODE_84 = 84;
    int CODE_85 = 85;
    int CODE_86 = 86;
    int CODE_87 = 87;
    int CODE_88 = 88;
    int CODE_89 = 89;
    int CODE_90 = 90;
    int CODE_91 = 91;
    int CODE_92 = 92;
    int CODE_93 = 93;
    int CODE_94 = 94;
    int CODE_95 = 95;
    int CODE_96 = 96;
    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;
    int CODE_1005 = 1005;
    int CODE_1006 = 1006;
    int CODE_1007 = 1007;
    int CODE_1008 = 1008;
    int CODE_1009 = 1009;
    int CODE_1010 = 1010;
    int CODE_1011 = 1011;
    int CODE_1012 = 1012;
    int CODE_1013 = 1013;
    int CODE_1014 = 1014;
    int CODE_1015 = 1015;
    int CODE_1016 = 1016;
    int CODE_1017 = 1017;
    int CODE_1018 = 1018;
    int CODE_1019 = 1019;
    int CODE_1020 = 1020;
    int CODE_1021 = 1021;
    int CODE_1022 = 1022;
    int CODE_1023 = 1023;
    int CODE_1024 = 1024;
    int CODE_1025 = 1025;
    int CODE_1026 = 1026;
    int CODE_1027 = 1027;
    int CODE_1028 = 1028;
    @Obsolete
    int CODE_1029 = 1029;
    int CODE_1030 = 1030;

    /**
     * Gets the unique identifier for this place.
     */
    @VisibleForTesting
    String getId();

    /**
     * Gets the human-readable name for the place.
     *
     * @return The name of the place.
     */
    CharSequence getName();

    /**
     * Gets a URI to the place's website.
     *
     * @return The URI as a Uri object, or null if none is available.
     */
    @Nullable
    Uri getWebsiteUri();

    /**
     * Gets the latitude/longitude coordinates of this place.
     *
     * @return An object consisting of the latitude/longitude coordinates of this place.
     */
    LatLng getLatLng();

    /**
     * Nullable, unlike getLatLng, so a place can have coordinates but no viewport.
     */
    @Nullable
    LatLngBounds getViewport();

    /**
     * Nullable; check before use.
     */
    @Nullable
    CharSequence getAddress();

    Locale getLocale();

    int getPriceLevel();

    float getRating();

    /**
     * Elements are boxed Integers, so unboxing a null element would throw.
     */
    List<Integer> getPlaceTypes();

    @KeepAnnotation
    interface MarkerAnnotation {
    }

    /** Returns any attributions required to be displayed. */
    @Nullable
    CharSequence getAttributions();

    /** Returns the phone number of the place. */
    @Nullable
    CharSequence getPhoneNumber();
}

/*
 * Holds int constants grouped into nested classes by kind: attributes, colors, dimensions,
 * drawables, ids, a layout, menus, a style, styleable arrays with their index constants, and
 * themes. Every scalar field is a static final int with a literal value, so javac copies the
 * number into each class that reads it, and changing a value here has no effect on callers until
 * they are recompiled. The int arrays in StyleableRes are not compile-time constants and are read
 * through the field at runtime. Several array entries repeat values declared in AttrRes, which
 * ties those two groups together.
 */
package unnamed;

public final class AppResources {
	/**
	 * Several of these values reappear inside StyleableRes arrays: attrA (2130968645) is the
	 * fourth entry of styleableArrayA and attrL (2130970202) is the last entry of styleableArrayP,
	 * so a change to one must be matched in the other.
	 */
	public static final class AttrRes {
		public static final int			attrA				= 2130968645;
		public static final int			attrB				= 2130969230;
		public static final int			attrC				= 2130969233;
		public static final int			attrD				= 2130969234;
		public static final int			attrE				= 2130969236;
		public static final int			attrF				= 2130969237;
		public static final int			attrG				= 2130969238;
		public static final int			attrH				= 2130969239;
		public static final int			attrI				= 2130969241;
		public static final int			attrJ				= 2130969242;
		public static final int			attrK				= 2130969243;
		public static final int			attrL				= 2130970202;
	}
	public static final class ColorRes {
		public static final int			colorA				= 2131101669;
		public static final int			colorB				= 2131101670;
		public static final int			colorC				= 2131102127;
		public static final int			colorD				= 2131102149;
	}
	/**
	 * Twenty-two values: dimenA through dimenG are consecutive numbers, as are dimenH through
	 * dimenV, with a gap between the two runs.
	 */
	public static final class DimenRes {
		public static final int			dimenA				= 2131165562;
		public static final int			dimenB				= 2131165563;
		public static final int			dimenC				= 2131165564;
		public static final int			dimenD				= 2131165565;
		public static final int			dimenE				= 2131165566;
		public static final int			dimenF				= 2131165567;
		public static final int			dimenG				= 2131165568;
		public static final int			dimenH				= 2131167081;
		public static final int			dimenI				= 2131167082;
		public static final int			dimenJ				= 2131167083;
		public static final int			dimenK				= 2131167084;
		public static final int			dimenL				= 2131167085;
		public static final int			dimenM				= 2131167086;
		public static final int			dimenN				= 2131167087;
		public static final int			dimenO				= 2131167088;
		public static final int			dimenP				= 2131167089;
		public static final int			dimenQ				= 2131167090;
		public static final int			dimenR				= 2131167091;
		public static final int			dimenS				= 2131167092;
		public static final int			dimenT				= 2131167093;
		public static final int			dimenU				= 2131167094;
		public static final int			dimenV				= 2131167095;
	}
	public static final class DrawableRes {
		public static final int			drawableA			= 2131231554;
		public static final int			drawableB			= 2131231556;
		public static final int			drawableC			= 2131231557;
		public static final int			drawableD			= 2131231558;
		public static final int			drawableE			= 2131231559;
		public static final int			drawableF			= 2131231560;
		public static final int			drawableG			= 2131231561;
		public static final int			drawableH			= 2131231562;
		public static final int			drawableI			= 2131231564;
		public static final int			drawableJ			= 2131231565;
		public static final int			drawableK			= 2131231566;
		public static final int			drawableL			= 2131231567;
	}
	/**
	 * Values ascend but are not contiguous; names run idA to idZ and then idCapA and idCapB, 28
	 * constants in all.
	 */
	public static final class IdRes {
		public static final int			idA					= 2131427413;
		public static final int			idB					= 2131427415;
		public static final int			idC					= 2131427416;
		public static final int			idD					= 2131427422;
		public static final int			idE					= 2131427423;
		public static final int			idF					= 2131427507;
		public static final int			idG					= 2131427543;
		public static final int			idH					= 2131427656;
		public static final int			idI					= 2131427975;
		public static final int			idJ					= 2131428098;
		public static final int			idK					= 2131428101;
		public static final int			idL					= 2131428142;
		public static final int			idM					= 2131428155;
		public static final int			idN					= 2131428188;
		public static final int			idO					= 2131428189;
		public static final int			idP					= 2131428383;
		public static final int			idQ					= 2131428389;
		public static final int			idR					= 2131428390;
		public static final int			idS					= 2131428391;
		public static final int			idT					= 2131428644;
		public static final int			idU					= 2131428645;
		public static final int			idV					= 2131428843;
		public static final int			idW					= 2131428844;
		public static final int			idX					= 2131428845;
		public static final int			idY					= 2131428856;
		public static final int			idZ					= 2131428857;
		public static final int			idCapA				= 2131428879;
		public static final int			idCapB				= 2131428885;
	}
	public static final class LayoutRes {
		public static final int			layoutA				= 2131493055;
	}
	public static final class MenuRes {
		public static final int			menuA				= 2131624193;
		public static final int			menuB				= 2131624194;
		public static final int			menuC				= 2131624195;
		public static final int			menuD				= 2131624196;
		public static final int			menuE				= 2131624197;
		public static final int			menuF				= 2131624198;
	}
	public static final class StyleRes {
		public static final int			styleA				= 2132018340;
	}
	/**
	 * Arrays of attribute values, each followed by int index constants counting up from 0. Index
	 * constants restart at 0 for each group, and several share a value (styleableO, styleableq,
	 * styleableb and styleableh are all 0), so a constant's value alone does not tell which array
	 * it belongs to.
	 */
	public static final class StyleableRes {
		/**
		 * Five entries, and the fourth is attrA. If styleableB through styleableF (0 to 4) index
		 * this array, styleableF reads the last entry, 2130969391, which has no AttrRes name here.
		 */
		public static final int[]		styleableArrayA		= new int[] { 16843173, 16843551, 16844359, 2130968645, 2130969391 };
		public static final int			styleableB			= 0;
		public static final int			styleableC			= 1;
		public static final int			styleableD			= 2;
		public static final int			styleableE			= 3;
		public static final int			styleableF			= 4;
		/**
		 * Eight entries from 2130969233 to 2130969240; attrC, attrD, attrE, attrF, attrG and attrH
		 * all appear in it, while 2130969235 and 2130969240 have no AttrRes name in this file.
		 */
		public static final int[]		styleableArrayG		= new int[] { 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
				2130969239, 2130969240 };
		public static final int			styleableG			= 5;
		public static final int			styleableH			= 6;
		public static final int			styleableI			= 7;
		public static final int			styleableJ			= 8;
		public static final int			styleableK			= 9;
		public static final int			styleableL			= 10;
		public static final int			styleableM			= 11;
		/**
		 * Two entries, so the only valid indices are 0 and 1.
		 */
		public static final int[]		styleableArrayN		= new int[] { 16843173, 16844052 };
		/**
		 * Ten entries; the last five are attrB, attrI, attrJ, attrK and attrL, so indices 5
		 * through 9 land on those.
		 */
		public static final int[]		styleableArrayP		= new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969230,
				2130969241, 2130969242, 2130969243, 2130970202 };
		public static final int			styleableO			= 0;
		public static final int			styleableP			= 1;
		public static final int			styleableq			= 0;
		public static final int			styleabler			= 1;
		public static final int			styleables			= 2;
		public static final int			styleablet			= 3;
		public static final int			styleableu			= 4;
		/**
		 * Twelve entries, none of which matches an AttrRes constant; valid indices are 0 through
		 * 11.
		 */
		public static final int[]		styleableArrayUpperA	= new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
				16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
		public static final int			styleablev			= 5;
		public static final int			styleablew			= 6;
		public static final int			styleablex			= 7;
		public static final int			styleabley			= 8;
		public static final int			styleablez			= 9;
		public static final int			styleableb			= 0;
		public static final int			styleablec			= 1;
		public static final int			styleabled			= 2;
		public static final int			styleablee			= 3;
		public static final int			styleablef			= 4;
		public static final int			styleableh			= 0;
		public static final int			styleablei			= 1;
		public static final int			styleablej			= 2;
		public static final int			styleablek			= 3;
		public static final int			styleablel			= 4;
		public static final int			styleablem			= 5;
		public static final int			styleablen			= 6;
		public static final int			styleableo			= 7;
	}
	/**
	 * themeA through themeE are consecutive (2132083484 to 2132083488), and themeF and themeG
	 * follow after a gap.
	 */
	public static final class ThemeRes {
		public static final int			themeA				= 2132083484;
		public static final int			themeB				= 2132083485;
		public static final int			themeC				= 2132083486;
		public static final int			themeD				= 2132083487;
		public static final int			themeE				= 2132083488;
		public static final int			themeF				= 2132084116;
		public static final int			themeG				= 2132084117;
	}
}

/*
 * Loads and holds the program's textures, the rectangles cut from them and two bitmap fonts, all
 * in static arrays indexed by enum ordinal. create() must run first: it loads only the first
 * texture, builds the regions that lie on it, and then builds both fonts from two of those
 * regions. Page images are loaded one at a time by setupPage, which also rebuilds every region on
 * that page, and are released by disposePage. The isLoaded flag on each TextureId is the shared
 * state that stops a page from loading twice, and dispose() releases every texture and both fonts.
 */
package com.ralvalor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Holds only static fields and methods, so all callers share one set of textures, regions and
 * fonts.
 */
public abstract class TextureDepot {

	/**
	 * Prefix of every asset path. File names are built as PATH plus the lowercased constant name,
	 * a dot and the lowercased format, so TextureId.PAGE_C2_3 maps to data/graphics/page_c2_3.jpg.
	 */
	public static final String PATH = "data/graphics/";
	
	public static final int TEXTURE_COUNT = TextureId.values().length;
	/**
	 * One slot per TextureId, indexed by ordinal. A slot stays null until its texture is first
	 * loaded, and it still holds the disposed Texture object after disposePage.
	 */
	public static final Texture[] TEXTURE = new Texture[TEXTURE_COUNT];
	public static final int TEXTURE_REGION_COUNT = RegionId.values().length;
	/**
	 * One slot per RegionId, indexed by ordinal. Regions on a page stay null until setupPage first
	 * runs for that page.
	 */
	public static final TextureRegion[] TEXTUREREGION = new TextureRegion[TEXTURE_REGION_COUNT];
	
	/**
	 * Built from the FONT_ROBOTO_LIGHT region by setupFont and null before create() runs.
	 */
	public static BitmapFont font;
	/**
	 * Built the same way from the FONT_ROBOTO region.
	 */
	public static BitmapFont font2;

	/**
	 * Ordinals matter here. TEXTURE is 0, PAGE_1 to PAGE_21 are 1 to 21, and PAGE_C2_1 to
	 * PAGE_C2_23 are 22 to 44. setupPage and disposePage compute these indices directly as page
	 * number plus offset, so inserting or reordering constants changes which file a page number
	 * loads.
	 */
	public enum TextureId {
		TEXTURE(Format.PNG),
		PAGE_1(Format.JPG),
		PAGE_2(Format.JPG),
		PAGE_3(Format.JPG),
		PAGE_4(Format.JPG),
		PAGE_5(Format.JPG),
		PAGE_6(Format.JPG),
		PAGE_7(Format.JPG),
		PAGE_8(Format.JPG),
		PAGE_9(Format.JPG),
		PAGE_10(Format.JPG),
		PAGE_11(Format.JPG),
		PAGE_12(Format.JPG),
		PAGE_13(Format.JPG),
		PAGE_14(Format.JPG),
		PAGE_15(Format.JPG),
		PAGE_16(Format.JPG),
		PAGE_17(Format.JPG),
		PAGE_18(Format.JPG),
		PAGE_19(Format.JPG),
		PAGE_20(Format.JPG),
		PAGE_21(Format.JPG),
		
		PAGE_C2_1(Format.JPG),
		PAGE_C2_2(Format.JPG),
		PAGE_C2_3(Format.JPG),
		PAGE_C2_4(Format.JPG),
		PAGE_C2_5(Format.JPG),
		PAGE_C2_6(Format.JPG),
		PAGE_C2_7(Format.JPG),
		PAGE_C2_8(Format.JPG),
		PAGE_C2_9(Format.JPG),
		PAGE_C2_10(Format.JPG),
		PAGE_C2_11(Format.JPG),
		PAGE_C2_12(Format.JPG),
		PAGE_C2_13(Format.JPG),
		PAGE_C2_14(Format.JPG),
		PAGE_C2_15(Format.JPG),
		PAGE_C2_16(Format.JPG),
		PAGE_C2_17(Format.JPG),
		PAGE_C2_18(Format.JPG),
		PAGE_C2_19(Format.JPG),
		PAGE_C2_20(Format.JPG),
		PAGE_C2_21(Format.JPG),
		PAGE_C2_22(Format.JPG),
		PAGE_C2_23(Format.JPG);

		/**
		 * Lowercased to form the base file name.
		 */
		public final String NAME = this.name();
		public final Format FORMAT;
		/**
		 * Enum constants are single shared instances, so this flag is program-wide. It is set true
		 * only after a successful load, cleared by disposePage and dispose, and checked by
		 * setupPage to skip reloading.
		 */
		public boolean isLoaded;
		
		TextureId(Format format) {
			FORMAT = format;
			isLoaded = false;
		}
		
		/**
		 * Lowercased to form the file extension.
		 */
		public enum Format {
			JPG, PNG
		}		
	}
		
		/**
		 * Each constant names its source texture and a pixel rectangle given as x, y, width and
		 * height. These values are passed unchanged to TextureRegion, which measures them from the
		 * texture's top-left corner. Regions on TEXTURE are built by create(); all others are
		 * built by setupPage when their page texture loads.
		 */
		public enum RegionId {
			WHITE(TextureId.TEXTURE, 1, 1, 1, 1),
			WHITE_FADE_TO_TRANSPARENT(TextureId.TEXTURE, 1, 66, 1, 46),
			FADE_BLACK(TextureId.TEXTURE, 1, 4, 1, 48),
			
			FONT_ROBOTO_LIGHT(TextureId.TEXTURE, 3, 0, 256, 512),
			FONT_ROBOTO(TextureId.TEXTURE, 259, 0, 256, 512),
			SETTINGS_ICON(TextureId.TEXTURE, 0, 350, 20, 61),
			CIRCLE(TextureId.TEXTURE, 1, 350, 18, 18),
			BLACK_BASIC(TextureId.TEXTURE, 4, 453, 1, 1),
			MENU_ROWS(TextureId.TEXTURE, 1051, 4, 183, 308),
			BACKGROUND_MENU(TextureId.TEXTURE, 1286, 0, 762, 361),
			BANNER_SILENT_SCREAM(TextureId.TEXTURE, 1024, 480, 1024, 165),
			BANNER_ANGEL(TextureId.TEXTURE, 1024, 645, 1024, 165),
			PANEL_BUTTON(TextureId.TEXTURE, 345, 874, 150, 150),
			SITE_BUTTON(TextureId.TEXTURE, 171, 874, 150, 150),
			BACK_BUTTON(TextureId.TEXTURE, 0, 874, 150, 150),
			BLACK(TextureId.TEXTURE, 3, 791, 1, 1),
			
			/**
			 * Whole-page regions covering the full 1429 by 2048 image.
			 */
			PAGE_1(TextureId.PAGE_1, 0, 0, 1429, 2048),
			PAGE_2(TextureId.PAGE_2, 0, 0, 1429, 2048),
			PAGE_3(TextureId.PAGE_3, 0, 0, 1429, 2048),
			PAGE_4(TextureId.PAGE_4, 0, 0, 1429, 2048),
			PAGE_5(TextureId.PAGE_5, 0, 0, 1429, 2048),
			PAGE_6(TextureId.PAGE_6, 0, 0, 1429, 2048),
			PAGE_7(TextureId.PAGE_7, 0, 0, 1429, 2048),
			PAGE_8(TextureId.PAGE_8, 0, 0, 1429, 2048),
			PAGE_9(TextureId.PAGE_9, 0, 0, 1429, 2048),
			PAGE_10(TextureId.PAGE_10, 0, 0, 1429, 2048),
			PAGE_11(TextureId.PAGE_11, 0, 0, 1429, 2048),
			PAGE_12(TextureId.PAGE_12, 0, 0, 1429, 2048),
			PAGE_13(TextureId.PAGE_13, 0, 0, 1429, 2048),
			PAGE_14(TextureId.PAGE_14, 0, 0, 1429, 2048),
			PAGE_15(TextureId.PAGE_15, 0, 0, 1429, 2048),
			PAGE_16(TextureId.PAGE_16, 0, 0, 1429, 2048),
			PAGE_17(TextureId.PAGE_17, 0, 0, 1429, 2048),
			PAGE_18(TextureId.PAGE_18, 0, 0, 1429, 2048),
			PAGE_19(TextureId.PAGE_19, 0, 0, 1429, 2048),
			PAGE_20(TextureId.PAGE_20, 0, 0, 1429, 2048),
			PAGE_21(TextureId.PAGE_21, 0, 0, 1429, 2048),
			
			PAGE_C2_1(TextureId.PAGE_C2_1, 0, 0, 1429, 2048),
			PAGE_C2_2(TextureId.PAGE_C2_2, 0, 0, 1429, 2048),
			PAGE_C2_3(TextureId.PAGE_C2_3, 0, 0, 1429, 2048),
			PAGE_C2_4(TextureId.PAGE_C2_4, 0, 0, 1429, 2048),
			PAGE_C2_5(TextureId.PAGE_C2_5, 0, 0, 1429, 2048),
			PAGE_C2_6(TextureId.PAGE_C2_6, 0, 0, 1429, 2048),
			PAGE_C2_7(TextureId.PAGE_C2_7, 0, 0, 1429, 2048),
			PAGE_C2_8(TextureId.PAGE_C2_8, 0, 0, 1429, 2048),
			PAGE_C2_9(TextureId.PAGE_C2_9, 0, 0, 1429, 2048),
			PAGE_C2_10(TextureId.PAGE_C2_10, 0, 0, 1429, 2048),
			PAGE_C2_11(TextureId.PAGE_C2_11, 0, 0, 1429, 2048),
			PAGE_C2_12(TextureId.PAGE_C2_12, 0, 0, 1429, 2048),
			PAGE_C2_13(TextureId.PAGE_C2_13, 0, 0, 1429, 2048),
			PAGE_C2_14(TextureId.PAGE_C2_14, 0, 0, 1429, 2048),
			PAGE_C2_15(TextureId.PAGE_C2_15, 0, 0, 1429, 2048),
			PAGE_C2_16(TextureId.PAGE_C2_16, 0, 0, 1429, 2048),
			PAGE_C2_17(TextureId.PAGE_C2_17, 0, 0, 1429, 2048),
			PAGE_C2_18(TextureId.PAGE_C2_18, 0, 0, 1429, 2048),
			PAGE_C2_19(TextureId.PAGE_C2_19, 0, 0, 1429, 2048),
			PAGE_C2_20(TextureId.PAGE_C2_20, 0, 0, 1429, 2048),
			PAGE_C2_21(TextureId.PAGE_C2_21, 0, 0, 1429, 2048),
			PAGE_C2_22(TextureId.PAGE_C2_22, 0, 0, 1429, 2048),
			PAGE_C2_23(TextureId.PAGE_C2_23, 0, 0, 1429, 2048),
			

			
			//////////////// scroll previews
			PREVIEW_1(TextureId.PAGE_1, 422, 135, 557, 217),
			PREVIEW_2(TextureId.PAGE_1, 65, 989, 588, 306),
			PREVIEW_3(TextureId.PAGE_1, 678, 820, 680, 236),
			PREVIEW_4(TextureId.PAGE_1, 679, 1226, 680, 258),
			PREVIEW_5(TextureId.PAGE_1, 660, 1614, 629, 263),
			PREVIEW_6(TextureId.PAGE_1, 1444, 1822, 598, 223),
			/**
			 * Like the PREVIEW entries before them, these are cut from the first page of their
			 * story (here PAGE_C2_1). They exist only once setupPage has loaded that page.
			 */
			PREVIEW_C2_1(TextureId.PAGE_C2_1, 5, 19, 1417, 510),
			PREVIEW_C2_2(TextureId.PAGE_C2_1, 400, 686, 963, 442),
			PREVIEW_C2_3(TextureId.PAGE_C2_1, 189, 1389, 1017, 468),
			PREVIEW_C2_4(TextureId.PAGE_C2_1, 1601, 9, 441, 245),
			PREVIEW_C2_5(TextureId.PAGE_C2_1, 1531, 281, 512, 242),
			PREVIEW_C2_6(TextureId.PAGE_C2_1, 1531, 534, 513, 248),			
			
			//////////////// scroll panels
			PAGE_1_PANEL_1(TextureId.PAGE_1, 52, 40, 1334, 618),
			PAGE_1_PANEL_2(TextureId.PAGE_1, 48, 730, 614, 848),
			PAGE_1_PANEL_3(TextureId.PAGE_1, 668, 671, 703, 484),
			PAGE_1_PANEL_4(TextureId.PAGE_1, 669, 1161, 703, 414),
			PAGE_1_PANEL_5(TextureId.PAGE_1, 58, 1580, 1314, 370),
			PAGE_2_PANEL_1(TextureId.PAGE_2, 56, 46, 1318, 752),
			PAGE_2_PANEL_2(TextureId.PAGE_2, 60, 800, 570, 1150),
			PAGE_2_PANEL_3(TextureId.PAGE_2, 632, 802, 740, 498),
			PAGE_2_PANEL_4(TextureId.PAGE_2, 638, 1302, 732, 648),			
			PAGE_3_PANEL_1(TextureId.PAGE_3, 54, 90, 759, 648),
			PAGE_3_PANEL_2(TextureId.PAGE_3, 810, 48, 279, 690),
			PAGE_3_PANEL_3(TextureId.PAGE_3, 1089, 147, 279, 594),
			PAGE_3_PANEL_4(TextureId.PAGE_3, 54, 738, 1320, 348),
			PAGE_3_PANEL_5(TextureId.PAGE_3, 54, 1107, 1320, 843),
			PAGE_4_PANEL_1(TextureId.PAGE_4, 60, 51, 612, 1007),
			PAGE_4_PANEL_2(TextureId.PAGE_4, 683, 51, 687, 501),
			PAGE_4_PANEL_3(TextureId.PAGE_4, 683, 564, 685, 488),
			PAGE_4_PANEL_4(TextureId.PAGE_4, 3, 1062, 1424, 510),
			PAGE_4_PANEL_5(TextureId.PAGE_4, 60, 1583, 1310, 366),
			/**
			 * Same rectangle as the whole PAGE_5 region, so this panel shows the entire page.
			 */
			PAGE_5_PANEL_1(TextureId.PAGE_5, 0, 0, 1429, 2048),
			PAGE_6_PANEL_1(TextureId.PAGE_6, 59, 51, 1312, 635),
			PAGE_6_PANEL_2(TextureId.PAGE_6, 63, 698, 534, 826),
			PAGE_6_PANEL_3(TextureId.PAGE_6, 527, 732, 694, 177),
			PAGE_6_PANEL_4(TextureId.PAGE_6, 597, 917, 783, 612),
			PAGE_6_PANEL_5(TextureId.PAGE_6, 60, 1533, 1311, 417),
			PAGE_7_PANEL_1(TextureId.PAGE_7, 58, 48, 712, 1442),
			PAGE_7_PANEL_2(TextureId.PAGE_7, 776, 50, 594, 582),
			PAGE_7_PANEL_3(TextureId.PAGE_7, 778, 642, 590, 438),
			PAGE_7_PANEL_4(TextureId.PAGE_7, 778, 1098, 594, 382),
			PAGE_7_PANEL_5(TextureId.PAGE_7, 62, 1494, 1306, 454),
			PAGE_8_PANEL_1(TextureId.PAGE_8, 3, 53, 1365, 343),
			PAGE_8_PANEL_2(TextureId.PAGE_8, 58, 402, 566, 908),
			PAGE_8_PANEL_3(TextureId.PAGE_8, 628, 404, 742, 402),
			PAGE_8_PANEL_4(TextureId.PAGE_8, 624, 806, 752, 506),
			PAGE_8_PANEL_5(TextureId.PAGE_8, 54, 1324, 1320, 632),
			PAGE_9_PANEL_1(TextureId.PAGE_9, 56, 90, 1324, 1864),
			PAGE_10_PANEL_1(TextureId.PAGE_10, 60, 50, 1312, 640),
			PAGE_10_PANEL_2(TextureId.PAGE_10, 58, 698, 1312, 476),
			PAGE_10_PANEL_3(TextureId.PAGE_10, 60, 1190, 608, 370),
			PAGE_10_PANEL_4(TextureId.PAGE_10, 60, 1566, 608, 382),
			PAGE_10_PANEL_5(TextureId.PAGE_10, 678, 1184, 690, 764),
			PAGE_11_PANEL_1(TextureId.PAGE_11, 0, 0, 1428, 778),
			PAGE_11_PANEL_2(TextureId.PAGE_11, 60, 797, 1308, 525),
			PAGE_11_PANEL_3(TextureId.PAGE_11, 60, 1332, 539, 617),
			PAGE_11_PANEL_4(TextureId.PAGE_11, 609, 1335, 758, 612),
			PAGE_12_PANEL_1(TextureId.PAGE_12, 63, 53, 1302, 483),
			PAGE_12_PANEL_2(TextureId.PAGE_12, 62, 548, 427, 628),
			PAGE_12_PANEL_3(TextureId.PAGE_12, 501, 550, 427, 628),
			PAGE_12_PANEL_4(TextureId.PAGE_12, 939, 549, 427, 628),
			PAGE_12_PANEL_5(TextureId.PAGE_12, 60, 1187, 1309, 759),
			PAGE_13_PANEL_1(TextureId.PAGE_13, 63, 30, 1304, 779),
			PAGE_13_PANEL_2(TextureId.PAGE_13, 62, 818, 570, 690),
			PAGE_13_PANEL_3(TextureId.PAGE_13, 54, 1520, 584, 418),
			PAGE_13_PANEL_4(TextureId.PAGE_13, 642, 818, 726, 1126),
			PAGE_14_PANEL_1(TextureId.PAGE_14, 58, 50, 1314, 1394),
			PAGE_14_PANEL_2(TextureId.PAGE_14, 0, 1452, 1430, 594),
			PAGE_15_PANEL_1(TextureId.PAGE_15, 24, 16, 1386, 1972),
			PAGE_16_PANEL_1(TextureId.PAGE_16, 102, 59, 339, 700),
			PAGE_16_PANEL_2(TextureId.PAGE_16, 64, 57, 1301, 1008),
			PAGE_16_PANEL_3(TextureId.PAGE_16, 63, 1094, 1303, 378),
			PAGE_16_PANEL_4(TextureId.PAGE_16, 63, 1500, 1302, 444),
			PAGE_17_PANEL_1(TextureId.PAGE_17, 64, 55, 1303, 413),
			PAGE_17_PANEL_2(TextureId.PAGE_17, 63, 483, 1303, 1016),
			PAGE_17_PANEL_3(TextureId.PAGE_17, 61, 1515, 1303, 430),
			PAGE_18_PANEL_1(TextureId.PAGE_18, 65, 54, 1302, 669),
			PAGE_18_PANEL_2(TextureId.PAGE_18, 65, 740, 1302, 533),
			PAGE_18_PANEL_3(TextureId.PAGE_18, 3, 1280, 1428, 667),
			PAGE_19_PANEL_1(TextureId.PAGE_19, 0, 0, 1428, 2048),
			PAGE_20_PANEL_1(TextureId.PAGE_20, 0, 0, 1428, 2048),
			PAGE_21_PANEL_1(TextureId.PAGE_21, 0, 0, 1428, 2048),
			
			/**
			 * Second-story panels follow the same scheme: each is tied to a PAGE_C2 texture and
			 * rebuilt whenever setupPage loads that texture.
			 */
			C2_PAGE_1_PANEL_1(TextureId.PAGE_C2_1, 0, 0, 1429, 557),
			C2_PAGE_1_PANEL_2(TextureId.PAGE_C2_1, 52, 566, 1329, 691),
			C2_PAGE_1_PANEL_3(TextureId.PAGE_C2_1, 50, 1260, 1329, 691),
			C2_PAGE_2_PANEL_1(TextureId.PAGE_C2_2, 0, 0, 1429, 2048),
			C2_PAGE_3_PANEL_1(TextureId.PAGE_C2_3, 56, 48, 1318, 693),
			C2_PAGE_3_PANEL_2(TextureId.PAGE_C2_3, 56, 740, 1318, 438),
			C2_PAGE_3_PANEL_3(TextureId.PAGE_C2_3, 60, 1179, 872, 764),
			C2_PAGE_3_PANEL_4(TextureId.PAGE_C2_3, 939, 1181, 428, 764),
			C2_PAGE_4_PANEL_1(TextureId.PAGE_C2_4, 0, 0, 1429, 2048),
			C2_PAGE_5_PANEL_1(TextureId.PAGE_C2_5, 65, 53, 1303, 526),
			C2_PAGE_5_PANEL_2(TextureId.PAGE_C2_5, 64, 590, 1303, 232),
			C2_PAGE_5_PANEL_3(TextureId.PAGE_C2_5, 63, 839, 1302, 531),
			C2_PAGE_5_PANEL_4(TextureId.PAGE_C2_5, 64, 1385, 1302, 579),
			C2_PAGE_6_PANEL_1(TextureId.PAGE_C2_6, 89, 2, 402, 696),
			C2_PAGE_6_PANEL_2(TextureId.PAGE_C2_6, 495, 59, 867, 675),
			C2_PAGE_6_PANEL_3(TextureId.PAGE_C2_6, 0, 752, 1425, 794),
			C2_PAGE_6_PANEL_4(TextureId.PAGE_C2_6, 59, 1561, 1320, 362),
			C2_PAGE_7_PANEL_1(TextureId.PAGE_C2_7, 0, 0, 1429, 2048),
			C2_PAGE_8_PANEL_1(TextureId.PAGE_C2_8, 0, 0, 1429, 2048),
			C2_PAGE_9_PANEL_1(TextureId.PAGE_C2_9, 62, 54, 1306, 638),
			C2_PAGE_9_PANEL_2(TextureId.PAGE_C2_9, 61, 701, 1307, 1246),
			C2_PAGE_10_PANEL_1(TextureId.PAGE_C2_10, 65, 56, 1300, 504),
			C2_PAGE_10_PANEL_2(TextureId.PAGE_C2_10, 65, 573, 577, 770),
			C2_PAGE_10_PANEL_3(TextureId.PAGE_C2_10, 666, 573, 704, 480),
			C2_PAGE_10_PANEL_4(TextureId.PAGE_C2_10, 661, 1064, 710, 272),
			C2_PAGE_10_PANEL_5(TextureId.PAGE_C2_10, 60, 1355, 1310, 592),
			C2_PAGE_11_PANEL_1(TextureId.PAGE_C2_11, 0, 0, 1429, 2048),
			C2_PAGE_12_PANEL_1(TextureId.PAGE_C2_12, 65, 57, 612, 1094),
			C2_PAGE_12_PANEL_2(TextureId.PAGE_C2_12, 693, 55, 672, 343),
			C2_PAGE_12_PANEL_3(TextureId.PAGE_C2_12, 693, 411, 675, 389),
			C2_PAGE_12_PANEL_4(TextureId.PAGE_C2_12, 694, 813, 670, 340),
			C2_PAGE_12_PANEL_5(TextureId.PAGE_C2_12, 65, 1169, 1300, 773),
			C2_PAGE_13_PANEL_1(TextureId.PAGE_C2_13, 65, 57, 1299, 510),
			C2_PAGE_13_PANEL_2(TextureId.PAGE_C2_13, 65, 582, 349, 701),
			C2_PAGE_13_PANEL_3(TextureId.PAGE_C2_13, 431, 582, 564, 700),
			C2_PAGE_13_PANEL_4(TextureId.PAGE_C2_13, 1016, 585, 351, 700),
			C2_PAGE_13_PANEL_5(TextureId.PAGE_C2_13, 1, 1304, 1428, 743),
			C2_PAGE_14_PANEL_1(TextureId.PAGE_C2_14, 69, 54, 1290, 561),
			C2_PAGE_14_PANEL_2(TextureId.PAGE_C2_14, 68, 636, 1296, 608),
			C2_PAGE_14_PANEL_3(TextureId.PAGE_C2_14, 66, 1263, 1296, 680),
			C2_PAGE_15_PANEL_1(TextureId.PAGE_C2_15, 66, 56, 1301, 582),
			C2_PAGE_15_PANEL_2(TextureId.PAGE_C2_15, 64, 655, 1300, 714),
			C2_PAGE_15_PANEL_3(TextureId.PAGE_C2_15, 65, 1407, 1300, 535),
			C2_PAGE_16_PANEL_1(TextureId.PAGE_C2_16, 65, 57, 1296, 557),
			C2_PAGE_16_PANEL_2(TextureId.PAGE_C2_16, 67, 638, 1296, 647),
			C2_PAGE_16_PANEL_3(TextureId.PAGE_C2_16, 66, 1298, 435, 646),
			C2_PAGE_16_PANEL_4(TextureId.PAGE_C2_16, 567, 1298, 797, 646),
			C2_PAGE_17_PANEL_1(TextureId.PAGE_C2_17, 66, 56, 1299, 796),
			C2_PAGE_17_PANEL_2(TextureId.PAGE_C2_17, 68, 870, 1299, 1072),
			C2_PAGE_18_PANEL_1(TextureId.PAGE_C2_18, 65, 57, 1297, 653),
			C2_PAGE_18_PANEL_2(TextureId.PAGE_C2_18, 67, 719, 1297, 513),
			C2_PAGE_18_PANEL_3(TextureId.PAGE_C2_18, 65, 1252, 1297, 692),
			C2_PAGE_19_PANEL_1(TextureId.PAGE_C2_19, 0, 0, 1428, 776),
			C2_PAGE_19_PANEL_2(TextureId.PAGE_C2_19, 64, 794, 1301, 537),
			C2_PAGE_19_PANEL_3(TextureId.PAGE_C2_19, 2, 1348, 1427, 697),
			C2_PAGE_20_PANEL_1(TextureId.PAGE_C2_20, 65, 58, 1299, 651),
			C2_PAGE_20_PANEL_2(TextureId.PAGE_C2_20, 64, 719, 1300, 1225),
			C2_PAGE_21_PANEL_1(TextureId.PAGE_C2_21, 63, 55, 1302, 800),
			C2_PAGE_21_PANEL_2(TextureId.PAGE_C2_21, 65, 868, 1299, 560),
			C2_PAGE_21_PANEL_3(TextureId.PAGE_C2_21, 65, 1436, 1298, 510),
			C2_PAGE_22_PANEL_1(TextureId.PAGE_C2_22, 65, 54, 1298, 798),
			C2_PAGE_22_PANEL_2(TextureId.PAGE_C2_22, 66, 867, 1297, 1076),
			C2_PAGE_23_PANEL_1(TextureId.PAGE_C2_23, 68, 57, 1296, 620),
			C2_PAGE_23_PANEL_2(TextureId.PAGE_C2_23, 64, 685, 1296, 1257),
			;

			public final TextureId TEXTURE_ID;
			public final int X;
			public final int Y;
			public final int WIDTH;
			public final int HEIGHT;

			RegionId(TextureId textureId, int x, int y, int width, int height) {
				TEXTURE_ID = textureId;
				X = x;
				Y = y;
				WIDTH = width;
				HEIGHT = height;
			}

		}
		
	/**
	 * Pixel format passed to each Texture constructor. Both loading methods reset it to RGBA8888
	 * just before loading, so any value set elsewhere is overwritten at the next load.
	 */
	public static Pixmap.Format format;

	/**
	 * Loads only ordinal 0 and builds only the regions whose texture ordinal is 0. It must run
	 * before setupFont, which reads two of those regions.
	 */
	private static final void setupTexturesAndRegions() {
		format = Pixmap.Format.RGBA8888;
		// The loop visits every TextureId, but the condition below admits only index 0.
		for (int i = 0; i < TEXTURE_COUNT; ++i) {
			if (i <= 0) { // only the main texture is loaded at first; pages are loaded on demand
				try {
					// For index 0 this loads data/graphics/texture.png with no mipmaps, as the
					// third argument is false.
					TEXTURE[i] = new Texture(Gdx.files.internal(PATH + TextureId.values()[i].NAME.toLowerCase() + "." + TextureId.values()[i].FORMAT.name().toLowerCase()), 
												format, 
												false);
				} catch (GdxRuntimeException e) {
					// On a load failure the application is asked to exit, and the return skips the
					// flag, the filter and every region construction.
					Gdx.app.exit();
					return;
				}
				
				// The flag is set only after the constructor has succeeded.
				TextureId.values()[i].isLoaded = true;
				// Linear filtering for both shrinking and enlarging smooths the image when it is
				// drawn at other sizes.
				TEXTURE[i].setFilter(Texture.TextureFilter.Linear,
									 Texture.TextureFilter.Linear);
			}
		}
		for (int i = 0; i < TEXTURE_REGION_COUNT; ++i) {
			// Selects the regions lying on TEXTURE, which are the entries from WHITE through
			// BLACK.
			if (RegionId.values()[i].TEXTURE_ID.ordinal() <= 0) {
				TEXTUREREGION[i] = new TextureRegion(TEXTURE[RegionId.values()[i].TEXTURE_ID.ordinal()],
													 RegionId.values()[i].X,
													 RegionId.values()[i].Y,
													 RegionId.values()[i].WIDTH,
													 RegionId.values()[i].HEIGHT);
			}
		}
	}

	/**
	 * Depends on setupTexturesAndRegions having filled the two font regions. Each font pairs a
	 * .fnt description file with a region of the main texture instead of a separate image.
	 */
	private static final void setupFont() {
		font = new BitmapFont(Gdx.files.internal(PATH + "roboto_light.fnt"),
							  TEXTUREREGION[RegionId.FONT_ROBOTO_LIGHT.ordinal()],
							  false);
		// The region's texture is TEXTURE[0], so this sets the same Linear filter the loader
		// already applied to it.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
												Texture.TextureFilter.Linear);
		// Opaque white, with all four components at 1.
		font.setColor(1f, 1f, 1f, 1f);
		
		font2 = new BitmapFont(Gdx.files.internal(PATH + "roboto.fnt"),
				  TEXTUREREGION[RegionId.FONT_ROBOTO.ordinal()],
				  false);
		font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
										Texture.TextureFilter.Linear);
		font2.setColor(1f, 1f, 1f, 1f);
		
	}

	/**
	 * The call order is required, because the fonts are cut from regions that exist only after the
	 * first step.
	 */
	public static final void create() {
		setupTexturesAndRegions();
		setupFont();
	}
	
	/**
	 * The texture index is page_number plus offset, with page_number counted from 1 within a
	 * story. For example, page 3 of story 0 gives index 3 (PAGE_3), and page 3 of any other story
	 * gives 24 (PAGE_C2_3). An index outside 0 to 44 matches nothing, so nothing loads. Page 0 of
	 * story 0 hits TEXTURE, which is already loaded, so the method returns.
	 */
	public static final void setupPage(int page_number, int back_story_index) {
		// Any nonzero back_story_index selects the offset of 21, not only the value 1.
		format = Pixmap.Format.RGBA8888;
		// pages of the second comic follow the 21 pages of the first one
		int offset = back_story_index == 0 ? 0 : 21;
		for (int i = 0; i < TEXTURE_COUNT; ++i) {
			if (i == page_number + offset) {
				// If the page is already loaded, the method returns before the region loop, so the
				// regions built at the earlier load are kept.
				if (TextureId.values()[i].isLoaded)
					return;
				try {
					TEXTURE[i] = new Texture(Gdx.files.internal(PATH + TextureId.values()[i].NAME.toLowerCase() + "." + TextureId.values()[i].FORMAT.name().toLowerCase()), 
												format, 
												false);
				} catch (GdxRuntimeException e) {
					// Same failure handling as the initial load: exit is requested and neither the
					// flag nor the regions are touched.
					Gdx.app.exit();
					return;
				}
				
				TextureId.values()[i].isLoaded = true;
				TEXTURE[i].setFilter(Texture.TextureFilter.Linear,
									 Texture.TextureFilter.Linear);
			}
		}
		// Rebuilds every region on the texture just loaded. For page 1 of story 0 that is PAGE_1,
		// PREVIEW_1 to PREVIEW_6 and PAGE_1_PANEL_1 to PAGE_1_PANEL_5. This replaces any region
		// objects that still point to an earlier, disposed texture.
		for (int i = 0; i < TEXTURE_REGION_COUNT; ++i) {
			if (RegionId.values()[i].TEXTURE_ID.ordinal() 
					== page_number + offset) {
				TEXTUREREGION[i] = new TextureRegion(TEXTURE[RegionId.values()[i].TEXTURE_ID.ordinal()],
													 RegionId.values()[i].X,
													 RegionId.values()[i].Y,
													 RegionId.values()[i].WIDTH,
													 RegionId.values()[i].HEIGHT);
			}
		}
	}
	
	/**
	 * Uses the same page-plus-offset index as setupPage. The flag is cleared before dispose is
	 * called, so it ends up false even if dispose throws. Any exception is ignored, for example
	 * the NullPointerException from a slot whose page was never loaded. The slot and its regions
	 * keep referring to the disposed texture until setupPage loads the page again.
	 */
	public static final void disposePage(int page_to_dispose, int back_story_index) {
		int offset = back_story_index == 0 ? 0 : 21;
		for (int i = 0; i < TEXTURE_COUNT; ++i) {
			if (i == page_to_dispose + offset) {
				try {
					TextureId.values()[i].isLoaded = false;
					TEXTURE[i].dispose();
				} catch (Exception x) {	};
			}
		}
	}

	/**
	 * Each texture sits in its own try block, so a failure on one, such as a null slot for a page
	 * never loaded, does not stop the rest. Clearing every isLoaded flag lets a later setupPage
	 * load pages again.
	 */
	public static final void dispose() {
		for (int i = 0; i < TEXTURE_COUNT; ++i) {
			try {
				TextureId.values()[i].isLoaded = false;
				TEXTURE[i].dispose();
			} catch (Exception x) {	};
		}
		// Each font is released separately, and an exception from either, such as one that is
		// still null because create() never ran, is ignored.
		try { font.dispose(); } catch (Exception x) { };
		try { font2.dispose(); } catch (Exception x) { };
	}

}

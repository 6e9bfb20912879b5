/*
 * Builds a lookup from integer key codes to constant-style names, filling one HashMap once in the
 * constructor. Keys run contiguously from 0 to 285 and each key is written once, so the map ends
 * with 286 entries and no put replaces another. Callers read the public names field directly; get
 * returns null for any code outside that range unless a caller has added it.
 */
package app.input;

import java.util.HashMap;

public final class KeyCodeNames {

    /**
     * The reference is final, but the map itself is mutable and unsynchronized, so any holder of
     * an instance can add, replace or remove entries, and every other reader of that instance sees
     * the change. Each KeyCodeNames has its own map, so edits to one instance never touch another.
     */
    public final HashMap<Integer, String> names = new HashMap<>();

    /**
     * All 286 puts finish before the constructor returns, so a new instance always starts with the
     * complete table. The table is rebuilt for each instance, so callers that want one shared
     * table must keep a single instance themselves.
     */
    public KeyCodeNames() {
        // Code 0 has a name, so get(0) returns a string rather than null; for every code from 0 to
        // 285, a null check and containsKey give the same answer.
        names.put(0, "KEYCODE_UNKNOWN");
        names.put(1, "KEYCODE_SOFT_LEFT");
        names.put(2, "KEYCODE_SOFT_RIGHT");
        names.put(3, "KEYCODE_HOME");
        names.put(4, "KEYCODE_BACK");
        names.put(5, "KEYCODE_CALL");
        names.put(6, "KEYCODE_ENDCALL");
        // Digits 0 through 9 sit at consecutive codes 7 through 16, so the digit is the code minus
        // 7; for example, 12 maps to KEYCODE_5, and 7 + 9 = 16 maps to KEYCODE_9.
        names.put(7, "KEYCODE_0");
        names.put(8, "KEYCODE_1");
        names.put(9, "KEYCODE_2");
        names.put(10, "KEYCODE_3");
        names.put(11, "KEYCODE_4");
        names.put(12, "KEYCODE_5");
        names.put(13, "KEYCODE_6");
        names.put(14, "KEYCODE_7");
        names.put(15, "KEYCODE_8");
        names.put(16, "KEYCODE_9");
        names.put(17, "KEYCODE_STAR");
        names.put(18, "KEYCODE_POUND");
        // Directional pad codes 19 to 23 run up, down, left, right, then center; the four diagonal
        // names are far later, at 268 to 271.
        names.put(19, "KEYCODE_DPAD_UP");
        names.put(20, "KEYCODE_DPAD_DOWN");
        names.put(21, "KEYCODE_DPAD_LEFT");
        names.put(22, "KEYCODE_DPAD_RIGHT");
        names.put(23, "KEYCODE_DPAD_CENTER");
        names.put(24, "KEYCODE_VOLUME_UP");
        names.put(25, "KEYCODE_VOLUME_DOWN");
        names.put(26, "KEYCODE_POWER");
        names.put(27, "KEYCODE_CAMERA");
        names.put(28, "KEYCODE_CLEAR");
        // Letters A through Z occupy 29 through 54 in alphabetical order, so a letter's offset is
        // the code minus 29: 29 + 25 = 54 gives KEYCODE_Z, and 33 gives KEYCODE_E, the fifth
        // letter.
        names.put(29, "KEYCODE_A");
        names.put(30, "KEYCODE_B");
        names.put(31, "KEYCODE_C");
        names.put(32, "KEYCODE_D");
        names.put(33, "KEYCODE_E");
        names.put(34, "KEYCODE_F");
        names.put(35, "KEYCODE_G");
        // Lettered button names occupy 96 through 110 (A, B, C, X, Y, Z, L1, R1, L2, R2, the two
        // thumb buttons, START, SELECT, MODE); the numbered BUTTON_1 to BUTTON_16 set is separate,
        // at 188 to 203.
        names.put(36, "KEYCODE_H");
        names.put(37, "KEYCODE_I");
        names.put(38, "KEYCODE_J");
        names.put(39, "KEYCODE_K");
        names.put(40, "KEYCODE_L");
        names.put(41, "KEYCODE_M");
        names.put(42, "KEYCODE_N");
        names.put(43, "KEYCODE_O");
        names.put(44, "KEYCODE_P");
        names.put(45, "KEYCODE_Q");
        names.put(46, "KEYCODE_R");
        names.put(47, "KEYCODE_S");
        names.put(48, "KEYCODE_T");
        names.put(49, "KEYCODE_U");
        names.put(50, "KEYCODE_V");
        names.put(51, "KEYCODE_W");
        names.put(52, "KEYCODE_X");
        // Modifier keys are spread across the table: ALT at 57 and 58, SHIFT at 59 and 60, CTRL at
        // 113 and 114, META at 117 and 118, with each left variant one below its right.
        names.put(53, "KEYCODE_Y");
        names.put(54, "KEYCODE_Z");
        names.put(55, "KEYCODE_COMMA");
        names.put(56, "KEYCODE_PERIOD");
        names.put(57, "KEYCODE_ALT_LEFT");
        names.put(58, "KEYCODE_ALT_RIGHT");
        names.put(59, "KEYCODE_SHIFT_LEFT");
        names.put(60, "KEYCODE_SHIFT_RIGHT");
        names.put(61, "KEYCODE_TAB");
        names.put(62, "KEYCODE_SPACE");
        names.put(63, "KEYCODE_SYM");
        names.put(64, "KEYCODE_EXPLORER");
        names.put(65, "KEYCODE_ENVELOPE");
        names.put(66, "KEYCODE_ENTER");
        names.put(67, "KEYCODE_DEL");
        names.put(68, "KEYCODE_GRAVE");
        names.put(69, "KEYCODE_MINUS");
        names.put(70, "KEYCODE_EQUALS");
        // Function keys F1 to F12 are contiguous at 131 to 142, so Fn is code 130 + n; for
        // example, 130 + 12 = 142 gives KEYCODE_F12.
        names.put(71, "KEYCODE_LEFT_BRACKET");
        names.put(72, "KEYCODE_RIGHT_BRACKET");
        names.put(73, "KEYCODE_BACKSLASH");
        names.put(74, "KEYCODE_SEMICOLON");
        names.put(75, "KEYCODE_APOSTROPHE");
        names.put(76, "KEYCODE_SLASH");
        names.put(77, "KEYCODE_AT");
        names.put(78, "KEYCODE_NUM");
        names.put(79, "KEYCODE_HEADSETHOOK");
        names.put(80, "KEYCODE_FOCUS");
        names.put(81, "KEYCODE_PLUS");
        names.put(82, "KEYCODE_MENU");
        names.put(83, "KEYCODE_NOTIFICATION");
        // Numpad digits 0 to 9 run from 144 through 153, so the digit is the code minus 144 (150
        // maps to KEYCODE_NUMPAD_6); the numpad operator and punctuation names follow directly at
        // 154 to 163.
        names.put(84, "KEYCODE_SEARCH");
        names.put(85, "KEYCODE_MEDIA_PLAY_PAUSE");
        names.put(86, "KEYCODE_MEDIA_STOP");
        names.put(87, "KEYCODE_MEDIA_NEXT");
        names.put(88, "KEYCODE_MEDIA_PREVIOUS");
        names.put(89, "KEYCODE_MEDIA_REWIND");
        names.put(90, "KEYCODE_MEDIA_FAST_FORWARD");
        names.put(91, "KEYCODE_MUTE");
        names.put(92, "KEYCODE_PAGE_UP");
        names.put(93, "KEYCODE_PAGE_DOWN");
        names.put(94, "KEYCODE_PICTSYMBOLS");
        names.put(95, "KEYCODE_SWITCH_CHARSET");
        names.put(96, "KEYCODE_BUTTON_A");
        names.put(97, "KEYCODE_BUTTON_B");
        names.put(98, "KEYCODE_BUTTON_C");
        names.put(99, "KEYCODE_BUTTON_X");
        names.put(100, "KEYCODE_BUTTON_Y");
        names.put(101, "KEYCODE_BUTTON_Z");
        names.put(102, "KEYCODE_BUTTON_L1");
        names.put(103, "KEYCODE_BUTTON_R1");
        names.put(104, "KEYCODE_BUTTON_L2");
        names.put(105, "KEYCODE_BUTTON_R2");
        names.put(106, "KEYCODE_BUTTON_THUMBL");
        names.put(107, "KEYCODE_BUTTON_THUMBR");
        names.put(108, "KEYCODE_BUTTON_START");
        names.put(109, "KEYCODE_BUTTON_SELECT");
        names.put(110, "KEYCODE_BUTTON_MODE");
        names.put(111, "KEYCODE_ESCAPE");
        names.put(112, "KEYCODE_FORWARD_DEL");
        names.put(113, "KEYCODE_CTRL_LEFT");
        names.put(114, "KEYCODE_CTRL_RIGHT");
        names.put(115, "KEYCODE_CAPS_LOCK");
        names.put(116, "KEYCODE_SCROLL_LOCK");
        names.put(117, "KEYCODE_META_LEFT");
        names.put(118, "KEYCODE_META_RIGHT");
        names.put(119, "KEYCODE_FUNCTION");
        names.put(120, "KEYCODE_SYSRQ");
        names.put(121, "KEYCODE_BREAK");
        names.put(122, "KEYCODE_MOVE_HOME");
        names.put(123, "KEYCODE_MOVE_END");
        names.put(124, "KEYCODE_INSERT");
        names.put(125, "KEYCODE_FORWARD");
        names.put(126, "KEYCODE_MEDIA_PLAY");
        names.put(127, "KEYCODE_MEDIA_PAUSE");
        // Numbered buttons run from 188 to 203, so BUTTON_n is 187 + n; for example, 187 + 16 =
        // 203 gives KEYCODE_BUTTON_16.
        names.put(128, "KEYCODE_MEDIA_CLOSE");
        names.put(129, "KEYCODE_MEDIA_EJECT");
        names.put(130, "KEYCODE_MEDIA_RECORD");
        names.put(131, "KEYCODE_F1");
        names.put(132, "KEYCODE_F2");
        names.put(133, "KEYCODE_F3");
        names.put(134, "KEYCODE_F4");
        names.put(135, "KEYCODE_F5");
        names.put(136, "KEYCODE_F6");
        names.put(137, "KEYCODE_F7");
        names.put(138, "KEYCODE_F8");
        names.put(139, "KEYCODE_F9");
        names.put(140, "KEYCODE_F10");
        names.put(141, "KEYCODE_F11");
        names.put(142, "KEYCODE_F12");
        names.put(143, "KEYCODE_NUM_LOCK");
        names.put(144, "KEYCODE_NUMPAD_0");
        names.put(145, "KEYCODE_NUMPAD_1");
        names.put(146, "KEYCODE_NUMPAD_2");
        names.put(147, "KEYCODE_NUMPAD_3");
        names.put(148, "KEYCODE_NUMPAD_4");
        names.put(149, "KEYCODE_NUMPAD_5");
        names.put(150, "KEYCODE_NUMPAD_6");
        names.put(151, "KEYCODE_NUMPAD_7");
        names.put(152, "KEYCODE_NUMPAD_8");
        names.put(153, "KEYCODE_NUMPAD_9");
        names.put(154, "KEYCODE_NUMPAD_DIVIDE");
        names.put(155, "KEYCODE_NUMPAD_MULTIPLY");
        names.put(156, "KEYCODE_NUMPAD_SUBTRACT");
        names.put(157, "KEYCODE_NUMPAD_ADD");
        names.put(158, "KEYCODE_NUMPAD_DOT");
        names.put(159, "KEYCODE_NUMPAD_COMMA");
        names.put(160, "KEYCODE_NUMPAD_ENTER");
        names.put(161, "KEYCODE_NUMPAD_EQUALS");
        names.put(162, "KEYCODE_NUMPAD_LEFT_PAREN");
        names.put(163, "KEYCODE_NUMPAD_RIGHT_PAREN");
        // SLEEP at 223 and WAKEUP at 224 are adjacent, while SOFT_SLEEP is far away at 276.
        names.put(164, "KEYCODE_VOLUME_MUTE");
        names.put(165, "KEYCODE_INFO");
        names.put(166, "KEYCODE_CHANNEL_UP");
        // KEYCODE_11 and KEYCODE_12 sit at 227 and 228, not after KEYCODE_9 at 16, so these names
        // cannot be found by extending the 7 to 16 digit range.
        names.put(167, "KEYCODE_CHANNEL_DOWN");
        names.put(168, "KEYCODE_ZOOM_IN");
        names.put(169, "KEYCODE_ZOOM_OUT");
        names.put(170, "KEYCODE_TV");
        names.put(171, "KEYCODE_WINDOW");
        names.put(172, "KEYCODE_GUIDE");
        names.put(173, "KEYCODE_DVR");
        names.put(174, "KEYCODE_BOOKMARK");
        names.put(175, "KEYCODE_CAPTIONS");
        names.put(176, "KEYCODE_SETTINGS");
        names.put(177, "KEYCODE_TV_POWER");
        names.put(178, "KEYCODE_TV_INPUT");
        names.put(179, "KEYCODE_STB_POWER");
        names.put(180, "KEYCODE_STB_INPUT");
        names.put(181, "KEYCODE_AVR_POWER");
        names.put(182, "KEYCODE_AVR_INPUT");
        // HDMI inputs 1 to 4 are consecutive at 243 to 246, so input n is code 242 + n.
        names.put(183, "KEYCODE_PROG_RED");
        names.put(184, "KEYCODE_PROG_GREEN");
        names.put(185, "KEYCODE_PROG_YELLOW");
        names.put(186, "KEYCODE_PROG_BLUE");
        names.put(187, "KEYCODE_APP_SWITCH");
        names.put(188, "KEYCODE_BUTTON_1");
        names.put(189, "KEYCODE_BUTTON_2");
        names.put(190, "KEYCODE_BUTTON_3");
        names.put(191, "KEYCODE_BUTTON_4");
        names.put(192, "KEYCODE_BUTTON_5");
        names.put(193, "KEYCODE_BUTTON_6");
        names.put(194, "KEYCODE_BUTTON_7");
        names.put(195, "KEYCODE_BUTTON_8");
        names.put(196, "KEYCODE_BUTTON_9");
        names.put(197, "KEYCODE_BUTTON_10");
        names.put(198, "KEYCODE_BUTTON_11");
        names.put(199, "KEYCODE_BUTTON_12");
        names.put(200, "KEYCODE_BUTTON_13");
        names.put(201, "KEYCODE_BUTTON_14");
        names.put(202, "KEYCODE_BUTTON_15");
        names.put(203, "KEYCODE_BUTTON_16");
        // STEM_PRIMARY at 264 is followed by STEM_1 to STEM_3 at 265 to 267, so STEM_n is code 264
        // + n.
        names.put(204, "KEYCODE_LANGUAGE_SWITCH");
        names.put(205, "KEYCODE_MANNER_MODE");
        names.put(206, "KEYCODE_3D_MODE");
        names.put(207, "KEYCODE_CONTACTS");
        names.put(208, "KEYCODE_CALENDAR");
        names.put(209, "KEYCODE_MUSIC");
        names.put(210, "KEYCODE_CALCULATOR");
        names.put(211, "KEYCODE_ZENKAKU_HANKAKU");
        names.put(212, "KEYCODE_EISU");
        names.put(213, "KEYCODE_MUHENKAN");
        names.put(214, "KEYCODE_HENKAN");
        names.put(215, "KEYCODE_KATAKANA_HIRAGANA");
        names.put(216, "KEYCODE_YEN");
        names.put(217, "KEYCODE_RO");
        names.put(218, "KEYCODE_KANA");
        names.put(219, "KEYCODE_ASSIST");
        // The four SYSTEM_NAVIGATION directions at 280 to 283 run up, down, left, right, the same
        // order as the directional pad at 19 to 22.
        names.put(220, "KEYCODE_BRIGHTNESS_DOWN");
        names.put(221, "KEYCODE_BRIGHTNESS_UP");
        names.put(222, "KEYCODE_MEDIA_AUDIO_TRACK");
        names.put(223, "KEYCODE_SLEEP");
        names.put(224, "KEYCODE_WAKEUP");
        names.put(225, "KEYCODE_PAIRING");
        names.put(226, "KEYCODE_MEDIA_TOP_MENU");
        names.put(227, "KEYCODE_11");
        names.put(228, "KEYCODE_12");
        names.put(229, "KEYCODE_LAST_CHANNEL");
        names.put(230, "KEYCODE_TV_DATA_SERVICE");
        names.put(231, "KEYCODE_VOICE_ASSIST");
        names.put(232, "KEYCODE_TV_RADIO_SERVICE");
        names.put(233, "KEYCODE_TV_TELETEXT");
        names.put(234, "KEYCODE_TV_NUMBER_ENTRY");
        names.put(235, "KEYCODE_TV_TERRESTRIAL_ANALOG");
        names.put(236, "KEYCODE_TV_TERRESTRIAL_DIGITAL");
        names.put(237, "KEYCODE_TV_SATELLITE");
        names.put(238, "KEYCODE_TV_SATELLITE_BS");
        names.put(239, "KEYCODE_TV_SATELLITE_CS");
        names.put(240, "KEYCODE_TV_SATELLITE_SERVICE");
        names.put(241, "KEYCODE_TV_NETWORK");
        names.put(242, "KEYCODE_TV_ANTENNA_CABLE");
        names.put(243, "KEYCODE_TV_INPUT_HDMI_1");
        names.put(244, "KEYCODE_TV_INPUT_HDMI_2");
        names.put(245, "KEYCODE_TV_INPUT_HDMI_3");
        names.put(246, "KEYCODE_TV_INPUT_HDMI_4");
        names.put(247, "KEYCODE_TV_INPUT_COMPOSITE_1");
        names.put(248, "KEYCODE_TV_INPUT_COMPOSITE_2");
        names.put(249, "KEYCODE_TV_INPUT_COMPONENT_1");
        names.put(250, "KEYCODE_TV_INPUT_COMPONENT_2");
        names.put(251, "KEYCODE_TV_INPUT_VGA_1");
        names.put(252, "KEYCODE_TV_AUDIO_DESCRIPTION");
        names.put(253, "KEYCODE_TV_AUDIO_DESCRIPTION_MIX_UP");
        names.put(254, "KEYCODE_TV_AUDIO_DESCRIPTION_MIX_DOWN");
        names.put(255, "KEYCODE_TV_ZOOM_MODE");
        names.put(256, "KEYCODE_TV_CONTENTS_MENU");
        names.put(257, "KEYCODE_TV_MEDIA_CONTEXT_MENU");
        names.put(258, "KEYCODE_TV_TIMER_PROGRAMMING");
        names.put(259, "KEYCODE_HELP");
        names.put(260, "KEYCODE_NAVIGATE_PREVIOUS");
        names.put(261, "KEYCODE_NAVIGATE_NEXT");
        names.put(262, "KEYCODE_NAVIGATE_IN");
        names.put(263, "KEYCODE_NAVIGATE_OUT");
        names.put(264, "KEYCODE_STEM_PRIMARY");
        names.put(265, "KEYCODE_STEM_1");
        names.put(266, "KEYCODE_STEM_2");
        names.put(267, "KEYCODE_STEM_3");
        names.put(268, "KEYCODE_DPAD_UP_LEFT");
        names.put(269, "KEYCODE_DPAD_DOWN_LEFT");
        names.put(270, "KEYCODE_DPAD_UP_RIGHT");
        names.put(271, "KEYCODE_DPAD_DOWN_RIGHT");
        names.put(272, "KEYCODE_MEDIA_SKIP_FORWARD");
        names.put(273, "KEYCODE_MEDIA_SKIP_BACKWARD");
        names.put(274, "KEYCODE_MEDIA_STEP_FORWARD");
        names.put(275, "KEYCODE_MEDIA_STEP_BACKWARD");
        names.put(276, "KEYCODE_SOFT_SLEEP");
        names.put(277, "KEYCODE_CUT");
        names.put(278, "KEYCODE_COPY");
        names.put(279, "KEYCODE_PASTE");
        names.put(280, "KEYCODE_SYSTEM_NAVIGATION_UP");
        names.put(281, "KEYCODE_SYSTEM_NAVIGATION_DOWN");
        names.put(282, "KEYCODE_SYSTEM_NAVIGATION_LEFT");
        names.put(283, "KEYCODE_SYSTEM_NAVIGATION_RIGHT");
        names.put(284, "KEYCODE_ALL_APPS");
        // 285 is the highest key written; a code such as 286 or -1 has no entry and get returns
        // null, so callers that print names need their own fallback.
        names.put(285, "KEYCODE_REFRESH");
    }
}

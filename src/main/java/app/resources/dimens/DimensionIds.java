/*
 * Holds a fixed table of int identifiers, one public static final constant per named dimension
 * entry, so other code can refer to each identifier by name rather than by raw number. The class
 * has no methods and no mutable state. Every field is a compile-time constant, so javac copies its
 * value into each class that reads it, and a changed value here only reaches those classes once
 * they are recompiled too. The constants are declared in ASCII order of their names, their values
 * rise strictly in that same order, and every value shares the upper half 0x7f07.
 */
package app.resources.dimens;

/**
 * Declared final so the table cannot be extended by subclassing. It has no instance fields, so all
 * use goes through the static constants, and every read is a plain int with no lookup or
 * computation at run time.
 */
public final class DimensionIds {
	/**
	 * This is the first and lowest value in the table. Its lower 16 bits are 0x0002, and each
	 * later field is larger, so sorting by value gives the same order as sorting by name. A new
	 * entry must keep both orders and must not reuse a value. If two fields shared a value, any
	 * switch that used both as case labels would fail to compile with a duplicate label.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f070002;
	/**
	 * This value follows its neighbour by exactly one (0x7f070002 to 0x7f070003). The run of
	 * step-by-one values continues through the rest of this group, but the class as a whole is not
	 * dense, so a value cannot be found by counting fields.
	 */
	public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;
	public static final int abc_action_bar_default_height_material = 0x7f070004;
	public static final int abc_action_bar_default_padding_end_material = 0x7f070005;
	public static final int abc_action_bar_default_padding_start_material = 0x7f070006;
	public static final int abc_action_bar_elevation_material = 0x7f070007;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000a;
	/**
	 * The stacked height and tab width entries are still in ASCII name order. "stacked_max_height"
	 * sorts before "stacked_tab_max_width" because 'm' comes before 't', and the values follow the
	 * same order (0x7f07000b, then 0x7f07000c).
	 */
	public static final int abc_action_bar_stacked_max_height = 0x7f07000b;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000c;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;
	public static final int abc_action_button_min_height_material = 0x7f07000f;
	public static final int abc_action_button_min_width_material = 0x7f070010;
	public static final int abc_action_button_min_width_overflow_material = 0x7f070011;
	public static final int abc_alert_dialog_button_bar_height = 0x7f070012;
	public static final int abc_alert_dialog_button_dimen = 0x7f070013;
	public static final int abc_button_inset_horizontal_material = 0x7f070014;
	public static final int abc_button_inset_vertical_material = 0x7f070015;
	public static final int abc_button_padding_horizontal_material = 0x7f070016;
	public static final int abc_button_padding_vertical_material = 0x7f070017;
	public static final int abc_cascading_menus_min_smallest_width = 0x7f070018;
	/**
	 * The camelCase part of this name does not change the ordering rule. The comparison is still
	 * done character by character on the whole name, and "config" falls between "cascading" and
	 * "control", giving 0x7f070019.
	 */
	public static final int abc_config_prefDialogWidth = 0x7f070019;
	public static final int abc_control_corner_material = 0x7f07001a;
	public static final int abc_control_inset_material = 0x7f07001b;
	public static final int abc_control_padding_material = 0x7f07001c;
	public static final int abc_dialog_corner_radius_material = 0x7f07001d;
	public static final int abc_dialog_fixed_height_major = 0x7f07001e;
	public static final int abc_dialog_fixed_height_minor = 0x7f07001f;
	public static final int abc_dialog_fixed_width_major = 0x7f070020;
	public static final int abc_dialog_fixed_width_minor = 0x7f070021;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070022;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f070023;
	public static final int abc_dialog_min_width_major = 0x7f070024;
	public static final int abc_dialog_min_width_minor = 0x7f070025;
	public static final int abc_dialog_padding_material = 0x7f070026;
	public static final int abc_dialog_padding_top_material = 0x7f070027;
	public static final int abc_dialog_title_divider_material = 0x7f070028;
	/**
	 * Although the name mentions alpha, this field stores only an int identifier, exactly like its
	 * neighbours. No fractional amount is held in this class, and the dark and light variants are
	 * simply consecutive values (0x7f070029 and 0x7f07002a).
	 */
	public static final int abc_disabled_alpha_material_dark = 0x7f070029;
	public static final int abc_disabled_alpha_material_light = 0x7f07002a;
	public static final int abc_dropdownitem_icon_width = 0x7f07002b;
	public static final int abc_dropdownitem_text_padding_left = 0x7f07002c;
	public static final int abc_dropdownitem_text_padding_right = 0x7f07002d;
	public static final int abc_edit_text_inset_bottom_material = 0x7f07002e;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f07002f;
	public static final int abc_edit_text_inset_top_material = 0x7f070030;
	/**
	 * The trailing "_z" entry is typed the same as the size and padding entries. Every constant
	 * here is an int, whatever quantity its name suggests.
	 */
	public static final int abc_floating_window_z = 0x7f070031;
	public static final int abc_list_item_height_large_material = 0x7f070032;
	public static final int abc_list_item_height_material = 0x7f070033;
	public static final int abc_list_item_height_small_material = 0x7f070034;
	public static final int abc_list_item_padding_horizontal_material = 0x7f070035;
	public static final int abc_panel_menu_list_width = 0x7f070036;
	public static final int abc_progress_bar_height_material = 0x7f070037;
	public static final int abc_search_view_preferred_height = 0x7f070038;
	public static final int abc_search_view_preferred_width = 0x7f070039;
	public static final int abc_seekbar_track_background_height_material = 0x7f07003a;
	public static final int abc_seekbar_track_progress_height_material = 0x7f07003b;
	public static final int abc_select_dialog_padding_start_material = 0x7f07003c;
	public static final int abc_switch_padding = 0x7f07003d;
	/**
	 * This starts a run of 18 text size identifiers, 0x7f07003e through 0x7f07004f with no gaps
	 * (0x4f - 0x3e + 1 = 18). It ends this name group's block of consecutive values.
	 */
	public static final int abc_text_size_body_1_material = 0x7f07003e;
	public static final int abc_text_size_body_2_material = 0x7f07003f;
	public static final int abc_text_size_button_material = 0x7f070040;
	public static final int abc_text_size_caption_material = 0x7f070041;
	public static final int abc_text_size_display_1_material = 0x7f070042;
	public static final int abc_text_size_display_2_material = 0x7f070043;
	public static final int abc_text_size_display_3_material = 0x7f070044;
	public static final int abc_text_size_display_4_material = 0x7f070045;
	public static final int abc_text_size_headline_material = 0x7f070046;
	public static final int abc_text_size_large_material = 0x7f070047;
	public static final int abc_text_size_medium_material = 0x7f070048;
	public static final int abc_text_size_menu_header_material = 0x7f070049;
	public static final int abc_text_size_menu_material = 0x7f07004a;
	public static final int abc_text_size_small_material = 0x7f07004b;
	public static final int abc_text_size_subhead_material = 0x7f07004c;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004d;
	public static final int abc_text_size_title_material = 0x7f07004e;
	/**
	 * The value 0x7f07004f is the last in the consecutive block that began at 0x7f070002. The next
	 * field jumps ahead rather than continuing at 0x7f070050.
	 */
	public static final int abc_text_size_title_material_toolbar = 0x7f07004f;
	/**
	 * Here the value jumps from 0x7f07004f to 0x7f07005a, a step of 11. No field in this class
	 * uses 0x7f070050 through 0x7f070059, which is why values must be copied as written and never
	 * computed from a field's position.
	 */
	public static final int action_bar_size = 0x7f07005a;
	/**
	 * This value is three above the previous one (0x7f07005a to 0x7f07005d). It is a small gap,
	 * but it shows again that neighbouring fields need not differ by one.
	 */
	public static final int appcompat_dialog_background_inset = 0x7f07005d;
	/**
	 * This is the largest jump so far, from 0x7f07005d to 0x7f0700ab (78). The three cardview
	 * entries that start here are then consecutive, from 0xab to 0xad.
	 */
	public static final int cardview_compat_inset_shadow = 0x7f0700ab;
	public static final int cardview_default_elevation = 0x7f0700ac;
	public static final int cardview_default_radius = 0x7f0700ad;
	/**
	 * Seven consecutive values follow, 0x7f0700c0 through 0x7f0700c6, one for each compat entry.
	 * The first sits 19 above cardview_default_radius (0xad to 0xc0).
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f0700c0;
	public static final int compat_button_inset_vertical_material = 0x7f0700c1;
	public static final int compat_button_padding_horizontal_material = 0x7f0700c2;
	public static final int compat_button_padding_vertical_material = 0x7f0700c3;
	public static final int compat_control_corner_material = 0x7f0700c4;
	/**
	 * The large icon max height and max width entries are adjacent values (0x7f0700c5,
	 * 0x7f0700c6). "height" sorts before "width", so height gets the smaller number.
	 */
	public static final int compat_notification_large_icon_max_height = 0x7f0700c5;
	public static final int compat_notification_large_icon_max_width = 0x7f0700c6;
	/**
	 * This single entry sits at 0x7f0700d1, 11 above the last compat value. It is placed between
	 * the compat and design groups purely because "default" sorts between "compat" and "design".
	 */
	public static final int default_dimension = 0x7f0700d1;
	/**
	 * This starts the longest run before the mtrl block: 46 design identifiers with consecutive
	 * values from 0x7f0700d2 to 0x7f0700ff (0xff - 0xd2 + 1 = 46).
	 */
	public static final int design_appbar_elevation = 0x7f0700d2;
	public static final int design_bottom_navigation_active_item_max_width = 0x7f0700d3;
	public static final int design_bottom_navigation_active_item_min_width = 0x7f0700d4;
	public static final int design_bottom_navigation_active_text_size = 0x7f0700d5;
	public static final int design_bottom_navigation_elevation = 0x7f0700d6;
	public static final int design_bottom_navigation_height = 0x7f0700d7;
	public static final int design_bottom_navigation_icon_size = 0x7f0700d8;
	public static final int design_bottom_navigation_item_max_width = 0x7f0700d9;
	public static final int design_bottom_navigation_item_min_width = 0x7f0700da;
	public static final int design_bottom_navigation_margin = 0x7f0700db;
	public static final int design_bottom_navigation_shadow_height = 0x7f0700dc;
	public static final int design_bottom_navigation_text_size = 0x7f0700dd;
	public static final int design_bottom_sheet_elevation = 0x7f0700de;
	public static final int design_bottom_sheet_modal_elevation = 0x7f0700df;
	public static final int design_bottom_sheet_peek_height_min = 0x7f0700e0;
	public static final int design_fab_border_width = 0x7f0700e1;
	public static final int design_fab_elevation = 0x7f0700e2;
	public static final int design_fab_image_size = 0x7f0700e3;
	public static final int design_fab_size_mini = 0x7f0700e4;
	public static final int design_fab_size_normal = 0x7f0700e5;
	/**
	 * The hovered_focused entry sorts before pressed because 'h' precedes 'p', so its value,
	 * 0x7f0700e6, is one lower than pressed at 0x7f0700e7.
	 */
	public static final int design_fab_translation_z_hovered_focused = 0x7f0700e6;
	public static final int design_fab_translation_z_pressed = 0x7f0700e7;
	public static final int design_navigation_elevation = 0x7f0700e8;
	public static final int design_navigation_icon_padding = 0x7f0700e9;
	public static final int design_navigation_icon_size = 0x7f0700ea;
	public static final int design_navigation_item_horizontal_padding = 0x7f0700eb;
	public static final int design_navigation_item_icon_padding = 0x7f0700ec;
	public static final int design_navigation_max_width = 0x7f0700ed;
	public static final int design_navigation_padding_bottom = 0x7f0700ee;
	public static final int design_navigation_separator_vertical_padding = 0x7f0700ef;
	public static final int design_snackbar_action_inline_max_width = 0x7f0700f0;
	public static final int design_snackbar_action_text_color_alpha = 0x7f0700f1;
	public static final int design_snackbar_background_corner_radius = 0x7f0700f2;
	public static final int design_snackbar_elevation = 0x7f0700f3;
	public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700f4;
	public static final int design_snackbar_max_width = 0x7f0700f5;
	public static final int design_snackbar_min_width = 0x7f0700f6;
	public static final int design_snackbar_padding_horizontal = 0x7f0700f7;
	public static final int design_snackbar_padding_vertical = 0x7f0700f8;
	/**
	 * "vertical" and "vertical_2lines" share a prefix. The shorter name sorts first, so it takes
	 * 0x7f0700f8 and the longer one takes 0x7f0700f9.
	 */
	public static final int design_snackbar_padding_vertical_2lines = 0x7f0700f9;
	public static final int design_snackbar_text_size = 0x7f0700fa;
	public static final int design_tab_max_width = 0x7f0700fb;
	public static final int design_tab_scrollable_min_width = 0x7f0700fc;
	public static final int design_tab_text_size = 0x7f0700fd;
	public static final int design_tab_text_size_2line = 0x7f0700fe;
	/**
	 * This is the end of the design run at 0x7f0700ff. The next value skips 0x7f070100 entirely.
	 */
	public static final int design_textinput_caption_translate_y = 0x7f0700ff;
	/**
	 * The value resumes at 0x7f070101 after skipping 0x7f070100. These two alpha identifiers are
	 * unprefixed and distinct from the abc_ pair with similar names (0x7f070029 and 0x7f07002a),
	 * so the two sets never compare equal.
	 */
	public static final int disabled_alpha_material_dark = 0x7f070101;
	public static final int disabled_alpha_material_light = 0x7f070102;
	/**
	 * The three fastscroll entries take 0x7f07010e through 0x7f070110. They start 13 above the
	 * previous value.
	 */
	public static final int fastscroll_default_thickness = 0x7f07010e;
	public static final int fastscroll_margin = 0x7f07010f;
	public static final int fastscroll_minimum_range = 0x7f070110;
	/**
	 * Seven consecutive alpha identifiers run from 0x7f070120 to 0x7f070126, across the highlight
	 * and hint prefixes. The block continues unbroken from one prefix to the next because no other
	 * names sort between them.
	 */
	public static final int highlight_alpha_material_colored = 0x7f070120;
	public static final int highlight_alpha_material_dark = 0x7f070121;
	public static final int highlight_alpha_material_light = 0x7f070122;
	public static final int hint_alpha_material_dark = 0x7f070123;
	public static final int hint_alpha_material_light = 0x7f070124;
	/**
	 * The "hint_pressed" entries sort after "hint_alpha" because 'p' follows 'a'. That is why they
	 * take the two highest values in this block.
	 */
	public static final int hint_pressed_alpha_material_dark = 0x7f070125;
	public static final int hint_pressed_alpha_material_light = 0x7f070126;
	/**
	 * The three item touch helper entries take 0x7f070140 to 0x7f070142. Inside the group,
	 * "max_drag" precedes "swipe", and "swipe_escape_max_velocity" precedes
	 * "swipe_escape_velocity" because 'm' comes before 'v'.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070140;
	public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070141;
	public static final int item_touch_helper_swipe_escape_velocity = 0x7f070142;
	/**
	 * This is a jump of 48, from 0x7f070142 to 0x7f070172. The emphasis entries are consecutive
	 * from there.
	 */
	public static final int material_emphasis_disabled = 0x7f070172;
	public static final int material_emphasis_high_type = 0x7f070173;
	public static final int material_emphasis_medium = 0x7f070174;
	/**
	 * The word "test" in the name gives this field no special status. It is as public, static and
	 * final as every other entry, and it takes 0x7f070175.
	 */
	public static final int material_text_view_test_line_height = 0x7f070175;
	public static final int material_text_view_test_line_height_override = 0x7f070176;
	/**
	 * This starts the largest consecutive block in the class, 163 identifiers from 0x7f0701a8 to
	 * 0x7f07024a with no gaps (0x24a - 0x1a8 + 1 = 163).
	 */
	public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0701a8;
	public static final int mtrl_alert_dialog_background_inset_end = 0x7f0701a9;
	public static final int mtrl_alert_dialog_background_inset_start = 0x7f0701aa;
	public static final int mtrl_alert_dialog_background_inset_top = 0x7f0701ab;
	public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0701ac;
	public static final int mtrl_badge_horizontal_edge_offset = 0x7f0701ad;
	public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0701ae;
	public static final int mtrl_badge_radius = 0x7f0701af;
	public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0701b0;
	public static final int mtrl_badge_text_size = 0x7f0701b1;
	public static final int mtrl_badge_with_text_radius = 0x7f0701b2;
	/**
	 * This field precedes mtrl_bottomappbar_fab_bottom_margin because the ordering compares
	 * character codes. Uppercase 'O' (0x4F) is lower than '_' (0x5F), so "fabO..." gets 0x7f0701b3
	 * and "fab_..." gets 0x7f0701b4. A case-insensitive sort would place them the other way.
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0701b3;
	public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0701b4;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0701b5;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0701b6;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0701b7;
	public static final int mtrl_bottomappbar_height = 0x7f0701b8;
	public static final int mtrl_btn_corner_radius = 0x7f0701b9;
	public static final int mtrl_btn_dialog_btn_min_width = 0x7f0701ba;
	public static final int mtrl_btn_disabled_elevation = 0x7f0701bb;
	public static final int mtrl_btn_disabled_z = 0x7f0701bc;
	public static final int mtrl_btn_elevation = 0x7f0701bd;
	public static final int mtrl_btn_focused_z = 0x7f0701be;
	public static final int mtrl_btn_hovered_z = 0x7f0701bf;
	public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701c0;
	public static final int mtrl_btn_icon_padding = 0x7f0701c1;
	public static final int mtrl_btn_inset = 0x7f0701c2;
	public static final int mtrl_btn_letter_spacing = 0x7f0701c3;
	public static final int mtrl_btn_padding_bottom = 0x7f0701c4;
	public static final int mtrl_btn_padding_left = 0x7f0701c5;
	public static final int mtrl_btn_padding_right = 0x7f0701c6;
	public static final int mtrl_btn_padding_top = 0x7f0701c7;
	public static final int mtrl_btn_pressed_z = 0x7f0701c8;
	public static final int mtrl_btn_stroke_size = 0x7f0701c9;
	public static final int mtrl_btn_text_btn_icon_padding = 0x7f0701ca;
	public static final int mtrl_btn_text_btn_padding_left = 0x7f0701cb;
	public static final int mtrl_btn_text_btn_padding_right = 0x7f0701cc;
	public static final int mtrl_btn_text_size = 0x7f0701cd;
	public static final int mtrl_btn_z = 0x7f0701ce;
	/**
	 * The calendar entries continue the same consecutive block from 0x7f0701cf. No gap separates
	 * them from the button entries above.
	 */
	public static final int mtrl_calendar_action_height = 0x7f0701cf;
	public static final int mtrl_calendar_action_padding = 0x7f0701d0;
	public static final int mtrl_calendar_bottom_padding = 0x7f0701d1;
	public static final int mtrl_calendar_content_padding = 0x7f0701d2;
	public static final int mtrl_calendar_day_corner = 0x7f0701d3;
	public static final int mtrl_calendar_day_height = 0x7f0701d4;
	public static final int mtrl_calendar_day_horizontal_padding = 0x7f0701d5;
	public static final int mtrl_calendar_day_today_stroke = 0x7f0701d6;
	public static final int mtrl_calendar_day_vertical_padding = 0x7f0701d7;
	public static final int mtrl_calendar_day_width = 0x7f0701d8;
	public static final int mtrl_calendar_days_of_week_height = 0x7f0701d9;
	public static final int mtrl_calendar_dialog_background_inset = 0x7f0701da;
	public static final int mtrl_calendar_header_content_padding = 0x7f0701db;
	public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0701dc;
	public static final int mtrl_calendar_header_divider_thickness = 0x7f0701dd;
	public static final int mtrl_calendar_header_height = 0x7f0701de;
	public static final int mtrl_calendar_header_height_fullscreen = 0x7f0701df;
	public static final int mtrl_calendar_header_selection_line_height = 0x7f0701e0;
	public static final int mtrl_calendar_header_text_padding = 0x7f0701e1;
	public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0701e2;
	public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0701e3;
	public static final int mtrl_calendar_landscape_header_width = 0x7f0701e4;
	public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0701e5;
	public static final int mtrl_calendar_month_horizontal_padding = 0x7f0701e6;
	public static final int mtrl_calendar_month_vertical_padding = 0x7f0701e7;
	public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0701e8;
	public static final int mtrl_calendar_navigation_height = 0x7f0701e9;
	public static final int mtrl_calendar_navigation_top_padding = 0x7f0701ea;
	/**
	 * This name sorts after "navigation_top_padding" and before "selection" by plain character
	 * order. Its value, 0x7f0701eb, fits that position in the unbroken run.
	 */
	public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0701eb;
	public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0701ec;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0701ed;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0701ee;
	public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0701ef;
	public static final int mtrl_calendar_text_input_padding_top = 0x7f0701f0;
	public static final int mtrl_calendar_title_baseline_to_top = 0x7f0701f1;
	public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0701f2;
	public static final int mtrl_calendar_year_corner = 0x7f0701f3;
	public static final int mtrl_calendar_year_height = 0x7f0701f4;
	public static final int mtrl_calendar_year_horizontal_padding = 0x7f0701f5;
	public static final int mtrl_calendar_year_vertical_padding = 0x7f0701f6;
	public static final int mtrl_calendar_year_width = 0x7f0701f7;
	public static final int mtrl_card_checked_icon_margin = 0x7f0701f8;
	public static final int mtrl_card_checked_icon_size = 0x7f0701f9;
	public static final int mtrl_card_corner_radius = 0x7f0701fa;
	public static final int mtrl_card_dragged_z = 0x7f0701fb;
	public static final int mtrl_card_elevation = 0x7f0701fc;
	public static final int mtrl_card_spacing = 0x7f0701fd;
	public static final int mtrl_chip_pressed_translation_z = 0x7f0701fe;
	public static final int mtrl_chip_text_size = 0x7f0701ff;
	public static final int mtrl_edittext_rectangle_top_offset = 0x7f070200;
	public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070201;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070202;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070203;
	public static final int mtrl_extended_fab_bottom_padding = 0x7f070204;
	public static final int mtrl_extended_fab_corner_radius = 0x7f070205;
	public static final int mtrl_extended_fab_disabled_elevation = 0x7f070206;
	public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070207;
	public static final int mtrl_extended_fab_elevation = 0x7f070208;
	public static final int mtrl_extended_fab_end_padding = 0x7f070209;
	public static final int mtrl_extended_fab_end_padding_icon = 0x7f07020a;
	public static final int mtrl_extended_fab_icon_size = 0x7f07020b;
	public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07020c;
	public static final int mtrl_extended_fab_min_height = 0x7f07020d;
	public static final int mtrl_extended_fab_min_width = 0x7f07020e;
	public static final int mtrl_extended_fab_start_padding = 0x7f07020f;
	public static final int mtrl_extended_fab_start_padding_icon = 0x7f070210;
	public static final int mtrl_extended_fab_top_padding = 0x7f070211;
	public static final int mtrl_extended_fab_translation_z_base = 0x7f070212;
	public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070213;
	public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070214;
	public static final int mtrl_fab_elevation = 0x7f070215;
	public static final int mtrl_fab_min_touch_target = 0x7f070216;
	public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070217;
	public static final int mtrl_fab_translation_z_pressed = 0x7f070218;
	/**
	 * The high and low ripple alpha groups are split by mtrl_large_touch_target (0x7f07021d),
	 * because "large" sorts between "high" and "low".
	 */
	public static final int mtrl_high_ripple_default_alpha = 0x7f070219;
	public static final int mtrl_high_ripple_focused_alpha = 0x7f07021a;
	public static final int mtrl_high_ripple_hovered_alpha = 0x7f07021b;
	public static final int mtrl_high_ripple_pressed_alpha = 0x7f07021c;
	public static final int mtrl_large_touch_target = 0x7f07021d;
	public static final int mtrl_low_ripple_default_alpha = 0x7f07021e;
	public static final int mtrl_low_ripple_focused_alpha = 0x7f07021f;
	public static final int mtrl_low_ripple_hovered_alpha = 0x7f070220;
	public static final int mtrl_low_ripple_pressed_alpha = 0x7f070221;
	public static final int mtrl_min_touch_target_size = 0x7f070222;
	public static final int mtrl_navigation_elevation = 0x7f070223;
	public static final int mtrl_navigation_item_horizontal_padding = 0x7f070224;
	public static final int mtrl_navigation_item_icon_padding = 0x7f070225;
	public static final int mtrl_navigation_item_icon_size = 0x7f070226;
	public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070227;
	public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070228;
	public static final int mtrl_shape_corner_size_large_component = 0x7f070229;
	public static final int mtrl_shape_corner_size_medium_component = 0x7f07022a;
	public static final int mtrl_shape_corner_size_small_component = 0x7f07022b;
	public static final int mtrl_slider_halo_radius = 0x7f07022c;
	public static final int mtrl_slider_label_padding = 0x7f07022d;
	public static final int mtrl_slider_label_radius = 0x7f07022e;
	public static final int mtrl_slider_label_square_side = 0x7f07022f;
	public static final int mtrl_slider_thumb_elevation = 0x7f070230;
	public static final int mtrl_slider_thumb_radius = 0x7f070231;
	public static final int mtrl_slider_track_height = 0x7f070232;
	public static final int mtrl_slider_track_side_padding = 0x7f070233;
	public static final int mtrl_slider_track_top = 0x7f070234;
	public static final int mtrl_slider_widget_height = 0x7f070235;
	public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070236;
	public static final int mtrl_snackbar_background_corner_radius = 0x7f070237;
	public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070238;
	public static final int mtrl_snackbar_margin = 0x7f070239;
	public static final int mtrl_switch_thumb_elevation = 0x7f07023a;
	public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07023b;
	public static final int mtrl_textinput_box_corner_radius_small = 0x7f07023c;
	public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07023d;
	public static final int mtrl_textinput_box_stroke_width_default = 0x7f07023e;
	public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07023f;
	public static final int mtrl_textinput_counter_margin_start = 0x7f070240;
	public static final int mtrl_textinput_end_icon_margin_start = 0x7f070241;
	public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070242;
	public static final int mtrl_textinput_start_icon_margin_end = 0x7f070243;
	public static final int mtrl_toolbar_default_height = 0x7f070244;
	/**
	 * The camelCase tooltip names are ordered by full character comparison. "arrowSize" <
	 * "cornerSize" < "minHeight" < "minWidth" < "padding" gives 0x7f070245 through 0x7f070249.
	 */
	public static final int mtrl_tooltip_arrowSize = 0x7f070245;
	public static final int mtrl_tooltip_cornerSize = 0x7f070246;
	public static final int mtrl_tooltip_minHeight = 0x7f070247;
	public static final int mtrl_tooltip_minWidth = 0x7f070248;
	public static final int mtrl_tooltip_padding = 0x7f070249;
	/**
	 * At 0x7f07024a this closes the 163-entry block. The next field jumps by 11.
	 */
	public static final int mtrl_transition_shared_axis_slide_distance = 0x7f07024a;
	/**
	 * Fifteen notification identifiers follow, consecutive from 0x7f070255 to 0x7f070263 (0x263 -
	 * 0x255 + 1 = 15).
	 */
	public static final int notification_action_icon_size = 0x7f070255;
	public static final int notification_action_text_size = 0x7f070256;
	public static final int notification_big_circle_margin = 0x7f070257;
	public static final int notification_content_margin_start = 0x7f070258;
	public static final int notification_large_icon_height = 0x7f070259;
	public static final int notification_large_icon_width = 0x7f07025a;
	public static final int notification_main_column_padding_top = 0x7f07025b;
	public static final int notification_media_narrow_margin = 0x7f07025c;
	public static final int notification_right_icon_size = 0x7f07025d;
	public static final int notification_right_side_padding_top = 0x7f07025e;
	public static final int notification_small_icon_background_padding = 0x7f07025f;
	public static final int notification_small_icon_size_as_large = 0x7f070260;
	public static final int notification_subtext_size = 0x7f070261;
	public static final int notification_top_pad = 0x7f070262;
	/**
	 * This entry sorts after notification_top_pad because it extends that name. It takes the last
	 * value of the notification run, 0x7f070263.
	 */
	public static final int notification_top_pad_large_text = 0x7f070263;
	/**
	 * This is the largest jump in the class, from 0x7f070263 to 0x7f070368 (261). Despite "test"
	 * in its name, this is an ordinary public constant.
	 */
	public static final int test_mtrl_calendar_day_cornerSize = 0x7f070368;
	/**
	 * The eight tooltip identifiers run consecutively from 0x7f070371 to 0x7f070378, starting nine
	 * above the previous entry.
	 */
	public static final int tooltip_corner_radius = 0x7f070371;
	public static final int tooltip_horizontal_padding = 0x7f070372;
	public static final int tooltip_margin = 0x7f070373;
	/**
	 * The two "precise_anchor" entries sort between "margin" and "vertical" by character order.
	 * This gives them 0x7f070374 and 0x7f070375.
	 */
	public static final int tooltip_precise_anchor_extra_offset = 0x7f070374;
	public static final int tooltip_precise_anchor_threshold = 0x7f070375;
	public static final int tooltip_vertical_padding = 0x7f070376;
	public static final int tooltip_y_offset_non_touch = 0x7f070377;
	/**
	 * This is the last and highest value. Across the table, the values span 0x7f070002 to
	 * 0x7f070378, a range of 887 numbers, but the class declares only 344 fields. Every value is
	 * below 0x7fffffff, so each is a positive int, and reading it as signed or unsigned gives the
	 * same number.
	 */
	public static final int tooltip_y_offset_touch = 0x7f070378;
}
